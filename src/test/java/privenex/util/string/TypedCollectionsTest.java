/*
 * Checks that the typed collections admit only their element type. StringList and
 * StringSetImplementation accept only non-null strings, and ConnectionManagerMap accepts only
 * string keys with ConnectionManager values. Null is refused with
 * NullIllegalArgumentRuntimeException and a wrong type with
 * InvalidDataTypeIllegalArgumentRuntimeException on every insertion route, including deque methods
 * and list iterators. A refused batch leaves the collection as it was. The map also throws
 * NoMappingForKeyRuntimeException, naming the key, when an absent key is looked up or removed,
 * instead of returning null.
 */
package privenex.util.string;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import privenex.util.database.ConnectionManager;
import privenex.util.database.ConnectionManagerMap;
import privenex.util.exceptions.InvalidDataTypeIllegalArgumentRuntimeException;
import privenex.util.exceptions.NoMappingForKeyRuntimeException;
import privenex.util.exceptions.NullIllegalArgumentRuntimeException;

class TypedCollectionsTest {

	@Test
	void stringListJoinsItsElements() {
		StringList list = new StringList();
		list.addAll(Arrays.asList("a", "b", "c"));

		// With no argument the separator is a comma followed by a space; a given separator is also
		// followed by a space.
		assertEquals("a, b, c", list.getListAsString());
		assertEquals("a; b; c", list.getListAsString(";"));
	}

	@Test
	void stringSetMatchesCaseOnlyWhenAsked() {
		StringSetImplementation set = new StringSetImplementation(new String[] {"Alpha"});

		// The boolean selects case-insensitive matching; false demands an exact match.
		assertTrue(set.contains(false, "Alpha"));
		assertFalse(set.contains(false, "alpha"));
		assertTrue(set.contains(true, "alpha"));
		assertFalse(set.contains(true, "beta"));
	}

	@Test
	void badElementsAreRefusedAndLeaveTheCollectionUnchanged() {
		StringList list = new StringList();
		list.add("kept");
		assertThrows(NullIllegalArgumentRuntimeException.class, () -> list.add(null));
		assertThrows(InvalidDataTypeIllegalArgumentRuntimeException.class, () -> list.add(1));
		// "a" comes before the bad element yet is not kept, as the check below shows, so addAll
		// validates the whole batch before adding anything.
		assertThrows(InvalidDataTypeIllegalArgumentRuntimeException.class, () -> list.addAll(Arrays.asList("a", 2)));
		assertThrows(NullIllegalArgumentRuntimeException.class, () -> list.push(null));
		assertThrows(InvalidDataTypeIllegalArgumentRuntimeException.class, () -> list.addLast(3));
		assertThrows(InvalidDataTypeIllegalArgumentRuntimeException.class, () -> list.listIterator().add(4));
		assertThrows(NullIllegalArgumentRuntimeException.class, () -> list.listIterator(1).set(null));
		assertEquals(Arrays.asList("kept"), list);

		StringSetImplementation set = new StringSetImplementation();
		assertThrows(NullIllegalArgumentRuntimeException.class, () -> set.add(null));
		assertThrows(InvalidDataTypeIllegalArgumentRuntimeException.class, () -> set.addAll(Arrays.asList("a", 2)));
		assertTrue(set.isEmpty());
	}

	@Test
	void typedMapRefusesWrongKeysAndThrowsForMissingOnes() {
		ConnectionManagerMap map = new ConnectionManagerMap();
		// The manager is built from nulls because only its identity matters here, as assertSame
		// checks.
		ConnectionManager manager = new ConnectionManager(null, null, null);

		assertThrows(InvalidDataTypeIllegalArgumentRuntimeException.class, () -> map.put(1, manager));
		assertThrows(InvalidDataTypeIllegalArgumentRuntimeException.class, () -> map.put("main", "not a manager"));
		map.put("main", manager);
		assertSame(manager, map.get("main"));

		NoMappingForKeyRuntimeException missing = assertThrows(NoMappingForKeyRuntimeException.class, () -> map.get("other"));
		assertTrue(missing.getMessage().contains("other"));
		assertSame(manager, map.remove("main"));
		// Once removed, the key is gone, so a second remove throws instead of returning null.
		assertThrows(NoMappingForKeyRuntimeException.class, () -> map.remove("main"));
	}
}
