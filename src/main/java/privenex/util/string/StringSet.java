/*
 * Declares a set of strings whose membership test can optionally ignore letter case.
 */
package privenex.util.string;

import privenex.util.set.Set;

public interface StringSet extends Set {
	boolean contains(boolean ignoreCase, String element);
}
