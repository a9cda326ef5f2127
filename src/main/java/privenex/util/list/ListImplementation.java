/*
 * A LinkedList that refuses null elements and elements that are not instances of the class
 * returned by the subclass's getValidType(). The overridden add, addFirst, addLast, addAll and set
 * methods, plus the add and set of the returned list iterator, run the check first and throw a
 * runtime exception, then hand the work to LinkedList.
 */
package privenex.util.list;

import privenex.util.exceptions.InvalidDataTypeIllegalArgumentRuntimeException;
import privenex.util.exceptions.NullIllegalArgumentRuntimeException;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public abstract class ListImplementation extends LinkedList implements List {
	
	/**
	 * Null is tested before type, so a null value always raises the null exception rather than the
	 * data type one.
	 */
	protected final void assertValueAndType(Object value) {
		if (value == null) throw new NullIllegalArgumentRuntimeException("value");
		if (! getValidType().isInstance(value)) throw new InvalidDataTypeIllegalArgumentRuntimeException("value");
	}
	
	protected final void assertValuesAndTypes(Collection c) {
		Iterator iterator = c.iterator();
		
		while (iterator.hasNext()) {
			this.assertValueAndType(iterator.next());
		}
	}

	public void add(int index, Object element) {
		this.assertValueAndType(element);
		super.add(index, element);
	}
	
	public boolean add(Object o) {
		this.assertValueAndType(o);
		return super.add(o);
	}

	/**
	 * Also checks push, offerFirst and offerLast, which LinkedList routes here.
	 */
	public void addFirst(Object o) {
		this.assertValueAndType(o);
		super.addFirst(o);
	}

	public void addLast(Object o) {
		this.assertValueAndType(o);
		super.addLast(o);
	}

	/**
	 * LinkedList's own iterator adds and sets without calling add or set, so elements are checked here.
	 */
	public ListIterator listIterator(int index) {
		final ListIterator iterator = super.listIterator(index);
		
		// Navigation and remove pass straight through; only set and add are checked, against the
		// outer list's valid type.
		return new ListIterator() {
			public boolean hasNext() { return iterator.hasNext(); }
			public Object next() { return iterator.next(); }
			public boolean hasPrevious() { return iterator.hasPrevious(); }
			public Object previous() { return iterator.previous(); }
			public int nextIndex() { return iterator.nextIndex(); }
			public int previousIndex() { return iterator.previousIndex(); }
			public void remove() { iterator.remove(); }
			
			public void set(Object o) {
				assertValueAndType(o);
				iterator.set(o);
			}
			
			public void add(Object o) {
				assertValueAndType(o);
				iterator.add(o);
			}
		};
	}

	public boolean addAll(int index, Collection c) {
		// Every element is checked before super.addAll runs, so one bad element anywhere in the
		// collection leaves the list completely unchanged.
		this.assertValuesAndTypes(c);
		return super.addAll(index, c);
	}
	
	public boolean addAll(Collection c) {
		this.assertValuesAndTypes(c);
		return super.addAll(c);
	}
	
	public Object set(int index, Object element) {
		// The check comes before the replacement, so a rejected element leaves the old one in
		// place.
		this.assertValueAndType(element);
		return super.set(index, element);
	}

}
