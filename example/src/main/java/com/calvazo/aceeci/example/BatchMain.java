/*
 * Runs the product check from the command line. It points ContainerManager at the in-memory H2
 * database and loads check-data.sql on the thread's connection. It then runs CheckLoader's
 * executors through Processor and prints each result's three messages.
 */
package com.calvazo.aceeci.example;

import com.calvazo.aceeci.act.Processor;
import com.calvazo.aceeci.act.Result;
import com.calvazo.aceeci.frame.ContainerManager;

import java.sql.Statement;

/**
 * 批处理示例：建两张商品表，执行CheckLoader中的核对并打印结果。须在example目录下运行。
 */
public class BatchMain {

	public static void main(String[] args) throws Exception {
		ContainerManager.setConnectionBuilder(new H2ConnectionBuilder());
		Statement statement = ContainerManager.getConnection().createStatement();
		statement.execute("RUNSCRIPT FROM 'classpath:check-data.sql'");
		// Only the statement is closed, so the executors later reuse the same thread-bound
		// connection and data.
		statement.close();
		try {
			for (Result result : new Processor().execute(new CheckLoader())) {
				System.out.println(result.getBeginMessage());
				System.out.println(result.getMessageBody());
				System.out.println(result.getFinalyMessage());
			}
		} finally {
			// The finally block releases the thread's connection even when an executor throws.
			ContainerManager.closeConnection();
		}
	}

}
