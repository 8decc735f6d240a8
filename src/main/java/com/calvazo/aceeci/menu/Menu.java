/*
 * One node of a menu tree. It holds display fields, the parent's id, an order value, a link to the
 * parent node and a list of children.
 */
package com.calvazo.aceeci.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单项，children为按N_ORDER排列的子菜单
 */
public class Menu {
	private String menuId;
	private String menuName;
	private String href;
	private String target;
	private String parentId;
	private int order;
	private Menu father;
	/**
	 * addMenu appends without sorting, so children keep the order in which they were added.
	 */
	private List<Menu> children = new ArrayList<Menu>();

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setFather(Menu father) {
		this.father = father;
	}

	/**
	 * Returns the live list, so changes made through it affect this node.
	 */
	public List<Menu> getChildren() {
		return children;
	}

	public void addMenu(Menu menu) {
		children.add(menu);
	}

}
