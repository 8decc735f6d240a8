/*
 * A JSP tag that loads the logged-in user's menus and writes them as nested ul/li HTML, followed
 * by a script that calls menu.init on the outer list. doStartTag drives it: MenuService builds the
 * tree, and printMenuBar wraps printMenus, which recurses through each Menu's children. The menuId
 * attribute serves as both the outer ul id and the init argument, which ties the markup to the
 * script.
 */
package com.calvazo.aceeci.menu;

import com.calvazo.aceeci.exception.LoadMenuExcepion;
import com.calvazo.aceeci.taglib.AceeciTag;
import com.calvazo.aceeci.taglib.TagUtils;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * 菜单的标签
 * </p>
 * 
 */
public class MenuTag extends AceeciTag {
	private Log log = LogFactory.getLog(getClass());
	private static final long serialVersionUID = 10200907011403L;

	private String type = "";

	private String menuId = "";

	/**
	 * Any failure in loading or printing is logged and rethrown as LoadMenuExcepion; the tag body
	 * is always skipped.
	 */
	public int doStartTag() throws JspException{
		try {
			MenuService service = new MenuService();
			
			MenuBar<Menu> menuBar = service.loadMenu(getLoginUser((HttpServletRequest) pageContext.getRequest()));
			
			String s = printMenuBar(menuBar);
			String script = new StringBuilder() 
					.append("<script language='javascript'>")
					.append("var menu = new menu.dd('menu');")
					.append("menu.init('").append(menuId).append("','menuhover');")
					.append("</script>")
					.toString();
			TagUtils.print(pageContext.getOut(), s + script);
		} catch (Exception e) {
			log.error(e);
			throw new LoadMenuExcepion("Load menu error.");
		}
		
		return SKIP_BODY;
	}
	
	/**
	 * Recursive: each menu becomes an li with a link, plus a child ul when it has children. Roots
	 * get class menulink, nested menus with children get sub, and the first item of a nested list
	 * gets li class topline. E.g. root A with child B yields roughly <li><a class='menulink'
	 * href='javascript:;'>A</a><ul><li class='topline'>…B…</li></ul></li>.
	 */
	private String printMenus(List<Menu> menus){
		StringBuilder buffer = new StringBuilder();
		for(int i=0;i<menus.size();i++){
			Menu menu = menus.get(i);
			String href = menu.getHref();
			String target = menu.getTarget();
			
			// A null href falls back to a no-op javascript link, so the anchor still gets an href.
			href = (href == null ? "javascript:;" : href);
 
			int size = menu.getChildren().size();
			
			if(i == 0 && menu.getParentId()!=null){
				buffer.append("<li class='topline'>");
			}else{
				buffer.append("<li>");
			}
			buffer.append("<a ");
			
			if(size>0){
				if(menu.getParentId()==null){
					buffer.append(" class='menulink' ");
				}else{
					buffer.append(" class='sub' ");
				}
			}else{
				if(menu.getParentId()==null){
					buffer.append(" class='menulink' ");
				}
			}
			
			buffer.append(" href='"+href+"' ");
			
			if(target != null && !target.equals("")){
				buffer.append(" target='"+target+"' ");
			}
			
			buffer.append(">");
			buffer.append(menu.getMenuName());
			buffer.append("</a>");
			
			if(size>0){
				buffer.append("<ul>");
				
				buffer.append(printMenus(menu.getChildren()));
				
				buffer.append("</ul>");
			}
			
			buffer.append("</li>");
		}
				
		return buffer.toString();
	}
	
	private String printMenuBar(List<Menu> menus){
		StringBuilder buffer = new StringBuilder();
		
		buffer.append("<ul class='menu' id='"+menuId+"'>");
		
		buffer.append(printMenus(menus));
		
		buffer.append("</ul>");
		return buffer.toString();
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

}
