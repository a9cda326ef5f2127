package privenex.util.validator;

import java.util.Date;

public interface DateTimeValidator extends Validator {
	/**
	 * Used when no format is given; day precedes month.
	 */
	public static final String DEFAULT_FORMAT = "dd/MM/yyyy hh:mm:ss";
	
	public boolean validate(Date date);
}
