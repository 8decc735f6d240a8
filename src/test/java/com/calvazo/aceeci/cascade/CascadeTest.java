/*
 * Tests the cascade feature against an in-memory H2 database. It checks that CascadeAction answers
 * a request with key,value pairs from a CascadeSource, refuses to create a class that is not a
 * source, honours BaseAction's before and after hooks and closes the connection. It also checks
 * that CascadeTag renders two linked selects plus the script that reloads the second.
 */
package com.calvazo.aceeci.cascade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calvazo.aceeci.H2;
import com.calvazo.aceeci.JspPage;
import com.calvazo.aceeci.frame.BaseDao;
import com.calvazo.aceeci.frame.ContainerManager;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class CascadeTest {

    /**
     * 没有参数时返回省，有参数时返回该省的两个市
     */
    public static class Source extends BaseDao implements CascadeSource {
        public DataSet<DataRow> getSource(String[] params) throws Exception {
            if (params.length == 0) {
                // Provinces come from an inline VALUES list, so the test needs no tables.
                return executeQuery("SELECT * FROM (VALUES ('42','湖北'),('11','北京')) T(MODULE_KEY, MODULE_VALUE)",
                        new Object[0]);
            }
            // The code is bound twice, once per column, so for 42 the rows are 4201,4201 and
            // 4202,4202. The CAST gives each parameter a type to concatenate with.
            return executeQuery("SELECT CAST(? AS VARCHAR)||X MODULE_KEY, CAST(? AS VARCHAR)||X MODULE_VALUE"
                    + " FROM (VALUES '01', '02') T(X)", new Object[] { params[0], params[0] });
        }
    }

    /**
     * 不是CascadeSource，请求指定它时不应被创建
     */
    public static class NotSource {
        /**
         * Static, so the test can check after the failed request that no instance was made.
         */
        static boolean created;

        public NotSource() {
            created = true;
        }
    }

    @BeforeClass
    public static void connect() throws Exception {
        // All tests share this database. Each request closes the thread's connection, and the next
        // getConnection opens a new one to the same data.
        H2.use("cascade");
    }

    private MockHttpServletResponse request(CascadeAction action, ActionForward[] forward)
            throws Exception {
        return request(action, Source.class, forward);
    }

    /**
     * Builds a GET with act=cascade, code 42 and the given source class. The mapping parameter act
     * makes DispatchAction call the cascade method, and the forward comes back through the
     * one-element array because the method returns the response.
     */
    private MockHttpServletResponse request(CascadeAction action, Class<?> type, ActionForward[] forward)
            throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/cascade.do");
        request.addParameter("act", "cascade");
        request.addParameter("code", "42");
        request.addParameter("type", type.getName());
        MockHttpServletResponse response = new MockHttpServletResponse();
        ActionMapping mapping = new ActionMapping();
        mapping.setParameter("act");
        forward[0] = action.execute(mapping, null, request, response);
        return response;
    }

    @Test
    public void actionAnswersKeyValuePairsAndClosesConnection() throws Exception {
        // Opened first, so the test holds the same thread-bound connection the action uses and can
        // check afterwards that it was closed.
        Connection connection = ContainerManager.getConnection();
        ActionForward[] forward = new ActionForward[1];
        // Pairs are written as key,value and joined by semicolons. The null forward shows the
        // action wrote the response itself.
        assertEquals("4201,4201;4202,4202", request(new CascadeAction(), forward).getContentAsString());
        assertNull(forward[0]);
        assertTrue(connection.isClosed());
    }

    @Test
    public void actionCreatesNoClassThatIsNotASource() throws Exception {
        try {
            // Passes only if the action rejects the class with a ClassCastException before
            // instantiating it, so the constructor never sets created.
            request(new CascadeAction(), NotSource.class, new ActionForward[1]);
            fail();
        } catch (ClassCastException e) {
            assertFalse(NotSource.created);
        }
    }

    @Test
    public void beforeEndsRequestAndAfterReplacesForward() throws Exception {
        final ActionForward stop = new ActionForward("/stop.jsp");
        ActionForward[] forward = new ActionForward[1];
        MockHttpServletResponse response = request(new CascadeAction() {
            public ActionForward before(ActionMapping mapping, ActionForm form,
                    HttpServletRequest request, HttpServletResponse response) {
                // A non-null forward from before ends the request ahead of dispatch, so nothing is
                // written.
                return stop;
            }
        }, forward);
        assertSame(stop, forward[0]);
        assertEquals("", response.getContentAsString());

        response = request(new CascadeAction() {
            public ActionForward after(ActionMapping mapping, ActionForm form,
                    HttpServletRequest request, HttpServletResponse response) {
                // after runs once dispatch has written the pairs, so the output stays and only the
                // forward changes.
                return stop;
            }
        }, forward);
        assertSame(stop, forward[0]);
        assertEquals("4201,4201;4202,4202", response.getContentAsString());
    }

    @Test
    public void tagRendersLinkedSelects() throws Exception {
        CascadeTag tag = new CascadeTag();
        tag.setName("province");
        tag.setSubName("city");
        tag.setType(Source.class.getName());
        tag.setSubType(Source.class.getName());
        // The selected value 11 marks the second province option and drives the sub select, whose
        // first option is 1101.
        tag.setValue("11");
        String html = JspPage.render(tag, new MockHttpServletRequest());

        // The first select's onchange handler name is built from both select names, and the sub
        // select is filled from the source using the selected code.
        assertTrue(html, html.startsWith("<select id=\"province\" name=\"province\""
                + " onchange=\"onchange_province_city()\"><option value=\"42\">湖北</option>"
                + "<option value=\"11\" selected=\"selected\">北京</option></select>"
                + "<select id=\"city\" name=\"city\"><option value=\"1101\">1101</option>"));
        // The generated script fetches the sub options from cascade.do, passing the changed value
        // and the sub type's class name.
        assertTrue(html, html.contains("$.get(\"cascade.do?act=cascade&code=\" + value + \"&type=\" + \""
                + Source.class.getName() + "\", function (data) {"));
    }

}
