package privenex.util.string;

/**
 * Utility class with support for specific to work with 
 * {@link String} objects.
 *
 */
public final class StringUtilities {
    /**
     * Line separator used by the utilities.
     */
    public static final String LINE_SEPARATOR = "\n";
    
    /**
     * Values of the dir argument of formatAlignment; any other value returns the string unpadded.
     */
    private static final int ALIGN_RIGHT = 0;
    private static final int ALIGN_LEFT = 1;
    
    private StringUtilities() {
        super();
    }
    
    /**
     * Removes the accents of the valid parameter string.
     * 
     * @param value The value with accents.
     * @return the string without the accents.
     */
    public static String removeAccents(String value) {
        // Both tables are parallel by position and must keep equal length; characters not listed
        // pass through unchanged.
        String withAccents = "\u00e1\u00c1\u00e0\u00c0\u00e3\u00c3\u00e9\u00c9\u00ed\u00cd\u00f3\u00d3\u00fa\u00da\u00f5\u00d5\u00c7\u00e7\u00e2\u00c2\u00ea\u00ca\u00ee\u00ce\u00f4\u00d4\u00fb\u00db";
        String withoutAccents = "aAaAaAeEiIoOuUoOCcaAeEiIoOuU";
        
        char[] values = value.toCharArray();
        for (int i = 0; i < value.length(); i++) {
            int index = withAccents.indexOf(values[i]);
            if (index != -1) {
                values[i] = withoutAccents.charAt(index);
            }  
        }
        return new String(values);
	}
	/**
	 * @param value String to parse.
	 * @return The string without non numeric characters.
	 */
	public static String removeNonNumericCharacter(String value) {
	    // Keeps ASCII digits only; empty or digit-free input yields an empty string.
	    return value.replaceAll("[^0-9]", "");
	}
	
	/**
	 * @param value String to filter.
	 * @return The string with only alphabetic characters.
	 */
	public static String filterNonAlphabeticCharacters(String value) {
		// Keeps ASCII letters only, so accented letters are dropped; call removeAccents first to
		// keep their base letters.
		return value.replaceAll("[^a-zA-Z]", "");
	}
	
    /**
     * @param value String to filter.
     * @return The string with only alphanumeric characters.
     */
    public static String filterNonAlphanumericCharacters(String value) {
        return value.replaceAll("[^a-zA-Z0-9]", "");
    }
    
    /**
     * @param value String to filter.
     * @return The string with only numeric characters.
     */
    public static String filterNonNumericCharacters(String value) {
        return value.replaceAll("[^0-9]", "");
    }
    
    /**
     * Pads a string with a filling character up to a given size.
     * 
     * @param s The string that must be formatted.
     * @param dir Alignment: 0 fills on the left (right aligned), 1 fills on the right (left aligned).
     * @param fillingChar The default filling char. For example to use 0 just pass "0" as parameter.
     * @param digits Total of digits allowed to fill.
     * @return The string with digits filled.
     */
    public static String formatAlignment(String s, int dir, String fillingChar, int digits) {
        StringBuffer filling = new StringBuffer();
        
        // There is no padding when s is already at least digits long, and s is never truncated.
        // Example: "42", "0", 5 with right alignment gives "00042".
        for (int i = 0; i < digits - s.length(); i++) {
            filling.append(fillingChar);
        }
        
        if (dir == ALIGN_RIGHT) {
            s = filling + s;
        } else if (dir == ALIGN_LEFT) {
            s = s + filling;
        }
        
        return s;
    }
    
    /**
     * Replaces only the first occurrence of a certain wildcard 
     * @param string The original string.
     * @param wildcard The wildcard substring to be replaced (at the maximum one time).
     * @param replacement The string that will replace the wildcard.
     * @return The replaced string (if the wildcard is not present, it returns the string unmodified)
     */
    public static String replaceFirstOccurrence (String string, String wildcard, String replacement) {
    	// An empty wildcard matches at index 0, so the replacement is prepended.
    	int replacementPoint = string.indexOf(wildcard);
    	if (replacementPoint < 0) {
    		return string;
    	}
    	int replacementEnd = replacementPoint + wildcard.length(); 
    	String prefix = string.substring(0, replacementPoint);
    	String suffix = string.substring(replacementEnd, string.length());
    	return prefix + replacement + suffix;
    }

    /**
     * Replaces all the occurrences of a certain wildcard in a string.
     * @param string The original string.
     * @param wildcard The wildcard substring to be replaced.
     * @param replacement The string that will replace all occurrences of the wildcard.
     * @return The replaced string (if the wildcard is not present, it returns the string unmodified).
     */
    public static String replaceAllOccurrences (String string, String wildcard, String replacement) {
    	// Each pass rescans from the start, so the wildcard must be non-empty and absent from the
    	// replacement or the loop never ends.
    	while (string.indexOf(wildcard) != -1) {
    		String beforeToBeRemoved = string.substring(0, string.indexOf(wildcard));
    		String afterToBeRemoved = string.substring(string.indexOf(wildcard) + wildcard.length(), string.length());
    		string = beforeToBeRemoved + replacement + afterToBeRemoved;
    	}
    	return string;
    } 
    public static String getCauseStackTrace(Throwable exception, String prefix) {
    	StringBuffer message = new StringBuffer();
    	
    	while (exception != null) {
		    StackTraceElement[] elements = exception.getStackTrace();
		    // At most 50 frames are written per throwable in the cause chain.
		    int size = 50;
		    if (elements.length < size) {
		    	size = elements.length;
		    }

		    for (int i = 0; i < size; i++) {
		        message.append(prefix).append("at ");
		        // Keeps each frame on one output line.
		        String element = elements[i].toString().replaceAll(LINE_SEPARATOR, "");
		        
		        message.append(element);
		        message.append(LINE_SEPARATOR);
		    }
		    
	    	exception = exception.getCause();
	    	if (exception != null) {
	    		message.append(prefix + "Caused by the exception:\n");
	    		// Each cause is indented one more tab than the throwable that wraps it.
	    		prefix = "\t" + prefix;
	    	}
    	}
    	return message.toString();
    }
    
    public static String removeDoubleQuotes(String s) {
        String strRet = s; 
        
        //Verifica se a String nao e' nula
        if (s != null && ! s.equals("")) {
            //Verifica se ha aspas duplas no inicio da String e se sim a remove
            if (strRet.startsWith("\"")) {
                // At most one leading and one trailing quote are removed; null and empty input are
                // returned as is.
                strRet = strRet.substring(1, strRet.length());
            }
            
            //Verifica se ha aspas duplas no final da String e se sim a remove
            if (strRet.endsWith("\"")) {
                strRet = strRet.substring(0, strRet.length() - 1);
            }
        }
        
        return strRet;
    }
}
