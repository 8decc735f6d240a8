/*
 * Decides whether two rows matched by id count as equal.
 */
package com.calvazo.aceeci.act;

import com.calvazo.aceeci.frame.sql.DataRow;

public interface CompareStrategy {

    boolean compare(DataRow srcRow, DataRow tagRow);

}
