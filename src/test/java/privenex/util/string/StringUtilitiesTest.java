/*
 * Exercises the static text helpers of StringUtilities by feeding each one a fixed input and
 * comparing the exact output. The cases cover accent stripping and character filtering, padding to
 * a width, replacing the first versus every match, the indented cause chain built for nested
 * throwables, and quote removal, including null and empty input.
 */
package privenex.util.string;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StringUtilitiesTest {

	@Test
	void removesAccentsAndFiltersCharacters() {
		assertEquals("Acao e Icone", StringUtilities.removeAccents("A\u00e7\u00e3o \u00e9 \u00cdcone"));
		// The ç is dropped rather than turned into c, so this filter does not strip accents first.
		assertEquals("aBc", StringUtilities.filterNonAlphabeticCharacters("a1-B c\u00e7"));
		assertEquals("a1Bc", StringUtilities.filterNonAlphanumericCharacters("a1-B c"));
		assertEquals("12", StringUtilities.filterNonNumericCharacters("a1-B2"));
		assertEquals("12", StringUtilities.removeNonNumericCharacter("a1-B2"));
	}

	@Test
	void padsOnEitherSideWithoutTruncating() {
		// A side argument of 0 pads on the left and 1 pads on the right; "42" gains three fill
		// characters to reach width 5.
		assertEquals("00042", StringUtilities.formatAlignment("42", 0, "0", 5));
		assertEquals("42   ", StringUtilities.formatAlignment("42", 1, " ", 5));
		// Input longer than the width comes back whole instead of being cut to 5 characters.
		assertEquals("123456", StringUtilities.formatAlignment("123456", 0, "0", 5));
	}

	@Test
	void replacesFirstOrAllOccurrences() {
		assertEquals("a+b-c", StringUtilities.replaceFirstOccurrence("a-b-c", "-", "+"));
		assertEquals("abc", StringUtilities.replaceFirstOccurrence("abc", "-", "+"));
		assertEquals("a+b+c", StringUtilities.replaceAllOccurrences("a-b-c", "-", "+"));
	}

	@Test
	void causeStackTraceIndentsEachCause() {
		Exception exception = new Exception("outer", new IllegalStateException("inner", new Error("root")));

		String trace = StringUtilities.getCauseStackTrace(exception, "");

		assertTrue(trace.startsWith("at "));
		assertTrue(trace.contains("Caused by the exception:\n\tat "));
		// Each deeper cause is indented by one more tab, so the second cause header has one tab
		// and its frames have two.
		assertTrue(trace.contains("\tCaused by the exception:\n\t\tat "));
	}

	@Test
	void removesOneQuoteAtEachEnd() {
		assertEquals("x", StringUtilities.removeDoubleQuotes("\"x\""));
		// Only one quote is removed from each end, so one of the two leading quotes remains.
		assertEquals("\"x", StringUtilities.removeDoubleQuotes("\"\"x\""));
		assertNull(StringUtilities.removeDoubleQuotes(null));
		assertEquals("", StringUtilities.removeDoubleQuotes(""));
	}
}
