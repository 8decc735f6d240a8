/*
 * Unchecked exception with an optional message, so code that throws it needs no throws clause.
 */
package com.calvazo.aceeci.exception;

public class CloseConnectionExcepion extends RuntimeException {

	private static final long serialVersionUID = 10200906152307L;

	public CloseConnectionExcepion() {
		super();
	}

	public CloseConnectionExcepion(String message) {
		super(message);
	}

}
