/*
 * Tests loading SQL from XML files by id, caching that depends on the file's debug flag, resolving
 * files under the web root, and the rules that drop optional filter clauses. Each file is written
 * into a temporary folder by a helper, so every test reads its own path.
 */
package com.calvazo.aceeci.frame.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvazo.aceeci.frame.BaseDao;
import com.calvazo.aceeci.frame.GlobalInfo;
import com.calvazo.aceeci.frame.sql.exception.SqlNotFoundException;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockServletContext;

public class SqlTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes an sqls document with the given debug flag and one statement whose id is "q", and
	 * returns the file's path.
	 */
	private String write(String name, String debug, String sql) throws Exception {
		File file = new File(folder.getRoot(), name);
		FileWriter writer = new FileWriter(file);
		writer.write("<sqls debug=\"" + debug + "\"><sql id=\"q\">" + sql + "</sql></sqls>");
		writer.close();
		return file.getPath();
	}

	@Test
	public void loadsSqlById() throws Exception {
		String path = write("q.xml", "false", "SELECT 1");
		assertEquals("SELECT 1", new SQLBuilder(path).getSql("q").getSql());
	}

	@Test(expected = SqlNotFoundException.class)
	public void unknownIdThrows() throws Exception {
		new SQLBuilder(write("unknown.xml", "false", "SELECT 1")).getSql("nope");
	}

	@Test
	public void plainFileIsCachedDebugFileIsReread() throws Exception {
		String plain = write("plain.xml", "false", "OLD");
		String debug = write("debug.xml", "true", "OLD");
		new SQLBuilder(plain).getSql("q");
		new SQLBuilder(debug).getSql("q");
		write("plain.xml", "false", "NEW");
		write("debug.xml", "true", "NEW");

		assertEquals("OLD", new SQLBuilder(plain).getSql("q").getSql());
		assertEquals("NEW", new SQLBuilder(debug).getSql("q").getSql());
	}

	@Test
	public void daoReadsSqlUnderWebRoot() throws Exception {
		write("web.xml", "false", "SELECT 2");
		// Sets up the global info with a web root at the temp folder, so a relative file name is
		// resolved inside it.
		GlobalInfo.getInstance(new MockServletContext("file:" + folder.getRoot().getPath()));
		// An anonymous subclass gives the test access to getSQLCommand through load().
		SQLCommand command = new BaseDao() {
			SQLCommand load() throws Exception {
				return getSQLCommand("web.xml", "q");
			}
		}.load();
		assertEquals("SELECT 2", command.getSql());
	}

	@Test
	public void clauseKeptOnlyWhenAllParametersGiven() {
		HashMap<String, SQLParameter> paras = new HashMap<String, SQLParameter>();
		paras.put("@name", new SQLParameter());
		// A bracketed clause is kept, without its brackets, when each @name in it has an entry in
		// the map. With @age missing, the whole clause becomes "".
		assertEquals(" AND NAME = @name", new SQLFilterStatement("[ AND NAME = @name]").getNewSql(paras));
		assertEquals("", new SQLFilterStatement("[ AND NAME = @name AND AGE = @age]").getNewSql(paras));
	}

	@Test
	public void blankParameterIsFiltered() {
		SQLParameter parameter = new SQLParameter();
		// A new parameter has no value, so it counts as filtered, and so does a value made only of
		// spaces.
		assertTrue(parameter.isFilter());
		parameter.setParameterValue("  ");
		assertTrue(parameter.isFilter());
		parameter.setParameterValue("x");
		assertFalse(parameter.isFilter());
	}

}
