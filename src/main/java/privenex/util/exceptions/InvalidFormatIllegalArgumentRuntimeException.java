/*
 * Unchecked argument error whose message quotes the rejected value and the wanted format.
 */
package privenex.util.exceptions;

public class InvalidFormatIllegalArgumentRuntimeException extends IllegalArgumentRuntimeException
{	
	public InvalidFormatIllegalArgumentRuntimeException(String value, String desiredFormat)
	{
		super(getMessage(value, desiredFormat) + ".");
	}

	/**
	 * Only the cause's message is appended after a colon; the cause itself is not attached, so
	 * getCause() returns null.
	 */
	public InvalidFormatIllegalArgumentRuntimeException(String value, String desiredFormat, Throwable cause)
	{
		super(getMessage(value, desiredFormat) + ": " + cause.getMessage());
	}
	
	private static String getMessage(String value, String desiredFormat)
	{
		return "The value '" + value + "' could not be parsed to the '" + desiredFormat + "' format";
	}
}
