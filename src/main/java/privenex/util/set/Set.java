/*
 * A subtype of raw java.util.Set that adds no members of its own.
 */
package privenex.util.set;

public interface Set extends java.util.Set {

}
