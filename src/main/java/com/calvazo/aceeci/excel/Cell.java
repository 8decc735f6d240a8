/*
 * Holder for one spreadsheet cell's text, which may be null.
 */
package com.calvazo.aceeci.excel;

public class Cell {
	private String value;

	public Cell(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

}
