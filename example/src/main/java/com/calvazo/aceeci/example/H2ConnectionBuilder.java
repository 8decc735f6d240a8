/*
 * Opens connections to the in-memory H2 database named example. DB_CLOSE_DELAY=-1 keeps its tables
 * after the last connection closes.
 */
package com.calvazo.aceeci.example;

import com.calvazo.aceeci.frame.ConnectionBuilder;

import java.sql.Connection;
import java.util.Properties;

/**
 * 连接示例用的H2内存数据库
 */
public class H2ConnectionBuilder implements ConnectionBuilder {

	public Connection createConnection() throws Exception {
		return new org.h2.Driver().connect("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1", new Properties());
	}

}
