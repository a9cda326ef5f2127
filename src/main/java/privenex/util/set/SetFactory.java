/*
 * Creates a Set through fabricate(); each implementation picks the concrete type.
 */
package privenex.util.set;

public interface SetFactory {
	
	public Set fabricate();
	
}
