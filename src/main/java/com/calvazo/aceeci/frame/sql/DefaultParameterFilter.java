/*
 * Marks a parameter as filtered when its value is null or, cast to String, Common.isNull accepts
 * it.
 */
package com.calvazo.aceeci.frame.sql;

import com.calvazo.aceeci.util.Common;

public class DefaultParameterFilter implements SQLParameterFilter{

	public boolean isFilter(SQLParameter para) {
		if(para.getParameterValue() == null){
			return true;
		}
		return Common.isNull((String)para.getParameterValue());
	}
	

}
