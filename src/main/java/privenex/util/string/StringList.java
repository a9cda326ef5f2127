package privenex.util.string;

import privenex.util.list.ListImplementation;

/**
 * A list container that holds {@link String} elements.
 */
public class StringList extends ListImplementation {
	
	@Override
	public Class getValidType() {
		return String.class;
	}
	
	/**
	 * Gets a {@link String} representation of all the elements in the list,
	 * replacing every {@code ','} with the given value.
	 *
	 * @param replaceComma the value that replaces each comma.
	 * @return the list as a {@link String}.
	 */
	public String getListAsString(String replaceComma) { 
		// replaceAll treats '$' and '\' in replaceComma specially, and commas inside elements are
		// replaced too.
		return getListAsString().replaceAll(",", replaceComma);
	}
	
	public String getListAsString() {
		String s = toString();
		// Drops the first and last character of toString().
		return s.substring(1, s.length() - 1);
	}
}
