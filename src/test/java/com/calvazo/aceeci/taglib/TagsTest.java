/*
 * Renders the custom JSP tags through the JspPage helper and compares their HTML. The menu tag
 * reads the logged-in user from the session and builds that user's tree from an H2 database. The
 * year-month tag builds two select lists. The need tag and the text tag produce single elements.
 */
package com.calvazo.aceeci.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvazo.aceeci.H2;
import com.calvazo.aceeci.JspPage;
import com.calvazo.aceeci.common.Constant;
import com.calvazo.aceeci.exception.LoadMenuExcepion;
import com.calvazo.aceeci.frame.ContainerManager;
import com.calvazo.aceeci.frame.sql.DataElement;
import com.calvazo.aceeci.frame.sql.DataRow;
import com.calvazo.aceeci.menu.MenuTag;
import com.calvazo.aceeci.user.UserInfo;

import java.util.Calendar;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class TagsTest {

	@Test
	public void menuRendersLoggedInUsersTree() throws Exception {
		H2.use("tags", "INSERT INTO T_MENU VALUES ('1','系统',NULL,NULL,NULL,1),('11','用户','user.do','main','1',1)",
				"INSERT INTO T_USER_MENUS VALUES ('a','1'),('a','11')");
		MockHttpServletRequest request = new MockHttpServletRequest();
		UserInfo user = new UserInfo();
		user.setUserId("a");
		// The menu tag takes its user from this session attribute.
		request.getSession().setAttribute(Constant.LOGIN_USER, user);
		MenuTag tag = new MenuTag();
		tag.setMenuId("nav");

		// A top item with children gets the menulink class and a "javascript:;" href. The child
		// keeps its own href and target, and the script starts the menu with the tag's id.
		assertEquals("<ul class='menu' id='nav'><li><a  class='menulink'  href='javascript:;' >系统</a>"
				+ "<ul><li class='topline'><a  href='user.do'  target='main' >用户</a></li></ul></li></ul>"
				+ "<script language='javascript'>var menu = new menu.dd('menu');"
				+ "menu.init('nav','menuhover');</script>", JspPage.render(tag, request));
		ContainerManager.closeConnection();
	}

	@Test(expected = LoadMenuExcepion.class)
	public void menuWithNobodyLoggedInFails() throws Exception {
		// With no user in the session, loading the menu fails.
		JspPage.render(new MenuTag(), new MockHttpServletRequest());
	}

	@Test
	public void yearMonthIncludesEndYearAndSelectsValues() throws Exception {
		YearMonthTag tag = new YearMonthTag();
		tag.setYearName("y");
		tag.setMonthName("m");
		tag.setStartYear("2010");
		tag.setEndYear("2013");
		tag.setYearValue("2013");
		tag.setMonthValue("03");
		String html = JspPage.render(tag, new MockHttpServletRequest());

		// By default the list opens with a "-1" option for all, and the end year 2013 is included
		// in the range.
		assertTrue(html, html.startsWith("<select  name=\"y\"><option  value=\"-1\">全部</option>"
				+ "<option  value=\"2010\">2010</option>"));
		assertTrue(html, html.contains("<option  value=\"2013\" selected=\"selected\">2013</option></select>"
				+ "<select  name=\"m\"><option  value=\"-1\">全部</option><option  value=\"01\">01</option>"));
		assertTrue(html, html.contains("<option  value=\"03\" selected=\"selected\">03</option>"));
		assertTrue(html, html.endsWith("<option  value=\"12\">12</option></select>"));
	}

	@Test
	public void yearMonthDefaultsToTenYearsAroundNowWithoutAll() throws Exception {
		YearMonthTag tag = new YearMonthTag();
		tag.setIsAddAll("false");
		// A start year that is not a number and a missing end year lead to a range of ten years
		// either side of now. With the all option off, the count is 21 years plus 12 months, or 33
		// options.
		tag.setStartYear("abc");
		String html = JspPage.render(tag, new MockHttpServletRequest());
		int year = Calendar.getInstance().get(Calendar.YEAR);

		// An unset name is written out literally as "null".
		assertTrue(html, html.contains("<select  name=\"null\"><option  value=\"" + (year - 10) + "\">"));
		assertTrue(html, html.contains("<option  value=\"" + (year + 10) + "\">" + (year + 10) + "</option></select>"));
		assertEquals(21 + 12, html.split("<option").length - 1);
	}

	@Test
	public void needMarksRequiredField() throws Exception {
		assertEquals("<font color='#FF0000'>*</font>", JspPage.render(new NeedTag(), new MockHttpServletRequest()));
	}

	@Test
	public void textShowsFieldOfRowReadOnlyByDefault() throws Exception {
		DataRow row = new DataRow();
		row.addDataElement(new DataElement("NAME", "甲"));
		MockHttpServletRequest request = new MockHttpServletRequest();
		// The tag finds the row under the request attribute named by setName and reads the
		// property column from it.
		request.setAttribute("item", row);
		DataSetTextTag tag = new DataSetTextTag();
		tag.setName("item");
		tag.setProperty("NAME");
		assertEquals("<input type=\"text\" name=\"NAME\" value=\"甲\" readonly>", JspPage.render(tag, request));

		tag.setReadonly(false);
		assertEquals("<input type=\"text\" name=\"NAME\" value=\"甲\">", JspPage.render(tag, request));
	}

}
