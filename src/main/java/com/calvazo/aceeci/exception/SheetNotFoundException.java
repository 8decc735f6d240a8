/*
 * Unchecked exception with an optional message, so code that throws it needs no throws clause.
 */
package com.calvazo.aceeci.exception;

public class SheetNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 10200907271409L;

	public SheetNotFoundException() {
		super();
	}

	public SheetNotFoundException(String message) {
		super(message);
	}

}
