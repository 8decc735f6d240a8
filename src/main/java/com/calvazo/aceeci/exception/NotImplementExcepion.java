/*
 * Unchecked exception with an optional message, so code that throws it needs no throws clause.
 */
package com.calvazo.aceeci.exception;

public class NotImplementExcepion extends RuntimeException {

	private static final long serialVersionUID = 22200912071038L;

	public NotImplementExcepion() {
		super();
	}

	public NotImplementExcepion(String message) {
		super(message);
	}

}
