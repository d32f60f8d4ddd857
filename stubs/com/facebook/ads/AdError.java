// Stand-in for the Audience Network SDK: a load error.
package com.facebook.ads;

public class AdError {
	private final String message;

	AdError(String message) { this.message = message; }
	public String getErrorMessage() { return message; }
}
