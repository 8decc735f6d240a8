/*
 * Tests BaseDao queries and MenuService menu trees against an H2 database named "menu". User "a"
 * owns menus 1, 2, 11, 12 and 99, and user "b" owns only menu 3. Menu 99 points to parent "50",
 * which does not exist. The last column holds the sort order, and it differs from id order for 11
 * and 12.
 */
package com.calvazo.aceeci.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calvazo.aceeci.H2;
import com.calvazo.aceeci.frame.BaseDao;
import com.calvazo.aceeci.frame.ContainerManager;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;
import com.calvazo.aceeci.user.UserInfo;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuServiceTest {

	@BeforeClass
	public static void createTables() throws Exception {
		H2.use("menu",
				"INSERT INTO T_MENU VALUES ('1','系统',NULL,NULL,NULL,1),('2','报表',NULL,NULL,NULL,2),"
						+ "('11','用户','user.do',NULL,'1',2),('12','角色','role.do','_blank','1',1),"
						+ "('99','孤儿','x.do',NULL,'50',1),('3','别人',NULL,NULL,NULL,3)",
				"INSERT INTO T_USER_MENUS VALUES ('a','1'),('a','2'),('a','11'),('a','12'),('a','99'),('b','3')");
	}

	@After
	public void close() {
		// Releases the connection held by ContainerManager after each test.
		ContainerManager.closeConnection();
	}

	public static UserInfo user(String id) {
		UserInfo user = new UserInfo();
		user.setUserId(id);
		return user;
	}

	@Test
	public void queryBindsValuesAndFindsRowById() throws Exception {
		// The "?" is bound from the array, so only 11 and 12, the children of menu 1, come back.
		DataSet<DataRow> rows = new BaseDao().executeQuery(
				"SELECT C_MENU_ID, C_MENU_NAME, C_MENU_HREF FROM T_MENU WHERE C_MENU_PID = ? ORDER BY C_MENU_ID",
				new Object[] { "1" });

		assertEquals(2, rows.size());
		// findRow looks a row up by its C_MENU_ID value. Asking for "2" gives null because that
		// row is not in this result.
		DataRow row = rows.findRow("12");
		assertEquals("[C_MENU_ID, C_MENU_NAME, C_MENU_HREF]", row.getKeys().toString());
		assertEquals("角色", row.getDataElement("C_MENU_NAME").getString());
		assertEquals(11, rows.findRow("11").getDataElement("C_MENU_ID").getInt());
		assertNull(rows.findRow("2"));
		// A NULL column is read back as a null string.
		assertNull(new BaseDao().executeQuery("SELECT C_MENU_HREF FROM T_MENU WHERE C_MENU_ID = '1'",
				new Object[0]).get(0).getDataElement("C_MENU_HREF").getString());
	}

	@Test
	public void loadsUsersMenuTree() throws Exception {
		MenuBar<Menu> bar = new MenuService().loadMenu(user("a"));

		// Only menus 1 and 2 are at the top level. Menu 99 is dropped because its parent is
		// missing, and menu 3 belongs to "b".
		assertEquals(2, bar.size());
		assertEquals("系统", bar.get(0).getMenuName());
		assertEquals("报表", bar.get(1).getMenuName());
		List<Menu> children = bar.get(0).getChildren();
		assertEquals(2, children.size());
		// Children follow the sort column: 12 (order 1) comes before 11 (order 2).
		assertEquals("角色", children.get(0).getMenuName());
		assertEquals("_blank", children.get(0).getTarget());
		assertEquals("用户", children.get(1).getMenuName());
		assertEquals(0, bar.get(1).getChildren().size());
		assertEquals("别人", new MenuService().loadMenu(user("b")).get(0).getMenuName());
	}

}
