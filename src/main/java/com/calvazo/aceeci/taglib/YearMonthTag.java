/*
 * Renders two HTML select lists, one of years and one of the twelve months, from attributes set
 * through the setters before doStartTag runs. The year range comes from startYear and endYear,
 * each falling back to ten years before or after the current year when blank or not an integer.
 * Both lists may open with an all option valued -1, and the option whose value equals yearValue or
 * monthValue is marked selected. The markup is built in one StringBuilder and printed at the end.
 */
package com.calvazo.aceeci.taglib;

import com.calvazo.aceeci.util.Common;

import java.util.Calendar;

import javax.servlet.jsp.JspException;

public class YearMonthTag extends AceeciTag {

	private static final long serialVersionUID = 10200908191511L;

	/**
	 * Flags passed to getDefaultYear to choose the lower or upper default bound.
	 */
	public static final int START_YEAR = 0;
	public static final int END_YEAR = 1;
	
	private String yearName;
	private String monthName;
	private String yearValue;
	private String monthValue;
	private String startYear;
	private String endYear;
	/**
	 * Only the exact string "true" adds the -1 option to both lists; any other value, including
	 * "TRUE", leaves it out.
	 */
	private String isAddAll = "true";
	/**
	 * Placed verbatim into the onchange attribute of the year select when not blank, not into an
	 * onblur attribute.
	 */
	private String yearBlur;
	private String monthBlur;
	
	public int doStartTag() throws JspException {
		
		int start = 0;
		if (!Common.isNull(startYear)) {
			try {
				start = Integer.parseInt(startYear);
			} catch(NumberFormatException e) {
				// A value such as "20x0" is not an integer, so the lower bound falls back to the
				// current year minus 10.
				start = this.getDefaultYear(START_YEAR);
			}
		} else {
			start = this.getDefaultYear(START_YEAR);
		}
		
		int end = 0;
		if (!Common.isNull(endYear)) {
			try {
				end = Integer.parseInt(endYear);
			} catch(NumberFormatException e) {
				// Same fallback as for the start year, here the current year plus 10.
				end = this.getDefaultYear(END_YEAR);
			}
		} else {
			end = this.getDefaultYear(END_YEAR);
		}
		
		StringBuilder text = new StringBuilder();
		
		//年
		text.append("<select ");
		text.append(TagUtils.setAttribute("name", yearName));
		if (!Common.isNull(yearBlur)) {
			text.append(TagUtils.setAttribute("onchange", yearBlur));
		}
		text.append(">");
		
		if (!Common.isNull(isAddAll) && isAddAll.equals("true")) {
			text.append("<option ");
			text.append(TagUtils.setAttribute("value", "-1"));
			text.append(">全部</option>");
		}
		
		// The end year is inclusive: with 2010 and 2013 the options are 2010 to 2013; if end is
		// below start, no year options appear.
		for (int i = start; i <= end; i++) {
			text.append("<option ");
			text.append(TagUtils.setAttribute("value", String.valueOf(i)));
			// The match is on the string form, so a yearValue of "02010" or " 2010" selects no
			// option.
			if (!Common.isNull(yearValue)) {
				if (String.valueOf(i).equals(yearValue)) {
					text.append(TagUtils.setAttribute("selected", "selected"));
				}
			}
			text.append(">");
			text.append(String.valueOf(i));
			text.append("</option>");
		}
		text.append("</select>");
		//月
		text.append("<select ");
		text.append(TagUtils.setAttribute("name", monthName));
		if (!Common.isNull(monthBlur)) {
			text.append(TagUtils.setAttribute("onchange", monthBlur));
		}
		text.append(">");
		
		if (!Common.isNull(isAddAll) && isAddAll.equals("true")) {
			text.append("<option ");
			text.append(TagUtils.setAttribute("value", "-1"));
			text.append(">全部</option>");
		}
		
		for (int i = 1; i <= 12; i++) {
			text.append("<option ");
			// The option value comes from Common.fillText with width 2 and fill "0"; monthValue is
			// compared against this exact string, both for selection and as the shown text.
			String value = Common.fillText(String.valueOf(i), 2, "0", 0);
			text.append(TagUtils.setAttribute("value", value));
			if (!Common.isNull(monthValue)) {
				if (value.equals(monthValue)) {
					text.append(TagUtils.setAttribute("selected", "selected"));
				}
			}
			text.append(">");
			text.append(value);
			text.append("</option>");
		}
		text.append("</select>");
		
		// All markup for both selects is written in this single print call.
		TagUtils.print(pageContext.getOut(), text.toString());
		
		return SKIP_BODY;
	}

	/**
	 * Returns the current year minus 10 for START_YEAR and plus 10 for any other flag, so the
	 * default span covers 21 years.
	 */
	private int getDefaultYear(int flag) {
		Calendar now = Calendar.getInstance();
		
		int currentYear = now.get(Calendar.YEAR);
		if (flag == START_YEAR)
			return (currentYear - 10);
		else
			return (currentYear + 10);
	}
	
	public String getYearName() {
		return yearName;
	}

	public void setYearName(String yearName) {
		this.yearName = yearName;
	}

	public String getMonthName() {
		return monthName;
	}

	public void setMonthName(String monthName) {
		this.monthName = monthName;
	}

	public String getYearValue() {
		return yearValue;
	}

	public void setYearValue(String yearValue) {
		this.yearValue = yearValue;
	}

	public String getMonthValue() {
		return monthValue;
	}

	public void setMonthValue(String monthValue) {
		this.monthValue = monthValue;
	}

	public String getStartYear() {
		return startYear;
	}

	public void setStartYear(String startYear) {
		this.startYear = startYear;
	}

	public String getEndYear() {
		return endYear;
	}

	public void setEndYear(String endYear) {
		this.endYear = endYear;
	}

	public String getIsAddAll() {
		return isAddAll;
	}

	public void setIsAddAll(String isAddAll) {
		this.isAddAll = isAddAll;
	}

	public String getYearBlur() {
		return yearBlur;
	}

	public void setYearBlur(String yearBlur) {
		this.yearBlur = yearBlur;
	}

	public String getMonthBlur() {
		return monthBlur;
	}

	public void setMonthBlur(String monthBlur) {
		this.monthBlur = monthBlur;
	}

}
