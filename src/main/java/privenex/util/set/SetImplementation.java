/*
 * A HashSet that rejects null elements and elements not matching getValidType() on add and addAll.
 * Both are final, so subclasses can only choose the accepted type, not skip the check.
 */
package privenex.util.set;

import privenex.util.exceptions.InvalidDataTypeIllegalArgumentRuntimeException;
import privenex.util.exceptions.NullIllegalArgumentRuntimeException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public abstract class SetImplementation extends HashSet implements Set {
	
	public abstract Class getValidType();

	public final boolean add(Object o) {
		assertValueAndType(o);
		return super.add(o);
	}
	
	public final boolean addAll(Collection c) {
		// The whole collection is checked first, so a bad element leaves the set unchanged.
		assertValuesAndTypes(c);
		return super.addAll(c);
	}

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
	
}
