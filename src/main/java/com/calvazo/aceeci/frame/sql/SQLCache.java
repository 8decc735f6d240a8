/*
 * A process-wide cache behind SQLBuilder with two levels: parsed XML roots by file path, and
 * statement text by element and id. Reads and writes go through synchronized instance methods on
 * the single instance, and SqlNotFoundException signals an unknown id. Elements marked debug are
 * kept in neither map.
 */
package com.calvazo.aceeci.frame.sql;

import com.calvazo.aceeci.frame.sql.exception.SqlNotFoundException;
import com.calvazo.aceeci.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class SQLCache {
	private Map<String, XmlElement> fileCache = new HashMap<String, XmlElement>();
	/**
	 * Statement text per element, keyed by id and filled lazily by getSql.
	 */
	private Map<XmlElement, HashMap<String, String>> sqlCache = new HashMap<XmlElement, HashMap<String,String>>();
	private static SQLCache cache = null;
	private SQLCache(){}
	
	public static SQLCache getInstance(){
		if (cache == null){
			cache = new SQLCache();
		}
		
		return cache;
	}
	
	public synchronized boolean containsFile(String xmlPath){
		return fileCache.containsKey(xmlPath);
	}
	
	public synchronized XmlElement getXmlElement(String xmlPath){
		return fileCache.get(xmlPath);
	}
	
	public synchronized void setXmlElement(String xmlPath,XmlElement element){
		// Files with debug="true" are never stored, nor is their SQL text, so each SQLBuilder rereads
		// them and edits show up without a restart.
		if (!isDebug(element)){
			fileCache.put(xmlPath, element);
		}
	}
	
	private static boolean isDebug(XmlElement element){
		return "true".equals(element.getAttribute("debug"));
	}
	
	/**
	 * Returns cached text when present; otherwise scans the elements that element.iterator()
	 * yields for one whose id attribute equals id, stores its node text and returns it. For a
	 * debug element the id map is a fresh local one, so the stored text is discarded.
	 */
	public synchronized String getSql(XmlElement element,String id){
		HashMap<String, String> cache = null;
		
		if (sqlCache.containsKey(element)){
			cache = sqlCache.get(element);
			if (cache.containsKey(id)){
				return cache.get(id);
			}
		}else{
			cache = new HashMap<String, String>();
			if (!isDebug(element)){
				sqlCache.put(element, cache);
			}
		}
		
		Iterator<XmlElement> iterator = element.iterator();
		while(iterator.hasNext()){
			XmlElement cElement = iterator.next();
			if(cElement.getAttribute("id").equals(id)){
				String sql = cElement.getNodeText(); 
				cache.put(id, sql);
				return sql;
			}
		}

		throw new SqlNotFoundException("没有找到指定的SQL");
	}

}
