/*
 * Tests the batch framework: Processor running a Loader's executor, that executor's messages and
 * Excel output, and the empty-table case. It also tests Comparer splitting two tables into rows
 * only in the source, rows only in the target, and rows whose compared columns differ.
 */
package com.calvazo.aceeci.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calvazo.aceeci.frame.sql.DataElement;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

import java.io.File;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ActTest {

    /**
     * Gives each test a fresh directory for its Excel files, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The id equals the ID column, as BaseDao would set it from the first column.
     */
    private static DataRow row(String id, String name) {
        DataRow row = new DataRow();
        row.addDataElement(new DataElement("ID", id));
        row.addDataElement(new DataElement("NAME", name));
        row.setId(id);
        return row;
    }

    private static DataSet<DataRow> table(DataRow... rows) {
        DataSet<DataRow> table = new DataSet<DataRow>();
        for (DataRow row : rows) {
            table.add(row);
        }
        return table;
    }

    /**
     * Minimal executor that reports the row count and writes table to path through
     * BaseExecutor.createExcel.
     */
    static class ExcelExecutor extends BaseExecutor {
        String path;
        DataSet<DataRow> table;

        protected String getTitle() {
            return "检查";
        }

        protected void executeBody() throws Exception {
            getResult().addMessageBody("行数" + table.size());
            createExcel(path, table);
        }
    }

    @Test
    public void processorCollectsExecutorResults() throws Exception {
        final ExcelExecutor executor = new ExcelExecutor();
        executor.path = new File(folder.getRoot(), "a.xls").getPath();
        // The second row's NAME is null, to cover SQL NULL values written to the sheet.
        executor.table = table(row("1", "甲"), row("2", null));
        List<Result> results = new Processor().execute(new Loader() {
            public void load() {
                add(executor);
            }
        });

        assertEquals(1, results.size());
        assertEquals("检查启动", results.get(0).getBeginMessage());
        assertEquals("检查结束", results.get(0).getFinalyMessage());
        // createExcel appends its own message to the body, joined by the platform line separator.
        assertEquals("行数2" + System.getProperty("line.separator") + "创建" + executor.path + "文件",
                results.get(0).getMessageBody());

        HSSFWorkbook workbook = new HSSFWorkbook(new java.io.FileInputStream(executor.path));
        // The sheet name and header come from createExcel. Row 0 holds the column labels, and rows
        // 1 and 2 hold the data.
        HSSFSheet sheet = workbook.getSheet("结果");
        assertEquals("ID", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals("NAME", sheet.getRow(0).getCell(1).getStringCellValue());
        assertEquals("1", sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals("甲", sheet.getRow(1).getCell(1).getStringCellValue());
        assertEquals("2", sheet.getRow(2).getCell(0).getStringCellValue());
        // getLastRowNum is zero-based, so 2 means the header plus two data rows.
        assertEquals(2, sheet.getLastRowNum());
        workbook.close();
    }

    @Test
    public void emptyTableWritesNoFile() throws Exception {
        ExcelExecutor executor = new ExcelExecutor();
        executor.path = new File(folder.getRoot(), "empty.xls").getPath();
        executor.table = table();
        // execute can run without a Processor. With no rows, createExcel adds no message and
        // creates no file.
        assertEquals("行数0", executor.execute().getMessageBody());
        assertFalse(new File(executor.path).exists());
    }

    @Test
    public void comparerSplitsRowsByIdAndColumns() {
        DataRowStrategy strategy = new DataRowStrategy();
        strategy.add("NAME");
        Comparer comparer = new Comparer();
        // Source ids 1 to 4 are compared against target ids 2 to 5. Id 1 is only in the source and
        // 5 only in the target; 2 matches on NAME, 3 differs (null against c), and 4 matches
        // because both names are null.
        comparer.Compare(table(row("1", "a"), row("2", "b"), row("3", null), row("4", null)),
                table(row("2", "b"), row("3", "c"), row("4", null), row("5", "e")), strategy);

        assertEquals(1, comparer.getSourceExist().size());
        assertEquals("1", comparer.getSourceExist().get(0).getId());
        assertEquals(1, comparer.getTargetExist().size());
        assertEquals("5", comparer.getTargetExist().get(0).getId());
        // The one differing id yields two entries, source row first and then target row, which is
        // why ProductCheckExecutor halves this size.
        assertEquals(2, comparer.getDifference().size());
        assertEquals(null, comparer.getDifference().get(0).getDataElement("NAME").getString());
        assertEquals("c", comparer.getDifference().get(1).getDataElement("NAME").getString());
    }

}
