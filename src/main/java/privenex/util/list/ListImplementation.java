package privenex.util.list;

import privenex.util.exceptions.InvalidDataTypeIllegalArgumentRuntimeException;
import privenex.util.exceptions.NullIllegalArgumentRuntimeException;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A linked list that rejects null elements and elements that are not instances of getValidType().
 */
public abstract class ListImplementation extends LinkedList implements List {
	
	protected final void assertValueAndType(Object value) {
		if (value == null) throw new NullIllegalArgumentRuntimeException("value");
		if (! getValidType().isInstance(value)) throw new InvalidDataTypeIllegalArgumentRuntimeException("value");
	}
	
	/**
	 * Checks every element before any is inserted, so one rejected element leaves the list
	 * unchanged.
	 */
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

	public boolean addAll(int index, Collection c) {
		this.assertValuesAndTypes(c);
		return super.addAll(index, c);
	}
	
	public boolean addAll(Collection c) {
		this.assertValuesAndTypes(c);
		return super.addAll(c);
	}
	
	/**
	 * The replacement is checked before the old element is touched.
	 */
	public Object set(int index, Object element) {
		this.assertValueAndType(element);
		return super.set(index, element);
	}

}
