/*
 * A raw java.util.List extended with a getter for the class its elements should belong to.
 */
package privenex.util.list;

public interface List extends java.util.List {
	
	public Class getValidType();
	
}
