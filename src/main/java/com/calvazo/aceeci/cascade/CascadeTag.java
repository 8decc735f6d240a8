/*
 * JSP tag that renders two linked select lists. The parent list is filled from the CascadeSource
 * class named in type. The child list is filled from subType, using the preset value or else the
 * parent's first key. An inline script, called from the parent's onchange, clears the child and
 * refills it with a $.get request to cascade.do. CascadeAction answers that request with text the
 * script splits on the shared separators.
 */
package com.calvazo.aceeci.cascade;

import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;
import com.calvazo.aceeci.taglib.AceeciTag;
import com.calvazo.aceeci.taglib.TagUtils;
import com.calvazo.aceeci.util.Common;

import javax.servlet.jsp.JspException;

public class CascadeTag extends AceeciTag {

    private static final long serialVersionUID = 10200907311057L;

    /**
     * These must match the request parameter names that CascadeAction reads.
     */
    public static final String PARAM_CODE = "code";
    public static final String PARAM_TYPE = "type";

    /**
     * Used as the id and name of the parent select and as part of the generated function name.
     * subName plays the same role for the child select.
     */
    private String name;
    private String subName;

    private String type;
    private String subType;

    /**
     * value preselects a parent option and decides which key the child list is loaded for.
     * subValue preselects a child option.
     */
    private String value;
    private String subValue;

    @SuppressWarnings("deprecation")
    @Override
    public int doStartTag() throws JspException {

        StringBuilder buffer = new StringBuilder();
        try {

            // Remains "" when the parent source returns no rows and no value is set.
            String firstValue = "";
            // The parent source receives no parameters.
            DataSet<DataRow> source = getSource(type, new String[] {});

            buffer.append("<select");
            buffer.append(TagUtils.setAttribute("id", name));
            buffer.append(TagUtils.setAttribute("name", name));
            // The handler call has the form onchange_<name>_<subName>(). For example, name "a" and
            // subName "b" give onchange_a_b(), which is the same string the script declares.
            buffer.append(TagUtils.setAttribute("onchange", getFunctionName()));
            buffer.append(">");

            for (int i = 0; i < source.size(); i++) {
                String key = source.get(i).getDataElement("MODULE_KEY").getString();
                String value = source.get(i).getDataElement("MODULE_VALUE").getString();
                // Keeps the first key as the fallback parameter for loading the child.
                if (i == 0) {
                    firstValue = key;
                }
                buffer.append("<option");
                buffer.append(TagUtils.setAttribute("value", key));
                // An option is marked selected only when a value is set and equals its key.
                if (!Common.isNull(this.value) && key.equals(this.value)) {
                    buffer.append(TagUtils.setAttribute("selected", "selected"));
                }
                buffer.append(">");
                buffer.append(value);
                buffer.append("</option>");
            }
            buffer.append("</select>");

            // An explicit value wins over the first key, even if it matches no option.
            if (!Common.isNull(this.value)) {
                firstValue = this.value;
            }
            // The child's initial options depend on the parent choice determined just above.
            DataSet<DataRow> subSource = getSource(subType, new String[] { firstValue });

            buffer.append("<select");
            buffer.append(TagUtils.setAttribute("id", subName));
            buffer.append(TagUtils.setAttribute("name", subName));
            buffer.append(">");

            for (int i = 0; i < subSource.size(); i++) {
                String key = subSource.get(i).getDataElement("MODULE_KEY").getString();
                String value = subSource.get(i).getDataElement("MODULE_VALUE").getString();
                if (i == 0) {
                    firstValue = key;
                }
                buffer.append("<option");
                buffer.append(TagUtils.setAttribute("value", key));
                if (!Common.isNull(subValue) && key.equals(subValue)) {
                    buffer.append(TagUtils.setAttribute("selected", "selected"));
                }
                buffer.append(">");
                buffer.append(value);
                buffer.append("</option>");
            }
            buffer.append("</select>");

            // Name of the callback parameter. It must be the same in ajaxGet and in the split line
            // so the script refers to the response text.
            String result = "data";

            buffer.append("<script");
            buffer.append(TagUtils.setAttribute("language", "javascript"));
            buffer.append(">");
            buffer.append("function " + getFunctionName() + "{");
            buffer.append("    var fatherSelect = " + getElementById(name) + ";");
            buffer.append("    var subSelect = " + getElementById(subName) + ";");
            buffer.append("    var value = fatherSelect.value;");
            // The child is emptied before the request, so old options do not remain alongside the
            // new ones.
            buffer.append("    subSelect.options.length = 0;");
            // ajaxGet emits the call up to the callback's parameter list. The "{" appended here
            // opens the callback body, which is closed by the "});" further down.
            buffer.append(ajaxGet("cascade.do", "cascade", "value", subType, result) + "{");
            buffer.append("        var subOptions = " + result + ".split('"
                    + CascadeAction.SPLIT_OPTION + "');");
            buffer.append("        for(var i=0;i<subOptions.length;i++){");
            buffer.append("            var kv = subOptions[i].split('" + CascadeAction.SPLIT_KV
                    + "');");
            // kv[0] becomes the option value and kv[1] its visible text, following CascadeAction's
            // key,value order.
            buffer.append("            subSelect.options.add(new Option(kv[1],kv[0]));");
            buffer.append("        }");
            buffer.append("    });");
            buffer.append("}");
            buffer.append("</script>");

            // Runs after both sources have been read.
            closeConnection();
        } catch (Exception e) {
            e.printStackTrace();
            throw new JspException(e);
        }
        // Output is written only after all markup is built, so a failure during building prints
        // nothing.
        TagUtils.print(pageContext.getOut(), buffer.toString());
        return SKIP_BODY;
    }

    // 生成 $.get 调用的开头部分，回调函数体由调用方补全
    public String ajaxGet(String path, String method, String code, String type, String result) {
        return new StringBuilder().append("$.get(\"").append(path).append("?act=").append(method)
                .append("&").append(CascadeTag.PARAM_CODE).append("=\" + ").append(code)
                .append(" + \"&").append(CascadeTag.PARAM_TYPE).append("=\" + \"").append(type)
                .append("\", function (").append(result).append(") ").toString();
    }

    public DataSet<DataRow> getSource(String type, String[] params) throws Exception {
        // The named class needs a no-argument constructor that newInstance can call. Unlike
        // CascadeAction, this instantiates the class before casting it to CascadeSource.
        return ((CascadeSource) Class.forName(type).newInstance()).getSource(params);
    }

    public String getElementById(String id) {
        // Example: getElementById("b") gives document.getElementById("b").
        return new StringBuilder().append("document.getElementById(\"").append(id).append("\")")
                .toString();
    }

    public String getFunctionName() {
        // The parentheses are included so the same string works as the onchange call and as the
        // function header in the script.
        return new StringBuilder().append("onchange_").append(name).append("_").append(subName)
                .append("()").toString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSubValue() {
        return subValue;
    }

    public void setSubValue(String subValue) {
        this.subValue = subValue;
    }

}
