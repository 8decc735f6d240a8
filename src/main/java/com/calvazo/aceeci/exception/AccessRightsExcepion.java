/*
 * Unchecked exception with an optional message, so code that throws it needs no throws clause.
 */
package com.calvazo.aceeci.exception;

public class AccessRightsExcepion extends RuntimeException {

	private static final long serialVersionUID = 10200906152307L;

	public AccessRightsExcepion() {
		super();
	}

	public AccessRightsExcepion(String message) {
		super(message);
	}

}
