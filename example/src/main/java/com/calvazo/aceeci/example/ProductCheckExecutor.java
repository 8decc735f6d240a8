/*
 * Checks two product tables that the source and target statements of this executor's XML file
 * load. Comparer pairs their rows by id, which BaseDao takes from the first column, and compares
 * C_NAME and N_PRICE. It then reports how many rows exist on only one side or differ, and writes
 * the differing rows to an Excel file.
 */
package com.calvazo.aceeci.example;

import com.calvazo.aceeci.act.BaseExecutor;
import com.calvazo.aceeci.act.Comparer;
import com.calvazo.aceeci.act.DataRowStrategy;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

/**
 * 按编号核对两张商品表的名称和价格，有差异的行写入target/difference.xls
 */
public class ProductCheckExecutor extends BaseExecutor {

	public static final String EXCEL_PATH = "target/difference.xls";

	protected String getTitle() {
		return "商品核对";
	}

	protected void executeBody() throws Exception {
		DataSet<DataRow> source = executeQuery(getSQLCommand(getXmlPath(), "source").getSql(), new Object[0]);
		DataSet<DataRow> target = executeQuery(getSQLCommand(getXmlPath(), "target").getSql(), new Object[0]);
		DataRowStrategy strategy = new DataRowStrategy();
		strategy.add("C_NAME");
		strategy.add("N_PRICE");
		Comparer comparer = new Comparer();
		comparer.Compare(source, target, strategy);
		getResult().addMessageBody("只在源表: " + comparer.getSourceExist().size() + "行，只在目标表: "
				+ comparer.getTargetExist().size() + "行，不同: " + comparer.getDifference().size() / 2 + "行");
		createExcel(EXCEL_PATH, comparer.getDifference());
	}

}
