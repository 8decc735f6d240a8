/*
 * Tests the paging flow of a PaginationAction whose stub reports 25 records and records the offset
 * it is asked for. Each run builds a fresh mapping and request but reuses the session field, so
 * paging state carries from one call to the next within a session. The result is a compact string
 * built from the pagination object that the action stores in the request. A listener appends "b"
 * before paging and the first letter of the "act" parameter after it, which makes the order of
 * callbacks visible.
 */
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
import org.springframework.mock.web.MockHttpSession;

public class PaginationActionTest {

	/**
	 * Offset last passed to getResult, or -1 if it has not been called yet.
	 */
	private int fetchedFirst = -1;

	/**
	 * Callback trace, such as "bn" for one "next" step.
	 */
	private final StringBuilder events = new StringBuilder();

	/**
	 * Not final, so a test can swap in a new session and later restore the old one.
	 */
	private MockHttpSession session = new MockHttpSession();

	/**
	 * 页面读到的分页对象
	 */
	private PaginationAction shown;

	/**
	 * Stub with 25 records in all; every test below sees pages of 10 (1-10, 11-20, 21-25).
	 */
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
		// The instance initializer runs for every test, so each test starts with one listener and
		// an empty trace.
		action.addPaginationListener(new PaginationListener() {
			public void beforePagination(PaginationEvent event) {
				events.append("b");
			}

			public void afterPagination(PaginationEvent event) {
				// Tells actions apart by their first letter: "navigation" and "next" both give
				// "n".
				events.append(event.getRequest().getParameter("act").charAt(0));
			}
		});
	}

	/**
	 * 执行act，返回"偏移 当前页 开始-结束 上一页标志 下一页标志"
	 */
	private String run(String act, String page) throws Exception {
		ActionMapping mapping = new ActionMapping();
		// The "act" request parameter selects which paging action runs.
		mapping.setParameter("act");
		mapping.setPath("/list");
		ActionForward list = new ActionForward("list", "/list.jsp", false);
		mapping.addForwardConfig(list);
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/list.do");
		request.setSession(session);
		request.addParameter("act", act);
		if (page != null) {
			request.addParameter(PaginationAction.PA_NAVIGATION_PAGE, page);
		}
		// Every action must end on the mapping's "list" forward.
		assertSame(list, action.execute(mapping, null, request, new MockHttpServletResponse()));
		shown = (PaginationAction) request.getAttribute(PaginationAction.PA_PAGINATION);
		// The offset used to fetch rows must match the offset that is shown.
		assertEquals(shown.getFirst(), fetchedFirst);
		return shown.getFirst() + " " + shown.getCurrentPageCount() + " " + shown.getStartRecord() + "-"
				+ shown.getEndRecord() + " " + shown.isRenderedpreviousStatus() + " " + shown.isRenderedNextStatus();
	}

	@Test
	public void pagesThroughRecordsWithinBounds() throws Exception {
		assertEquals("0 1 1-10 false true", run("paginationForward", null));
		assertEquals(3, shown.getPageCount());
		// The first display fires only the after-callback ("p"); every later step fires "b" and
		// then its letter.
		assertEquals("p", events.toString());
		assertEquals("10 2 11-20 true true", run("next", null));
		assertEquals("20 3 21-25 true false", run("next", null));
		// A "next" on the last page stays at offset 20 rather than going past 25 records.
		assertEquals("20 3 21-25 true false", run("next", null));
		assertEquals("10 2 11-20 true true", run("previous", null));
		assertEquals("0 1 1-10 false true", run("previous", null));
		// A "previous" on the first page stays at offset 0.
		assertEquals("0 1 1-10 false true", run("previous", null));
		assertEquals("20 3 21-25 true false", run("lastPage", null));
		// Page "2" maps to offset (2-1)*10 = 10.
		assertEquals("10 2 11-20 true true", run("navigation", "2"));
		assertEquals("0 1 1-10 false true", run("firstPage", null));
		assertEquals("pbnbnbnbpbpbpblbnbf", events.toString());
	}

	@Test
	public void eachSessionPagesOnItsOwn() throws Exception {
		run("paginationForward", null);
		run("next", null);
		// Pages twice in the first session, checks that a new session starts at page 1, then
		// restores the first session, which is still on page 2, so its next step reaches page 3.
		MockHttpSession other = session;
		session = new MockHttpSession();
		assertEquals("0 1 1-10 false true", run("paginationForward", null));
		session = other;
		assertEquals("20 3 21-25 true false", run("next", null));
	}

	/**
	 * A "navigation" request without a page parameter is expected to fail with this exception.
	 */
	@Test(expected = NumberFormatException.class)
	public void navigationWithoutPageFails() throws Exception {
		run("navigation", null);
	}

}
