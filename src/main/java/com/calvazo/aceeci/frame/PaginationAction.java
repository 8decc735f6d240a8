/*
 * Abstract Struts action that shows a result set one page at a time. Subclasses supply the page
 * query, the total count and the forward. firstPage, lastPage, next, previous and navigation only
 * move the offset first; each then calls paginationForward. paginationForward reloads the rows,
 * the count, pageCount and the button flags, publishes the action as a request attribute and
 * notifies listeners before and after the load. execute keeps one copy of the action per session
 * and mapping path, so paging state lasts across requests. The current page and the record range
 * are recomputed from first, rows and recordCount on each getter call.
 */
package com.calvazo.aceeci.frame;

import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Holds paging state in fields; execute gives each session its own copy of the action.
 */
public abstract class PaginationAction extends BaseAction implements Cloneable {
	
	/**
	 * getClass is resolved at run time, so the logger is named after the concrete subclass.
	 */
	private Log log = LogFactory.getLog(this.getClass());
	
	/**
	 * Created only by addPaginationListener; while it is null, doBefore and doAfter skip
	 * notification.
	 */
	private List<PaginationListener> paginationListeners;
	
	/**
	 * 导航按钮事件页码
	 */
	public static final String PA_NAVIGATION_PAGE = "com.calvazo.aceeci.frame.navigation.page";
	
	/**
	 * Request attribute under which paginationForward publishes this action; execute also uses it
	 * as the prefix of its session key.
	 */
	public static final String PA_PAGINATION = "com.calvazo.aceeci.frame.pagination";
	
	/**
	 * 显示内容在结果集中的开始位置记录
	 */
	private int first = 0;
	
	/**
	 * 显示内容条目数，默认值为10
	 */
	protected int rows = 10;
	
	/**
	 * 总页数 
	 */
	private int pageCount = 0;
	
	/**
	 * 总记录数
	 */
	private int recordCount = 0;
	
	/**
	 *  mapping parameter参数
	 */
	private String parameter;
	
	private String path;
	
	/**
	 * 是否显示下一页按钮
	 */
	private boolean renderedNextStatus;
	
	/**
	 * 是否显示上一页按钮
	 */
	private boolean renderedpreviousStatus;
	
	/**
	 * 当前页码
	 */
	private int currentPageCount = 0;
	
	/**
	 * 当前页的开始记录号码
	 */
	private int startRecord = 0;
	
	/**
	 * 当前页的结果结束号码
	 */
	private int endRecord = 0;
	
	/**
	 * The last page of rows returned by getResult; null until paginationForward first runs.
	 */
	private DataSet<DataRow> result ;
	

	/**
	 * 获取结果集
	 */
	public abstract DataSet<DataRow> getResult(ActionForm actionForm, int first, int rows) throws Exception;
	
	/**
	 * 获取结果集记录数
	 */
	public abstract int getResultCount(ActionForm actionForm) throws Exception;
	
	/**
	 * paginationForward calls this last to choose where the request goes after a successful load.
	 */
	public abstract ActionForward getActionForward(ActionMapping actionMapping);
	
	/**
	 * Each listener gets its own new PaginationEvent, in the order the listeners were registered.
	 */
	private void doBefore(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		if (paginationListeners != null) {
			for (int i = 0; i < paginationListeners.size(); i++) {
				PaginationListener paginationListener = paginationListeners
						.get(i);
				paginationListener.beforePagination(new PaginationEvent(
						mapping, form, request, response));
			}
		}
	}
	
	private void doAfter(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		if (paginationListeners != null) {
			for (int i = 0; i < paginationListeners.size(); i++) {
				PaginationListener paginationListener = paginationListeners
						.get(i);
				paginationListener.afterPagination(new PaginationEvent(
						mapping, form, request, response));
			}
		}
	}
	
