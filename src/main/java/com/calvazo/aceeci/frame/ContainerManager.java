/*
 * Hands each thread one lazily created JDBC connection from a globally set ConnectionBuilder, and
 * closes and forgets it on request. DAOs on the same thread therefore share one connection until
 * closeConnection.
 */
package com.calvazo.aceeci.frame;

import com.calvazo.aceeci.exception.CloseConnectionExcepion;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 每个线程持有一个connection，由应用程序提供的ConnectionBuilder创建
 */
public class ContainerManager {

	/**
	 * Shared by all threads. It must be set before the first getConnection, or that call throws
	 * NullPointerException.
	 */
	private static ConnectionBuilder connectionBuilder;

	private static ThreadLocal<Connection> connections = new ThreadLocal<Connection>();

	public static void setConnectionBuilder(ConnectionBuilder builder) {
		connectionBuilder = builder;
	}

	public static Connection getConnection() throws Exception {
		Connection connection = connections.get();
		if (connection == null) {
			connection = connectionBuilder.createConnection();
			connections.set(connection);
		}
		return connection;
	}

	/**
	 * 关闭当前线程的connection，没有时什么也不做
	 */
	public static void closeConnection() {
		Connection connection = connections.get();
		if (connection == null) {
			return;
		}
		// Removed before close, so the thread gets a fresh connection next time even if close
		// throws.
		connections.remove();
		try {
			connection.close();
		} catch (SQLException e) {
			throw new CloseConnectionExcepion(e.getMessage());
		}
	}

}
