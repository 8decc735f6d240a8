/*
 * Prepares the example web application. On startup it registers the H2 connection builder, hands
 * the servlet context to GlobalInfo, and runs the menu and example data scripts on a connection
 * that is closed afterwards. On each request it makes the container decode body and query
 * parameters as ISO-8859-1, so that later filters can turn them back into raw bytes.
 */
package com.calvazo.aceeci.example;

import com.calvazo.aceeci.frame.ContainerManager;
import com.calvazo.aceeci.frame.GlobalInfo;

import java.io.UnsupportedEncodingException;
import java.sql.Statement;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;

/**
 * 启动时把ConnectionBuilder交给ContainerManager，把ServletContext交给GlobalInfo，并建库；
 * 每个请求的参数按ISO-8859-1解码，由CharacterEncodingFilter重新解码
 */
public class ExampleListener implements ServletContextListener, ServletRequestListener {

	public void contextInitialized(ServletContextEvent event) {
		ContainerManager.setConnectionBuilder(new H2ConnectionBuilder());
		// BaseDao.getSQLCommand reads the context path through GlobalInfo.getInstance(), so this
		// runs before any DAO looks up SQL.
		GlobalInfo.getInstance(event.getServletContext());
		try {
			Statement statement = ContainerManager.getConnection().createStatement();
			statement.execute("RUNSCRIPT FROM 'classpath:aceeci-menu.sql'");
			statement.execute("RUNSCRIPT FROM 'classpath:example-data.sql'");
			statement.close();
		} catch (Exception e) {
			// contextInitialized cannot throw checked exceptions, so any failure aborts startup
			// with the cause wrapped.
			throw new IllegalStateException(e);
		} finally {
			// The data survives this close because the H2 URL sets DB_CLOSE_DELAY=-1.
			ContainerManager.closeConnection();
		}
	}

	public void contextDestroyed(ServletContextEvent event) {
	}

	public void requestInitialized(ServletRequestEvent event) {
		try {
			// ISO-8859-1 maps each byte to one char, so the original bytes can be recovered and
			// decoded again.
			event.getServletRequest().setCharacterEncoding("ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		// Jetty按UTF-8解码查询串，除非请求设置了这个属性
		event.getServletRequest().setAttribute("org.eclipse.jetty.server.Request.queryEncoding", "ISO-8859-1");
	}

	public void requestDestroyed(ServletRequestEvent event) {
	}

}
