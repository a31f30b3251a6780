/*
 * Carries an error message or an exception; describe prefers the exception's text, and a null
 * message becomes an empty string.
 */
package com.mivilio.api;

public class Error {	
	private Exception exception;
	private String error;
	
	public Error() {
		error = "";
	}

	public Error(Exception e) {
		exception = e;
		error = e.toString();
	}

	public Error(String s) {
		exception = null;
		error = (s != null) ? s : "";
	}

	public String describe() {
		return exception != null ? exception.toString() : error;
	}
}
