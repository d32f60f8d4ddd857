// Replacement of the B4A runtime (written from its callers in this repo): regular expressions.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
	/** Splits the text around the pattern's matches; trailing empty strings are dropped, an empty text gives one empty string. */
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}

	public static String Replace(String pattern, String text, String template) {
		return Pattern.compile(pattern).matcher(text).replaceAll(template);
	}
}
