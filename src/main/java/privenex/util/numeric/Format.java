/*
 * String.format applies the stored mask in the default locale, so the decimal separator follows
 * that locale.
 */
package privenex.util.numeric;

/**
 * Formats a number with a printf-style mask such as "%.2f", through java.util.Formatter.
 */
public class Format {
	private String mask;

	public Format(String mask) {
		this.mask = mask;
	}

	public String format(double value) {
		return String.format(mask, value);
	}
}
