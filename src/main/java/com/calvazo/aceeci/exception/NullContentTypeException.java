/*
 * Unchecked exception with an optional message, so code that throws it needs no throws clause.
 */
package com.calvazo.aceeci.exception;

public class NullContentTypeException extends RuntimeException {

	private static final long serialVersionUID = 10200908031725L;

	public NullContentTypeException() {
		super();
	}

	public NullContentTypeException(String message) {
		super(message);
	}

}
