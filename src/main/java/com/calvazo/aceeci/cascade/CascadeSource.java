/*
 * Supplies key/value rows for a cascade list, given parameters such as the parent's selected key.
 * Callers read the columns MODULE_KEY and MODULE_VALUE.
 */
package com.calvazo.aceeci.cascade;

import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

public interface CascadeSource {

    public DataSet<DataRow> getSource(String[] params) throws Exception;

}
