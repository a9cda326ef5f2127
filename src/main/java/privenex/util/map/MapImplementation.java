/*
 * A HashMap that rejects null or wrongly typed keys and values on put and putAll, and turns a
 * missing key on get or remove into NoMappingForKeyRuntimeException instead of a null return.
 * Because put refuses null values, a null from the HashMap lookup is read as an absent key.
 */
package privenex.util.map;

import privenex.util.exceptions.InvalidDataTypeIllegalArgumentRuntimeException;
import privenex.util.exceptions.NoMappingForKeyRuntimeException;
import privenex.util.exceptions.NullIllegalArgumentRuntimeException;

import java.util.HashMap;
import java.util.Iterator;

public abstract class MapImplementation extends HashMap implements Map {
	
	public Object put(Object key, Object value) {
		assertValuesAndTypes(key, value);
		return super.put(key, value);
	}
	
	public final void putAll(java.util.Map t) {
		Iterator iterator = t.entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			// All entries are checked in a first pass before any is copied, so one bad entry
			// leaves the map unchanged.
			assertValuesAndTypes(entry.getKey(), entry.getValue());
		}
		
		super.putAll(t);
	}

	/**
	 * Nulls are tested before types, key before value, so the first failing condition decides
	 * which exception and name are reported.
	 */
	protected final void assertValuesAndTypes(Object key, Object value) {
		if (key == null) throw new NullIllegalArgumentRuntimeException("key");
		if (value == null) throw new NullIllegalArgumentRuntimeException("value");
		if (! getValidKeyType().isInstance(key)) throw new InvalidDataTypeIllegalArgumentRuntimeException("key");
		if (! getValidValueType().isInstance(value)) throw new InvalidDataTypeIllegalArgumentRuntimeException("value");
	}
	
	public Object get(Object key) throws NoMappingForKeyRuntimeException {
		Object result = super.get(key);
		
		if (result == null) throw new NoMappingForKeyRuntimeException(key);
		
		return result;
	}

	public Object remove(Object key) throws NoMappingForKeyRuntimeException {
		Object result = super.remove(key);
		
		if (result == null) throw new NoMappingForKeyRuntimeException(key);
		
		return result;
	}
	
}
