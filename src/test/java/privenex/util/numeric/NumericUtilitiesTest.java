/*
 * Checks NumericUtilities rounding, Brazilian-style and mask or printf formatting, parsing of
 * localized text, and its character and pattern checks. The JVM default locale is set to US for
 * the whole class and restored afterwards.
 */
package privenex.util.numeric;

import static org.junit.jupiter.api.Assertions.*;

import java.text.ParseException;
import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NumericUtilitiesTest {
	private static final Locale BRAZIL = new Locale("pt", "BR");
	/**
	 * The default locale from before the tests, restored by restoreLocale so that other test
	 * classes see it unchanged.
	 */
	private static Locale original;

	// format swaps '.' and ',', so it assumes a default locale that groups with ','.
	@BeforeAll
	static void useEnglishLocale() {
		original = Locale.getDefault();
		Locale.setDefault(Locale.US);
	}

	@AfterAll
	static void restoreLocale() {
		Locale.setDefault(original);
	}

	@Test
	void roundsHalvesUp() {
		// 0.125 is exact in binary, so the expected 0.13 shows rounding half up; half to even
		// would give 0.12.
		assertEquals(0.13, NumericUtilities.round(0.125, 2));
		assertEquals(1.23, NumericUtilities.round(1.234, 2));
		assertEquals(3.0, NumericUtilities.round(2.5, 0));
	}

	@Test
	void formatsWithBrazilianSeparators() {
		assertEquals("1.234,50", NumericUtilities.format(1234.5));
		// With 1 and 3 the result has three decimals; with -1 and -1 it matches the two-decimal
		// default.
		assertEquals("1.234,568", NumericUtilities.format(1234.5678, 1, 3));
		assertEquals("1.234,57", NumericUtilities.format(1234.5678, -1, -1));
	}

	@Test
	void formatsByDigitCountsOrMask() {
		// Digit counts give no grouping and a '.' decimal, with no Brazilian swap; zero decimals
		// rounds 1234.567 to 1235.
		assertEquals("1234.57", NumericUtilities.formatDoubleValue(1234.567, 3, 2));
		assertEquals("1235", NumericUtilities.formatDoubleValue(1234.567, 1, 0));
		// A mask that contains ',' groups thousands in the US style, with no swap.
		assertEquals("1,234.57", NumericUtilities.formatDoubleValue(1234.567, "#,##0.00"));
	}

	@Test
	void masksOfConcurrentCallsDoNotMix() throws InterruptedException {
		// Two threads format with different masks at once; any result other than 2 on this thread
		// would mean the other thread's three-decimal mask got in.
		Thread other = new Thread(() -> {
			for (int i = 0; i < 20000; i++) {
				NumericUtilities.formatDoubleValue(2, "0.000");
			}
		});
		other.start();
		boolean mixed = false;
		for (int i = 0; i < 20000; i++) {
			mixed |= !NumericUtilities.formatDoubleValue(2, "0").equals("2");
		}
		other.join();
		assertFalse(mixed);
	}

	@Test
	void formatsWithAPrintfMask() {
		assertEquals("3.14", NumericUtilities.format("%.2f", 3.14159));
		// Width 8 pads the five characters of 3.142 with three leading spaces.
		assertEquals("   3.142", NumericUtilities.format("%8.3f", 3.14159));
	}

	@Test
	void parsesLocalizedText() throws ParseException {
		// For pt-BR, '.' groups thousands and ',' marks decimals; text without a number throws
		// ParseException.
		assertEquals(1500.0, NumericUtilities.parseLocalized("1.500,00", BRAZIL));
		assertEquals(0.5, NumericUtilities.parseLocalized("0,50", BRAZIL));
		assertThrows(ParseException.class, () -> NumericUtilities.parseLocalized("abc", BRAZIL));
	}

	@Test
	void recognisesBrazilianNumberText() {
		assertTrue(NumericUtilities.verifyBrazilianFloatRepresentation("1500"));
		assertTrue(NumericUtilities.verifyBrazilianFloatRepresentation("1.500,00"));
		assertFalse(NumericUtilities.verifyBrazilianFloatRepresentation("15.00,0"));
		// Plain digits and full grouping with a decimal part are accepted; badly sized groups, and
		// grouping with no decimal part, are refused.
		assertFalse(NumericUtilities.verifyBrazilianFloatRepresentation("1.500"));
		assertFalse(NumericUtilities.verifyBrazilianFloatRepresentation("abc"));
	}

	@Test
	void tellsWhichCharactersComposeNumbers() {
		assertTrue(NumericUtilities.composesInteger('7'));
		assertFalse(NumericUtilities.composesInteger(','));
		// composesFloat accepts both separators, since either one may appear in a number's text.
		assertTrue(NumericUtilities.composesFloat(','));
		assertTrue(NumericUtilities.composesFloat('.'));
		assertFalse(NumericUtilities.composesFloat('x'));
	}
}
