/*
 * Gives BaseDao a default XML file name and looks up SQL commands by id in the named file, which
 * is read from a fixed directory.
 */
package com.calvazo.aceeci.act;

import com.calvazo.aceeci.frame.BaseDao;
import com.calvazo.aceeci.frame.sql.SQLBuilder;
import com.calvazo.aceeci.frame.sql.SQLCommand;

public class ExecutorBaseDao extends BaseDao {

    protected String getXmlPath() {
        return "systemCheck.xml";
    }

    @Override
    protected SQLCommand getSQLCommand(String xmlPath, String id) throws Exception {
        SQLBuilder builder = new SQLBuilder("c:/sales/" + xmlPath);
        return builder.getSql(id);
    }
}
