/*
 * Sorts the rows of two DataSets by id into three groups: rows found only in the source, rows
 * found only in the target, and matched pairs that the strategy calls unequal. Compare must run
 * before the getters, which return null until then, and each call replaces all three sets.
 */
package com.calvazo.aceeci.act;

import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

public class Comparer {

    DataSet<DataRow> sourceExist;
    DataSet<DataRow> targetExist;
    DataSet<DataRow> difference;

    /**
     * 比较两张表的ID
     */
    public void Compare(DataSet<DataRow> source, DataSet<DataRow> target,
            CompareStrategy strategy) {
        sourceExist = new DataSet<DataRow>();
        targetExist = new DataSet<DataRow>();
        difference = new DataSet<DataRow>();
        // Target rows are held apart so that difference lists every differing source row first,
        // then their target rows in the same order.
        DataSet<DataRow> targetDifference = new DataSet<DataRow>();
        for (DataRow srcRow : source) {
            DataRow tagRow = target.findRow(srcRow.getId());
            if (tagRow == null) {
                sourceExist.add(srcRow);
            } else {
                if (!strategy.compare(srcRow, tagRow)) {
                    difference.add(srcRow);
                    targetDifference.add(tagRow);
                }
            }
        }

        // A second pass is needed because the first loop only visits source ids. Example: source
        // ids {1,2}, target ids {2,3}, row 2 unequal gives sourceExist [1], targetExist [3],
        // difference [source 2, target 2].
        for (DataRow tagRow : target) {
            DataRow srcRow = source.findRow(tagRow.getId());
            if (srcRow == null) {
                targetExist.add(tagRow);
            }
        }
        for (DataRow t : targetDifference) {
            difference.add(t);
        }
    }

    public DataSet<DataRow> getSourceExist() {
        return sourceExist;
    }

    public DataSet<DataRow> getTargetExist() {
        return targetExist;
    }

    public DataSet<DataRow> getDifference() {
        return difference;
    }

}
