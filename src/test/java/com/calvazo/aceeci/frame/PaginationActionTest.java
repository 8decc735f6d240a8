package com.calvazo.aceeci.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class PaginationActionTest {

	private int fetchedFirst = -1;

	private final StringBuilder events = new StringBuilder();

	private final PaginationAction action = new PaginationAction() {
		public DataSet<DataRow> getResult(ActionForm actionForm, int first, int rows) {
			fetchedFirst = first;
			return new DataSet<DataRow>();
		}

		public int getResultCount(ActionForm actionForm) {
			return 25;
		}

		public ActionForward getActionForward(ActionMapping actionMapping) {
			return actionMapping.findForward("list");
		}
	};

	{
		action.addPaginationListener(new PaginationListener() {
			public void beforePagination(PaginationEvent event) {
				events.append("b");
			}

			public void afterPagination(PaginationEvent event) {
				events.append(event.getRequest().getParameter("act").charAt(0));
			}
		});
	}

	/**
	 * 执行act，返回"偏移 当前页 开始-结束 上一页标志 下一页标志"
	 */
	private String run(String act, String page) throws Exception {
		ActionMapping mapping = new ActionMapping();
		mapping.setParameter("act");
		mapping.setPath("/list");
		ActionForward list = new ActionForward("list", "/list.jsp", false);
		mapping.addForwardConfig(list);
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/list.do");
		request.addParameter("act", act);
		if (page != null) {
			request.addParameter(PaginationAction.PA_NAVIGATION_PAGE, page);
		}
		assertSame(list, action.execute(mapping, null, request, new MockHttpServletResponse()));
		assertSame(action, request.getAttribute(PaginationAction.PA_PAGINATION));
		assertEquals(action.getFirst(), fetchedFirst);
		return action.getFirst() + " " + action.getCurrentPageCount() + " " + action.getStartRecord() + "-"
				+ action.getEndRecord() + " " + action.isRenderedpreviousStatus() + " " + action.isRenderedNextStatus();
	}

	@Test
	public void pagesThroughRecordsWithinBounds() throws Exception {
		assertEquals("0 1 1-10 false true", run("paginationForward", null));
		assertEquals(3, action.getPageCount());
		assertEquals("p", events.toString());
		assertEquals("10 2 11-20 true true", run("next", null));
		assertEquals("20 3 21-25 true false", run("next", null));
		assertEquals("20 3 21-25 true false", run("next", null));
		assertEquals("10 2 11-20 true true", run("previous", null));
		assertEquals("0 1 1-10 false true", run("previous", null));
		assertEquals("0 1 1-10 false true", run("previous", null));
		assertEquals("20 3 21-25 true false", run("lastPage", null));
		assertEquals("10 2 11-20 true true", run("navigation", "2"));
		assertEquals("0 1 1-10 false true", run("firstPage", null));
		assertEquals("pbnbnbnbpbpbpblbnbf", events.toString());
	}

	@Test(expected = NumberFormatException.class)
	public void navigationWithoutPageFails() throws Exception {
		run("navigation", null);
	}

}
