/*
 * Builds a one-sheet .xls workbook in memory with POI. Callers name the sheet, place rows of
 * string cells at a start position and set a path. create then writes the whole workbook to that
 * file.
 */
package com.calvazo.aceeci.excel;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 用POI生成一个只有一个sheet的.xls文件
 */
public class Excel {
	private HSSFWorkbook workbook = new HSSFWorkbook();
	/**
	 * The sheet is created together with the workbook, so index 0 in setSheetName always refers to
	 * it.
	 */
	private HSSFSheet sheet = workbook.createSheet();
	private String path;

	public void setSheetName(String sheetName) {
		workbook.setSheetName(0, sheetName);
	}

	/**
	 * 放在第一行（第0行）
	 */
	public void set(Row row) {
		set(Collections.singletonList(row), 0, 0);
	}

	/**
	 * 从第row行、第column列开始依次放置rows
	 */
	public void set(List<Row> rows, int row, int column) {
		// Row i goes to sheet row row+i and cell j to column column+j. For example, placing at (1,
		// 2) puts the first cell of the second row at row 2, column 2.
		for (int i = 0; i < rows.size(); i++) {
			HSSFRow sheetRow = sheet.createRow(row + i);
			List<Cell> cells = rows.get(i).getCells();
			for (int j = 0; j < cells.size(); j++) {
				sheetRow.createCell(column + j).setCellValue(cells.get(j).getValue());
			}
		}
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void create() throws Exception {
		// If setPath was never called, path is null and FileOutputStream throws
		// NullPointerException.
		OutputStream out = new FileOutputStream(path);
		try {
			workbook.write(out);
		} finally {
			// The stream is closed in finally, so a failed write does not leave the file open.
			out.close();
		}
	}

}
