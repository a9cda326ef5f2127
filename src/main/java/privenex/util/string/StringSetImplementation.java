/*
 * Holds a set of strings, filled from an array or through add, and tests membership by scanning
 * every element in turn, optionally ignoring letter case.
 */
package privenex.util.string;

import privenex.util.set.SetImplementation;

import java.util.Iterator;

public class StringSetImplementation extends SetImplementation implements StringSet {
	
	public StringSetImplementation() {
		super();
	}
	
	public StringSetImplementation(String[] array) {
		super();
		
		for (int i = 0; i < array.length; i++) {
			add(array[i]);
		}
	}

	public final Class getValidType() {
		return String.class;
	}
	
	public final boolean contains(boolean ignoreCase, String element) {
		//particular implementation for string set.
		Iterator i = iterator();
		while (i.hasNext()) {
			String str = (String) i.next();
			// Because && binds tighter than ||, an exact match succeeds whether or not ignoreCase
			// is set.
			if (ignoreCase && str.equalsIgnoreCase(element) || str.equals(element)) {
				return true;
			}
		}
		return false;
	}
}
