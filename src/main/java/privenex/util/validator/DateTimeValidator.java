package privenex.util.validator;

import java.util.Date;

public interface DateTimeValidator extends Validator {
	/**
	 * Used when no format is given; day precedes month, and the hour runs 0 to 23.
	 */
	public static final String DEFAULT_FORMAT = "dd/MM/yyyy HH:mm:ss";
	
	public boolean validate(Date date);
}
