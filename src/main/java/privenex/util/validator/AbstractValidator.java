/*
 * Supplies the two-argument Validator methods by ignoring the mask and delegating to the
 * one-argument forms.
 */
package privenex.util.validator;

public abstract class AbstractValidator implements Validator {
	public abstract boolean validate(String value);
	public abstract String format(String value);
	public abstract String raw(String value);
	
	public String format(String value, String mask) {
		return format(value);
	}
	
	public boolean validate(String value, String mask) {
		return validate(value);
	}
}
