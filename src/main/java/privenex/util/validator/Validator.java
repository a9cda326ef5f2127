/*
 * Contract for checking values, formatting them for display and stripping them to raw form,
 * optionally guided by a mask.
 */
package privenex.util.validator;

/**
 * Interface for data validation and formatting.
 *
 */
public interface Validator {
	
	public boolean validate(String value);
	public String format(String value);
	public String raw(String value);
	
	public String format(String value, String mask);
	public boolean validate(String value, String mask);
}