	/**
	 * 每个会话在本action的副本上分页，分页状态不在用户之间共享
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Appending the mapping path keeps two paginated mappings in one session from sharing
		// state.
		String key = PA_PAGINATION + mapping.getPath();
		PaginationAction action = (PaginationAction) request.getSession().getAttribute(key);
		if (action == null) {
			// The first request of a session stores a clone, and later requests in that session
			// reuse it.
			action = (PaginationAction) clone();
			request.getSession().setAttribute(key, action);
		}
		// On the stored copy, action == this holds, so the call goes to BaseAction.execute. The
		// instance Struts calls only delegates, and the copy's own lookup finds itself and takes
		// the first branch.
		return action == this ? super.execute(mapping, form, request, response)
				: action.execute(mapping, form, request, response);
	}
	
	/**
	 * 第一页
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward firstPage(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		doBefore(mapping, form, request, response);
		
		first = 0;
		
		return this.paginationForward(mapping, form, request, response);
	}
	
	/**
	 * 最后一页
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward lastPage(ActionMapping mapping, ActionForm form, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		doBefore(mapping, form, request, response);
		
		// Uses pageCount from the previous load; e.g. 25 records, 10 rows gives 3 pages, offset
		// 20. With pageCount 0 it stays at 0.
		first = getRows() * (pageCount - 1);
		if (first < 0)
			first = 0;
		
		return this.paginationForward(mapping, form, request, response);
	}
	
	/**
	 * 下一页
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward next(ActionMapping mapping, ActionForm form, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		doBefore(mapping, form, request, response);
		
		int currentFirst = getFirst();
		
		// Uses recordCount from the previous load. For example, with 25 records, 10 rows and first
		// at 20, first becomes 30, which is above 24, so it returns to 20. With 0 records, it
		// stays where it was.
		first += getRows();
		if (first > recordCount - 1)
			first = currentFirst;
		
		return this.paginationForward(mapping, form, request, response);
	}
	
	/**
	 * 上一页
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward previous(ActionMapping mapping, ActionForm form, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		doBefore(mapping, form, request, response);
		
		// From an offset below rows, for example 5 with 10 rows, it clamps to the first page.
		first -= getRows();
		if (first < 0)
			first = 0;
		
		return this.paginationForward(mapping, form, request, response);
	}
	
	/**
	 * 页码事件
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward navigation(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		doBefore(mapping, form, request, response);
		
		// Page 3 with 10 rows gives first 20. A missing or non-numeric parameter makes parseInt
		// throw NumberFormatException before any load.
		int page = Integer.parseInt(request.getParameter(PA_NAVIGATION_PAGE));
		first = getRows() * (page - 1);
		
		return this.paginationForward(mapping, form, request, response);
	}
	
	/**
	 * 分页转发
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward paginationForward(ActionMapping mapping, ActionForm form, 
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		try {
			// Refreshed on every call, so these getters report the mapping of the latest request.
			parameter = mapping.getParameter();
			path = mapping.getPath();
			
			// The rows are fetched before the count, so getResult receives the offset that the
			// calling method set, measured against the previous recordCount.
			this.result = this.getResult(form, first, getRows());
			this.recordCount = this.getResultCount(form);
			// Ceiling division: 25 records and 10 rows give (25+9)/10 = 3 pages, and 0 records
			// give 0 pages.
			this.pageCount = (recordCount + getRows() -1) / getRows();
			
			// Must follow the pageCount update, because rendered compares pageCount with the
			// current page.
			rendered();
			
			// Views reach every getter through this attribute, for example getStartRecord and
			// isRenderedNextStatus.
			request.setAttribute(PA_PAGINATION, this);
			
			// Runs only when the load succeeds, and after the new result and counts are in place.
			doAfter(mapping, form, request, response);
			
		} catch(Exception e) {
			// After logging, the exception is rethrown, so doAfter and getActionForward are not
			// reached.
			log.error(e);
			throw e;
		}
		
		return getActionForward(mapping);
	}
	
	/**
	 * 处理NextPage和previousPage的渲染
	 */
	private void rendered() {
		// With 3 pages, page 1 shows only next, page 3 shows only previous and page 2 shows both.
		// With 0 or 1 page, neither shows.
		if (getPageCount() == 0 || getPageCount() == 1) {
			renderedpreviousStatus = false;
			renderedNextStatus = false;
		}
		else if (getCurrentPageCount() == 1
				&& getPageCount() != getCurrentPageCount()) {
			renderedpreviousStatus = false;
			renderedNextStatus = true;
		}
		else if (getCurrentPageCount() == getPageCount()) {
			renderedpreviousStatus = true;
			renderedNextStatus = false;
		}
		else {
			renderedpreviousStatus = true;
			renderedNextStatus = true;
		}
	}
	
	/**
	 * 得到每页的开始条目号码
	 * 
	 * @return startRecord
	 */
	public int getStartRecord() {
		// The result is 1-based. With first 20 and 10 rows, the page is 3 and the start record is
		// 21. With 0 records it is 0.
		startRecord = (getCurrentPageCount() - 1) * getRows() + 1;
		if (getRecordCount() == 0)
			startRecord = 0;
		return startRecord;
	}
	
	/**
	 * 得到每页的结束条目号码
	 * 
	 * @return endRecord
	 */
	public int getEndRecord() {
		// With 25 records and 10 rows, page 2 ends at 11+10-1 = 20, and page 3, the last, ends at
		// recordCount, which is 25.
		if (getCurrentPageCount() != pageCount) {
			endRecord = getStartRecord() + getRows() - 1;
		}
		else {
			endRecord = getRecordCount();
		}
		
		if (getRecordCount() == 0)
			endRecord = 0;
		
		return endRecord;
	}
	
	/**
	 * 得到当前页码（第几页）
	 * 
	 * @return currentPageCount
	 */
	public int getCurrentPageCount() {
		// Integer division: first 25 with 10 rows gives page 3. The method also caches the value
		// in the field.
		currentPageCount = first / getRows() + 1;
		return currentPageCount;
	}

	public int getFirst() {
		return first;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getRows() {
		return rows;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public String getParameter() {
		return parameter;
	}

	public String getPath() {
		return path;
	}
	
	public boolean isRenderedNextStatus() {
		return renderedNextStatus;
	}

	public boolean isRenderedpreviousStatus() {
		return renderedpreviousStatus;
	}

	public DataSet<DataRow> getResult() {
		return result;
	}

	/**
	 * The list is created on first use. The same listener can be added twice, and it is then
	 * notified twice.
	 */
	public void addPaginationListener(PaginationListener paginationListener) {
		if (this.paginationListeners == null) {
			this.paginationListeners = new ArrayList<PaginationListener>();
		}
		this.paginationListeners.add(paginationListener);
	}

	public List<PaginationListener> getPaginationListeners() {
		return paginationListeners;
	}

}
