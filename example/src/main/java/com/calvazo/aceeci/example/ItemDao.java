/*
 * Fetches one page of items and the total item count, using the page and count statements from
 * WEB-INF/item.xml.
 */
package com.calvazo.aceeci.example;

import com.calvazo.aceeci.frame.BaseDao;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

/**
 * SQL在web根目录下的WEB-INF/item.xml中
 */
public class ItemDao extends BaseDao {

	public DataSet<DataRow> getPage(int first, int rows) throws Exception {
		// Binds rows before first, so the page statement's first placeholder takes the row count
		// and the second takes the offset.
		return executeQuery(getSQLCommand("WEB-INF/item.xml", "page").getSql(), new Object[] { rows, first });
	}

	public int getCount() throws Exception {
		// Reads column N of the first row as an int.
		return executeQuery(getSQLCommand("WEB-INF/item.xml", "count").getSql(), new Object[0]).get(0)
				.getDataElement("N").getInt();
	}

}
