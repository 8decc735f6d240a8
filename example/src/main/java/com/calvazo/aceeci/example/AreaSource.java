/*
 * Serves cascade options from T_AREA as MODULE_KEY/MODULE_VALUE pairs sorted by code. With no
 * parameters it returns the rows whose C_PARENT is null. Otherwise it returns the rows whose
 * C_PARENT equals the bound parameter.
 */
package com.calvazo.aceeci.example;

import com.calvazo.aceeci.cascade.CascadeSource;
import com.calvazo.aceeci.frame.BaseDao;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

/**
 * 没有参数时返回省，有一个参数时返回该编码下的市
 */
public class AreaSource extends BaseDao implements CascadeSource {

	public DataSet<DataRow> getSource(String[] params) throws Exception {
		String sql = "SELECT C_CODE MODULE_KEY, C_NAME MODULE_VALUE FROM T_AREA WHERE ";
		if (params.length == 0) {
			return executeQuery(sql + "C_PARENT IS NULL ORDER BY C_CODE", new Object[0]);
		}
		// The query has one placeholder, so params is bound as a single parent code.
		return executeQuery(sql + "C_PARENT = ? ORDER BY C_CODE", params);
	}

}
