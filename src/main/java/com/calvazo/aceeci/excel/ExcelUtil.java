/*
 * Converts a DataSet into Excel rows: one Row per DataRow and one string Cell per column, in the
 * row's column order.
 */
package com.calvazo.aceeci.excel;

import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

import java.util.ArrayList;
import java.util.List;

public class ExcelUtil {

	/**
	 * 每个DataRow一行，按列顺序每列一个单元格
	 */
	public static List<Row> toExcelRowList(DataSet<DataRow> table) {
		List<Row> rows = new ArrayList<Row>();
		for (DataRow dataRow : table) {
			Row row = new Row();
			for (String key : dataRow.getKeys()) {
				// getString is null for SQL NULL, so such columns give a Cell with a null value.
				row.addCell(new Cell(dataRow.getDataElement(key).getString()));
			}
			rows.add(row);
		}
		return rows;
	}

}
