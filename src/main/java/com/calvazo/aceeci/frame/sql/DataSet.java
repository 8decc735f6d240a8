/*
 * A List of DataRow objects that forwards every List call to one private ArrayList and adds a
 * lookup of a row by its id. MenuDao's executeQuery returns one, and MenuService walks it with
 * iterator() to build menus. Order is insertion order, duplicates and nulls are kept as ArrayList
 * keeps them, and no method is synchronized.
 */
package com.calvazo.aceeci.frame.sql;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class DataSet<T> implements List<DataRow>{
	/**
	 * The only backing store: every override below reads or changes this list, so the set's
	 * contents are exactly its contents.
	 */
	private List<DataRow> dataRows = new ArrayList<DataRow>();
	
	@Override
	public boolean add(DataRow o) {
		return dataRows.add(o);
	}

	@Override
	public void add(int index, DataRow element) {
		dataRows.add(index, element);
	}

	@Override
	public boolean addAll(Collection<? extends DataRow> c) {
		return dataRows.addAll(c);
	}

	@Override
	public boolean addAll(int index, Collection<? extends DataRow> c) {
		return dataRows.addAll(index, c);
	}

	@Override
	public void clear() {
		dataRows.clear();

	}

	@Override
	public boolean contains(Object o) {
		return dataRows.contains(o);
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return dataRows.containsAll(c);
	}

	@Override
	public DataRow get(int index) {
		return dataRows.get(index);
	}

	@Override
	public int indexOf(Object o) {
		return dataRows.indexOf(o);
	}

	@Override
	public boolean isEmpty() {
		return dataRows.isEmpty();
	}

	@Override
	public Iterator<DataRow> iterator() {
		return dataRows.iterator();
	}

	@Override
	public int lastIndexOf(Object o) {
		return dataRows.lastIndexOf(o);
	}

	@Override
	public ListIterator<DataRow> listIterator() {
		return dataRows.listIterator();
	}

	@Override
	public ListIterator<DataRow> listIterator(int index) {
		return dataRows.listIterator(index);
	}

	@Override
	public boolean remove(Object o) {
		return dataRows.remove(o);
	}

	@Override
	public DataRow remove(int index) {
		return dataRows.remove(index);
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		return dataRows.removeAll(c);
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		return dataRows.retainAll(c);
	}

	@Override
	public DataRow set(int index, DataRow element) {
		return dataRows.set(index, element);
	}

	@Override
	public int size() {
		return dataRows.size();
	}

	@Override
	public List<DataRow> subList(int fromIndex, int toIndex) {
		// Returns the ArrayList's view, so changes made through it change this set, and structural
		// changes made to the set afterwards invalidate the view.
		return dataRows.subList(fromIndex, toIndex);
	}

	@Override
	public Object[] toArray() {
		return dataRows.toArray();
	}

	@Override
	public <T> T[] toArray(T[] a) {
		return dataRows.toArray(a);
	}
	
	/**
	 * Scans in list order and returns the first row whose getId() equals key, or null when none
	 * does; with duplicate ids, the later rows are never reached.
	 */
	public DataRow findRow(String key){
		for (DataRow row : dataRows) {
			if(row.getId().equals(key)){
				return row;
			}
		}
		
		return null;
	}

}
