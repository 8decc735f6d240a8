/*
 * Paginates the item list through PaginationAction. Rows and the total come from ItemDao, and the
 * result forwards to the list mapping. A listener copies the act request parameter into the
 * pagedBy attribute after each pagination.
 */
package com.calvazo.aceeci.example;

import com.calvazo.aceeci.frame.PaginationAction;
import com.calvazo.aceeci.frame.PaginationEvent;
import com.calvazo.aceeci.frame.PaginationListener;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 商品列表的分页，监听器把分页操作名放进request，页面显示它
 */
public class ItemListAction extends PaginationAction {

	private ItemDao dao = new ItemDao();

	public ItemListAction() {
		addPaginationListener(new PaginationListener() {
			public void beforePagination(PaginationEvent event) {
			}

			public void afterPagination(PaginationEvent event) {
				// getParameter returns null when act is absent, so pagedBy is then null.
				event.getRequest().setAttribute("pagedBy", event.getRequest().getParameter("act"));
			}
		});
	}

	public DataSet<DataRow> getResult(ActionForm actionForm, int first, int rows) throws Exception {
		return dao.getPage(first, rows);
	}

	public int getResultCount(ActionForm actionForm) throws Exception {
		return dao.getCount();
	}

	public ActionForward getActionForward(ActionMapping actionMapping) {
		return actionMapping.findForward("list");
	}

}
