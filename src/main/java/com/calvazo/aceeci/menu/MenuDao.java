/*
 * Reads the menu rows a user may see, joining T_MENU with T_USER_MENUS on menu id and filtering by
 * the user's employee code.
 */
package com.calvazo.aceeci.menu;

import com.calvazo.aceeci.frame.BaseDao;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;
import com.calvazo.aceeci.user.UserInfo;

public class MenuDao extends BaseDao{
	
	public DataSet<DataRow> getMenuSource(UserInfo userInfo) throws Exception {
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT ");
		sql.append("     A.C_MENU_ID ");
		sql.append("    ,A.C_MENU_NAME ");
		sql.append("    ,A.C_MENU_HREF ");
		sql.append("    ,A.C_MENU_TARGET ");
		sql.append("    ,A.C_MENU_PID ");
		sql.append("    ,A.N_ORDER ");
		sql.append("FROM ");
		sql.append("\t T_MENU A ");
		sql.append("    ,T_USER_MENUS B ");
		sql.append("WHERE ");
		sql.append("\tA.C_MENU_ID=B.C_MENU_ID ");
		sql.append("AND B.C_EMP_CDE = ? ");
		sql.append("ORDER BY ");
		sql.append("\tN_ORDER");

		// The user id binds to the single ? placeholder, and ordering by N_ORDER fixes the
		// sequence in which MenuService attaches roots and siblings.
		return executeQuery(sql.toString(), new Object[] { userInfo.getUserId() });

	}
}
