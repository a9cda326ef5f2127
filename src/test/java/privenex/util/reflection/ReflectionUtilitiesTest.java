/*
 * Checks that ReflectionUtilities.call finds a public method from a prefix joined to a name,
 * ignoring case, and how it reports a failing method and a missing one.
 */
package privenex.util.reflection;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ReflectionUtilitiesTest {

	public static class Target {
		/**
		 * Counts calls to fail, which proves the method actually ran exactly once.
		 */
		int failures;

		public String getName() {
			return "target";
		}

		public String greet(String who) {
			return "hello " + who;
		}

		public void fail() {
			failures++;
			throw new IllegalStateException("boom");
		}
	}

	private static final Class[] NO_TYPES = new Class[0];
	private static final Object[] NO_ARGS = new Object[0];

	@Test
	void callsByExactNameOrIgnoringCase() throws Exception {
		Target target = new Target();

		assertEquals("target", ReflectionUtilities.call(target, "get", "Name", NO_TYPES, NO_ARGS));
		// An empty prefix with GREET still finds greet, so the name is matched regardless of case.
		assertEquals("hello you", ReflectionUtilities.call(target, "", "GREET", new Class[] {String.class}, new Object[] {"you"}));
	}

	@Test
	void anExceptionOfTheCalledMethodArrivesWithItsCause() {
		Target target = new Target();
		// The IllegalStateException from fail arrives wrapped in the library's RuntimeException,
		// with the original exception itself as the cause.
		privenex.util.exceptions.RuntimeException thrown = assertThrows(privenex.util.exceptions.RuntimeException.class,
				() -> ReflectionUtilities.call(target, "", "fail", NO_TYPES, NO_ARGS));

		assertInstanceOf(IllegalStateException.class, thrown.getCause());
		assertEquals("boom", thrown.getCause().getMessage());
		assertEquals(1, target.failures);
	}

	@Test
	void noMatchingMethodThrowsNoSuchMethodException() {
		// There is no getAge, so the checked NoSuchMethodException reaches the caller unwrapped.
		assertThrows(NoSuchMethodException.class, () -> ReflectionUtilities.call(new Target(), "get", "Age", NO_TYPES, NO_ARGS));
	}
}
