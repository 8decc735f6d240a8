/*
 * Ordered cells of one spreadsheet row; getCells returns the live list.
 */
package com.calvazo.aceeci.excel;

import java.util.ArrayList;
import java.util.List;

public class Row {
	private List<Cell> cells = new ArrayList<Cell>();

	public void addCell(Cell cell) {
		cells.add(cell);
	}

	public List<Cell> getCells() {
		return cells;
	}

}
