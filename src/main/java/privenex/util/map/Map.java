/*
 * A raw java.util.Map exposing its valid key and value types, whose get may throw
 * NoMappingForKeyRuntimeException.
 */
package privenex.util.map;

import privenex.util.exceptions.NoMappingForKeyRuntimeException;

public interface Map extends java.util.Map {

	public abstract Object get(Object key) throws NoMappingForKeyRuntimeException;

	public abstract Class getValidKeyType();

	public abstract Class getValidValueType();

}
