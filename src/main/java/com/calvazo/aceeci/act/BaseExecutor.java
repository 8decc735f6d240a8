/*
 * Template for executors. execute() gives each run a fresh Result, records a begin message built
 * from getTitle(), runs the subclass's executeBody(), then records a final message. createExcel
 * lets a body write a DataSet to a spreadsheet and note the created file in the result body.
 */
package com.calvazo.aceeci.act;

import com.calvazo.aceeci.excel.Cell;
import com.calvazo.aceeci.excel.Excel;
import com.calvazo.aceeci.excel.ExcelUtil;
import com.calvazo.aceeci.excel.Row;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

public abstract class BaseExecutor extends ExecutorBaseDao implements Executor {

    private Result result = new DefaultResult();

    protected Result getResult() {
        return result;
    }

    protected void buildResult() {
        result = new DefaultResult();
    }

    protected abstract String getTitle();

    protected void beforeExecute() {
        getResult().setBeginMessage(getTitle() + "启动");
    }

    protected void afterExecute() {
        getResult().setFinalyMessage(getTitle() + "结束");
    }

    public Result execute() throws Exception {
        // Replaced first so body text from an earlier run does not carry over, since
        // addMessageBody only appends.
        buildResult();
        beforeExecute();
        // If the body throws, afterExecute is skipped and no Result is returned.
        executeBody();
        afterExecute();
        return getResult();
    }

    protected abstract void executeBody() throws Exception;

    protected void createExcel(String path, DataSet<DataRow> table) throws Exception {
        // An empty table creates no file and adds no message.
        if (table.size() == 0)
            return;
        Excel excel = new Excel();
        excel.setSheetName("结果");
        // Header labels come from the first row's keys, so the other rows are expected to share
        // that column order.
        DataRow dr = table.get(0);
        Row title = new Row();
        for (String key : dr.getKeys()) {
            title.addCell(new Cell(dr.getDataElement(key).getCloumnName()));
        }
        excel.set(title);
        excel.set(ExcelUtil.toExcelRowList(table), 1, 0);
        excel.setPath(path);
        excel.create();
        // The separator comes before the note, so notes from several files land on separate lines.
        getResult().addMessageBody(System.getProperty("line.separator"));
        getResult().addMessageBody("创建" + path + "文件");
    }

}
