/*
 * Holds one result row's columns keyed by label in insertion order, plus an id. Adding an existing
 * label replaces the value but keeps its position, and getKeys returns a copy.
 */
package com.calvazo.aceeci.frame.sql;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 结果集中的一行，列按查询顺序保存
 */
public class DataRow {
	private String id;
	private Map<String, DataElement> elements = new LinkedHashMap<String, DataElement>();

	public void addDataElement(DataElement element) {
		elements.put(element.getCloumnName(), element);
	}

	public DataElement getDataElement(String key) {
		return elements.get(key);
	}

	public List<String> getKeys() {
		return new ArrayList<String>(elements.keySet());
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
