/*
 * Checks the singleton validators. CPF and PisPasep accept a number with a correct last digit,
 * reject the same number with that digit changed, and convert between digit-only and punctuated
 * forms. DateTimeValidatorImplementation checks text against a default day/month/year 24-hour
 * pattern or against a pattern passed in.
 */
package privenex.util.validator;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ValidatorsTest {

	@Test
	void cpfValidatesFormatsAndStrips() {
		CPF cpf = CPF.getInstance();

		assertTrue(cpf.validate("529.982.247-25"));
		assertEquals("529.982.247-25", cpf.format("52998224725"));
		assertEquals("52998224725", cpf.raw("529.982.247-25"));
		assertFalse(cpf.validate("529.982.247-26"));
		// A missing digit fails even though the punctuation is in place.
		assertFalse(cpf.validate("529.982.247-2"));
	}

	@Test
	void pisPasepValidatesAndFormats() {
		PisPasep pis = PisPasep.getInstance();

		assertTrue(pis.validate("120.54482.02-3"));
		assertTrue(pis.validate("123.00000.00-0"));
		assertFalse(pis.validate("120.54482.02-4"));
		assertFalse(pis.validate("000.00000.00-0"));
		assertEquals("120.54482.02-3", pis.format("12054482023"));
	}

	@Test
	void dateTimeTextIsValidatedInTwentyFourHours() {
		DateTimeValidatorImplementation validator = DateTimeValidatorImplementation.getInstance();

		assertTrue(validator.validate("31/12/2020 15:30:00"));
		// February 31 is rejected, so parsing is strict and does not roll over into March.
		assertFalse(validator.validate("31/02/2020 10:00:00"));
		assertTrue(validator.validate("2020-12-31", "yyyy-MM-dd"));
		assertFalse(validator.validate("31/12/2020", "yyyy-MM-dd"));
	}

	@Test
	void dateTimeFormatNormalisesValidText() {
		DateTimeValidatorImplementation validator = DateTimeValidatorImplementation.getInstance();

		// Single-digit fields are padded to two digits, while text that fails validation is
		// returned unchanged.
		assertEquals("01/02/2020 15:04:05", validator.format("1/2/2020 15:4:5"));
		assertEquals("not a date", validator.format("not a date"));
	}
}
