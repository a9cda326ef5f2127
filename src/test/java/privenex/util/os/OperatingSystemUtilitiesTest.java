/*
 * Checks the OperatingSystemUtilities path tests and its conversion of Windows paths to Linux
 * ones.
 */
package privenex.util.os;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class OperatingSystemUtilitiesTest {

	@Test
	void recognisesPathNames() {
		assertTrue(OperatingSystemUtilities.isWindowsPathName("C:\\temp"));
		// Leading blanks are ignored, and a lower-case drive letter on its own also counts.
		assertTrue(OperatingSystemUtilities.isWindowsPathName("  d:"));
		assertFalse(OperatingSystemUtilities.isWindowsPathName("/tmp"));
		assertTrue(OperatingSystemUtilities.isPathName("a/b"));
		assertTrue(OperatingSystemUtilities.isPathName("a\\b"));
		assertFalse(OperatingSystemUtilities.isPathName("ab"));
	}

	@Test
	void convertsWindowsPathsToLinuxOnes() {
		// The drive prefix is dropped and backslashes become slashes; paths with forward slashes
		// or with no drive convert the same way.
		assertEquals("/temp/a.txt", OperatingSystemUtilities.convertFromWindowsToLinuxPath("C:\\temp\\a.txt"));
		assertEquals("/temp/", OperatingSystemUtilities.convertFromWindowsToLinuxPath("C:\\temp\\"));
		assertEquals("/temp/a.txt", OperatingSystemUtilities.convertFromWindowsToLinuxPath("C:/temp/a.txt"));
		assertEquals("a/b", OperatingSystemUtilities.convertFromWindowsToLinuxPath("a\\b"));
	}
}
