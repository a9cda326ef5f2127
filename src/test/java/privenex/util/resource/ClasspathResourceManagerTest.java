/*
 * Checks ClasspathResourceManager against a test settings bundle: plain, boolean, integer and
 * class-valued settings, a message, and classpath resources read as text, as bytes or as a stream.
 */
package privenex.util.resource;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import privenex.util.exceptions.CouldNotFindResourceRuntimeException;

class ClasspathResourceManagerTest {
	private final ClasspathResourceManager manager = new ClasspathResourceManager("settings");

	@Test
	void readsSettingsAndMessages() {
		assertEquals("messages", manager.getSetting("message_bundle_name"));
		assertEquals("Welcome to the library", manager.getMessage("welcome"));
		assertTrue(manager.getBooleanSetting("debug"));
		assertFalse(manager.getBooleanSetting("verbose"));
		assertEquals(8, manager.getIntegerSetting("max_connections"));
	}

	@Test
	void loadsTheClassThatASettingNames() {
		// The setting's text is loaded as a class, giving the Class object itself.
		assertEquals(ArrayList.class, manager.getSettingAsClass("list_class"));
		CouldNotFindResourceRuntimeException missing = assertThrows(CouldNotFindResourceRuntimeException.class,
				() -> manager.getSettingAsClass("missing_class"));
		// When the class cannot be loaded, the exception carries the setting key as its message.
		assertEquals("missing_class", missing.getMessage());
	}

	@Test
	void readsResourcesFromTheClasspath() {
		// The trailing newline shows that the text comes back untrimmed.
		assertEquals("resource text\n", manager.getResourceAsString("/name.txt"));
		assertArrayEquals("resource text\n".getBytes(), manager.getResourceAsByteVector("/name.txt"));
		// A missing resource throws at once instead of returning null.
		assertThrows(CouldNotFindResourceRuntimeException.class, () -> manager.getResourceAsStream("/missing.txt"));
	}
}
