/*
 * Holds one column's label and its value as text. getInt parses the text and throws
 * NumberFormatException when the text is null or not an integer.
 */
package com.calvazo.aceeci.frame.sql;

/**
 * 结果集中一行的一列
 */
public class DataElement {
	private String cloumnName;
	private String value;

	public DataElement(String cloumnName, String value) {
		this.cloumnName = cloumnName;
		this.value = value;
	}

	/**
	 * SQL NULL时返回null
	 */
	public String getString() {
		return value;
	}

	public int getInt() {
		return Integer.parseInt(value);
	}

	public String getCloumnName() {
		return cloumnName;
	}

}
