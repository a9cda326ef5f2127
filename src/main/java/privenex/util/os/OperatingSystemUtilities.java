/*
 * Classifies strings as Windows drive paths or as any path containing a slash or backslash, and
 * rewrites paths into slash-separated form.
 */
package privenex.util.os;

import java.util.regex.Pattern;

public final class OperatingSystemUtilities {
	private OperatingSystemUtilities() { }

	/**
	 * Allows leading spaces, one drive letter, a colon, an optional backslash and anything after,
	 * so "c:" and "  D:foo" both match.
	 */
	private static final Pattern WINDOWS_DIRECTORY_NAME_PATTERN = Pattern.compile("(?i)[ ]*[a-zA-Z]:[\\\\]?.*");
	
	public static boolean isWindowsPathName(String path) {
		return WINDOWS_DIRECTORY_NAME_PATTERN.matcher(path).matches();
	}
	
	public static boolean isPathName(String path) {
		return (path.indexOf("\\") >= 0) || (path.indexOf("/") >= 0);
	}
	
	public static String convertFromWindowsToLinuxPath(String path) {
		if (isWindowsPathName(path)) {
			path = path.trim();
			
			// The drive part is dropped: "C:\temp\a.txt" and "C:/temp/a.txt" become "/temp/a.txt".
			String[] parts = path.split("[\\\\/]");
			StringBuffer buffer = new StringBuffer();
			
			buffer.append("/");
			
			for (int i = 1; i < parts.length; i++) {
				buffer.append(parts[i]);

				if (i < parts.length - 1) {
					buffer.append("/");
				}
			}
			
			// Split drops trailing empty parts, so a trailing separator is restored here.
			if (path.endsWith("\\") || path.endsWith("/")) {
				buffer.append("/");
			}
			
			return buffer.toString();
		}
		else {
			// Paths without a drive keep every part; only backslashes become slashes, so "a\b"
			// becomes "a/b".
			path = path.replaceAll("\\\\", "/");

			return path;
		}
	}
}
