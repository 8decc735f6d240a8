/*
 * Decides whether an SQL fragment can be used with the parameters at hand, and strips its bracket
 * markers.
 */
package com.calvazo.aceeci.frame.sql;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLFilterStatement {
	private String sql;
	/**
	 * 根据参数过滤sql语句中的无用语句
	 * @param sql
	 */
	public SQLFilterStatement(String sql) {
		this.sql=sql;
	}
	
	public String getNewSql(HashMap<String,SQLParameter> paras){
		Pattern p = Pattern.compile("@[\\w]*");    
		Matcher m = p.matcher(sql);
		
		String resultSql=sql;
		while(m.find()){
			String s=m.group();
			if(!paras.containsKey(s)){
				return "";
			}
		}
		resultSql=resultSql.replace("[", "");
		resultSql=resultSql.replace("]", "");
		return resultSql;
	}
}
