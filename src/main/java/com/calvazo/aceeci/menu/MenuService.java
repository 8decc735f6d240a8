/*
 * Turns the user's flat menu rows into a tree. The first pass builds a Menu per row and indexes it
 * by id; the second links each menu to its parent or, when its parent id is null, adds it to the
 * returned MenuBar.
 */
package com.calvazo.aceeci.menu;

import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.frame.sql.DataSet;
import com.calvazo.aceeci.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MenuService{
	/**
	 * 加载菜单
	 * @param userInfo 登录用户
	 * @return
	 * @throws Exception
	 */
	public MenuBar<Menu> loadMenu(UserInfo userInfo) throws Exception {
		MenuDao dao = new MenuDao();
		DataSet<DataRow> dataSet = dao.getMenuSource(userInfo);
		
		MenuBar<Menu> menuBar = new MenuBar<Menu>();
		
		List<Menu> menuList = new ArrayList<Menu>();
		Map<String,Menu> menuMap = new HashMap<String,Menu>();
		
		Iterator<DataRow> it = dataSet.iterator();
		while(it.hasNext()){
			DataRow row = it.next();
			String menuId = row.getDataElement("C_MENU_ID").getString();
			String menuName = row.getDataElement("C_MENU_NAME").getString();
			String href = row.getDataElement("C_MENU_HREF").getString();
			String target = row.getDataElement("C_MENU_TARGET").getString();
			String parentId = row.getDataElement("C_MENU_PID").getString();
			
			// N_ORDER may be null, and such menus get order 0 instead of going through getInt.
			int order = 0;
			if(row.getDataElement("N_ORDER").getString() != null){
				order = row.getDataElement("N_ORDER").getInt();
			}
			
			
			Menu menu = new Menu();
			menu.setMenuId(menuId);
			menu.setMenuName(menuName);
			menu.setHref(href);
			menu.setTarget(target);
			menu.setParentId(parentId);
			menu.setOrder(order);
			
			menuList.add(menu);
			
			// With duplicate menu ids the later row wins here, though both rows stay in menuList.
			menuMap.put(menuId, menu);
		}
		

		// Linking waits until the map is complete, so a child may come before its parent in row
		// order; a menu whose parent id is not among the user's rows is attached nowhere and never
		// rendered.
		for(int i=0;i<menuList.size();i++){
			Menu m = menuList.get(i);
			
			if(m.getParentId() == null){
				menuBar.add(m);
			}else{
				Menu father = menuMap.get(m.getParentId());
				if(father != null){
					father.addMenu(m);
					m.setFather(father);
				}
			}
		}
		
		return menuBar;
	}
}
