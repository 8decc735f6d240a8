/*
 * For tests: points ContainerManager at a named in-memory H2 database, loads the menu script and
 * runs the given statements. The current thread's connection stays open for the test to use.
 */
package com.calvazo.aceeci;

import com.calvazo.aceeci.frame.ContainerManager;

import java.sql.DriverManager;
import java.sql.Statement;

/**
 * 测试用：ContainerManager连接到一个H2内存库，建菜单表并执行给出的语句
 */
public class H2 {

	public static void use(final String name, String... statements) throws Exception {
		ContainerManager.setConnectionBuilder(
				() -> DriverManager.getConnection("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1"));
		Statement statement = ContainerManager.getConnection().createStatement();
		statement.execute("RUNSCRIPT FROM 'classpath:aceeci-menu.sql'");
		for (String sql : statements) {
			statement.execute(sql);
		}
		statement.close();
	}

}
