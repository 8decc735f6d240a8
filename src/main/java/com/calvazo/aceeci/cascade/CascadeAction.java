/*
 * Struts action that answers the cascade request sent by CascadeTag's script. It instantiates the
 * CascadeSource class named by the type parameter and passes it the code parameter. It then writes
 * the MODULE_KEY and MODULE_VALUE columns of the returned rows to the response as plain text. The
 * script splits that text using the same two separator constants.
 */
package com.calvazo.aceeci.cascade;

import com.calvazo.aceeci.frame.CommonAction;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CascadeAction extends CommonAction {

    /**
     * Separates options. A key or value containing either separator would be split wrongly on the
     * client.
     */
    public final static String SPLIT_OPTION = ";";

    public final static String SPLIT_KV = ",";

    public ActionForward cascade(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        String code = request.getParameter("code");
        String type = request.getParameter("type");
        DataSet<DataRow> dataSet = getSource(type, new String[] { code });
        StringBuilder buffer = new StringBuilder();
        // Example: rows (A,x) and (B,y) produce "A,x;B,y".
        for (int i = 0; i < dataSet.size(); i++) {
            String key = dataSet.get(i).getDataElement("MODULE_KEY").getString();
            String value = dataSet.get(i).getDataElement("MODULE_VALUE").getString();
            buffer.append(key + SPLIT_KV + value);
            // Skipping the last row leaves no trailing separator, so the client split yields no
            // empty option.
            if (i != dataSet.size() - 1) {
                buffer.append(SPLIT_OPTION);
            }
        }
        println(response, buffer.toString());
        // Returns no forward because the response body has already been written.
        return null;
    }

    // 只创建实现CascadeSource的类，类在检查之前不初始化
    public DataSet<DataRow> getSource(String type, String[] params) throws Exception {
        return Class.forName(type, false, CascadeAction.class.getClassLoader())
                .asSubclass(CascadeSource.class).newInstance().getSource(params);
    }

}
