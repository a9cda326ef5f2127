/*
 * Checks and normalizes date-time strings by parsing them with DateUtilities against a pattern,
 * which defaults to DEFAULT_FORMAT when none is given. One shared instance is handed out by
 * getInstance. A string is valid exactly when parsing throws no ParseException. Formatting parses
 * the value and then renders it again in the same pattern, returning the input unchanged if
 * parsing fails.
 */
package privenex.util.validator;

import privenex.util.date.DateUtilities;
import privenex.util.string.StringUtilities;

import java.text.ParseException;
import java.util.Date;

/**
 * Implements the default {@code Date} validation of the default format.
 *
 */
public final class DateTimeValidatorImplementation extends AbstractValidator implements DateTimeValidator {
	
	private static DateTimeValidatorImplementation date = new DateTimeValidatorImplementation();

	private DateTimeValidatorImplementation() {
		super();
	}
	
	@Override
	public boolean validate(String date, String format) {
	    try {
	     	DateUtilities.parse(date, format);
	        return true;
	    } catch (ParseException e) {
	        return false;
	    }
	}
	
	@Override
	public String format(String value) {
		return format(value, DEFAULT_FORMAT);
	}

    public static DateTimeValidatorImplementation getInstance() {
        return date;
    }
    
    @Override
    public String raw(String value) {
     	// Keeps only the digits, so "31/12/2020 10:00:00" gives "31122020100000".
     	return StringUtilities.removeNonNumericCharacter(value);
    }

	@Override
	public boolean validate(String value) {
		return validate(value, DEFAULT_FORMAT); 
	}

	@Override
	public String format(String value, String format) {
	    Date d;
		try {
			d = DateUtilities.parse(value, format);
		} catch (ParseException e) {
			return value;
		}
	    return DateUtilities.format(d, format);  
	}

	public boolean validate(Date date) {
		return true;
	}
}
