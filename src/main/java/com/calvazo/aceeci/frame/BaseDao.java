/*
 * Gives DAOs a query helper and a lookup of SQL text by id from an XML file under the web root.
 * The helper runs parameterized SQL on the thread's connection and copies every result row into a
 * DataRow of string values.
 */
package com.calvazo.aceeci.frame;

import com.calvazo.aceeci.frame.sql.DataElement;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;
import com.calvazo.aceeci.frame.sql.SQLBuilder;
import com.calvazo.aceeci.frame.sql.SQLCommand;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

public class BaseDao {

	/**
	 * 执行查询，values按顺序绑定到sql的?上。每行的id为第一列的值。
	 * 只关闭statement和结果集，connection由ContainerManager管理。
	 */
	public DataSet<DataRow> executeQuery(String sql, Object[] values) throws Exception {
		// The connection is borrowed from ContainerManager and is not closed here; BaseAction
		// closes it at the end of the request.
		PreparedStatement statement = ContainerManager.getConnection().prepareStatement(sql);
		ResultSet resultSet = null;
		try {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameters are 1-based, so values[0] binds to the first ?; an empty array
				// binds nothing.
				statement.setObject(i + 1, values[i]);
			}
			resultSet = statement.executeQuery();
			ResultSetMetaData metaData = resultSet.getMetaData();
			DataSet<DataRow> dataSet = new DataSet<DataRow>();
			while (resultSet.next()) {
				DataRow row = new DataRow();
				for (int i = 1; i <= metaData.getColumnCount(); i++) {
					// Labels rather than names are used, so aliases such as MODULE_KEY become the
					// keys. Every value is read as text, which is null for SQL NULL.
					row.addDataElement(new DataElement(metaData.getColumnLabel(i), resultSet.getString(i)));
				}
				// The id is the first column's text, for example C_CODE in AreaSource.
				row.setId(resultSet.getString(1));
				dataSet.add(row);
			}
			return dataSet;
		} finally {
			if (resultSet != null) {
				resultSet.close();
			}
			statement.close();
		}
	}

	/**
	 * 从web根目录下的xmlPath文件中取得id对应的SQL
	 */
	protected SQLCommand getSQLCommand(String xmlPath, String id) throws Exception {
		// The context path and xmlPath are joined by plain concatenation, and a new SQLBuilder is
		// built on every call.
		SQLBuilder builder = new SQLBuilder(GlobalInfo.getInstance().getContextPath() + xmlPath);
		return builder.getSql(id);
	}

}
