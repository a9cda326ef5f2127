/*
 * Checks DateUtilities formatting and strict parsing with its default day/month/year pattern, with
 * a given pattern and with a locale's short style.
 */
package privenex.util.date;

import static org.junit.jupiter.api.Assertions.*;

import java.text.ParseException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class DateUtilitiesTest {
	/**
	 * GregorianCalendar counts months from 0, so 2 is March; the 14:30 time shows which outputs
	 * keep the time.
	 */
	private final Date march5 = new GregorianCalendar(2020, 2, 5, 14, 30).getTime();

	@Test
	void formatsAndParsesWithTheDefaultPattern() throws ParseException {
		assertEquals("05/03/2020", DateUtilities.format(march5));
		// The default pattern has no time part, so parsing gives midnight rather than march5.
		assertEquals(new GregorianCalendar(2020, 2, 5).getTime(), DateUtilities.parse("05/03/2020"));
	}

	@Test
	void formatsAndParsesWithAGivenPattern() throws ParseException {
		assertEquals("2020-03-05 14:30", DateUtilities.format(march5, "yyyy-MM-dd HH:mm"));
		assertEquals(march5, DateUtilities.parse("2020-03-05 14:30", "yyyy-MM-dd HH:mm"));
	}

	@Test
	void strictParsingRefusesImpossibleDates() {
		assertThrows(ParseException.class, () -> DateUtilities.parse("31/02/2020"));
	}

	@Test
	void formatsInTheLocaleShortStyle() {
		assertEquals("05/03/2020 14:30", DateUtilities.format(march5, new Locale("pt", "BR")));
		// Only the leading date part of the US short style is checked.
		assertTrue(DateUtilities.format(march5, Locale.US).startsWith("3/5/20"));
	}
}
