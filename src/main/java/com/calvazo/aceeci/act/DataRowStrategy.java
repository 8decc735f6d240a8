/*
 * Compares two rows by the string values of the columns registered through add, in the order they
 * were added.
 */
package com.calvazo.aceeci.act;

import com.calvazo.aceeci.frame.sql.DataElement;
import com.calvazo.aceeci.frame.sql.DataRow;

import java.util.ArrayList;
import java.util.List;

public class DataRowStrategy implements CompareStrategy {

    /**
     * If no columns are added, compare returns true for any pair.
     */
    List<String> cols = new ArrayList<String>();

    public void add(String colnumName) {
        cols.add(colnumName);
    }

    public boolean compare(DataRow srcRow, DataRow tagRow) {
        for (String colnumName : cols) {
            DataElement s = srcRow.getDataElement(colnumName);
            DataElement t = tagRow.getDataElement(colnumName);
            // Two nulls count as equal, and a null against a non-null counts as different.
            if (s.getString() == null) {
                if (t.getString() == null) {
                    continue;
                }
                return false;
            }
            // A non-null source value against a null target value also fails here, because
            // equals(null) is false.
            if (!s.getString().equals(t.getString())) {
                return false;
            }
        }
        return true;
    }

}
