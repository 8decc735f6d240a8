/*
 * Unchecked exception with an optional message; being a RuntimeException, it needs no throws
 * clause where it is thrown.
 */
package com.calvazo.aceeci.exception;

public class DefaultSheetNameNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 10200907271409L;

	public DefaultSheetNameNotFoundException() {
		super();
	}

	public DefaultSheetNameNotFoundException(String message) {
		super(message);
	}

}
