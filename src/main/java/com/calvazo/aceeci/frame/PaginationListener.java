package com.calvazo.aceeci.frame;

/**
 * 分页Listener
 *
 */
public interface PaginationListener {
	
	/**
	 * 分页事件开始执行的处理
	 * 
	 * @param paginationEvent
	 */
	public void beforePagination(PaginationEvent paginationEvent);
	
	/**
	 * 分页事件执行结束后的处理
	 * 
	 * @param paginationEvent
	 */
	public void afterPagination(PaginationEvent paginationEvent);

}
