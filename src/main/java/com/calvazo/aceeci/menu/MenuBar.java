/*
 * The top-level menus for one user, as a List of Menu with every call forwarded to a private
 * ArrayList. MenuService.loadMenu fills it with root menus in row order, and MenuTag iterates it
 * by index to render the outer list, reaching nested menus through each Menu's children. Order is
 * insertion order, and no method is synchronized.
 */
package com.calvazo.aceeci.menu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class MenuBar<T> implements List<Menu>{
	/**
	 * The only backing store for all overrides, so index order here is the rendering order that
	 * MenuTag uses.
	 */
	private List<Menu> menuBar = new ArrayList<Menu>();

	@Override
	public boolean add(Menu menu) {
		return menuBar.add(menu);
	}

	@Override
	public void add(int index, Menu element) {
		menuBar.add(index, element);
		
	}

	@Override
	public boolean addAll(Collection<? extends Menu> c) {
		return menuBar.addAll(c);
	}

	@Override
	public boolean addAll(int index, Collection<? extends Menu> c) {
		return menuBar.addAll(index, c);
	}

	@Override
	public void clear() {
		menuBar.clear();
	}

	@Override
	public boolean contains(Object o) {
		return menuBar.contains(o);
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return menuBar.containsAll(c);
	}

	@Override
	public Menu get(int index) {
		return menuBar.get(index);
	}

	@Override
	public int indexOf(Object o) {
		return menuBar.indexOf(o);
	}

	@Override
	public boolean isEmpty() {
		return menuBar.isEmpty();
	}

	@Override
	public Iterator<Menu> iterator() {
		return menuBar.iterator();
	}

	@Override
	public int lastIndexOf(Object o) {
		return menuBar.lastIndexOf(o);
	}

	@Override
	public ListIterator<Menu> listIterator() {
		return menuBar.listIterator();
	}

	@Override
	public ListIterator<Menu> listIterator(int index) {
		return menuBar.listIterator(index);
	}

	@Override
	public boolean remove(Object o) {
		return menuBar.remove(o);
	}

	@Override
	public Menu remove(int index) {
		return menuBar.remove(index);
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		return menuBar.removeAll(c);
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		return menuBar.retainAll(c);
	}

	@Override
	public Menu set(int index, Menu element) {
		return menuBar.set(index, element);
	}

	@Override
	public int size() {
		return menuBar.size();
	}

	@Override
	public List<Menu> subList(int fromIndex, int toIndex) {
		// A view onto the backing ArrayList: writes through it change the bar, and later
		// structural changes to the bar invalidate it.
		return menuBar.subList(fromIndex, toIndex);
	}

	@Override
	public Object[] toArray() {
		return menuBar.toArray();
	}

	@Override
	public <T> T[] toArray(T[] a) {
		return menuBar.toArray(a);
	}
	
}
