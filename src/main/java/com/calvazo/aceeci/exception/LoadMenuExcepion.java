/*
 * Unchecked exception with an optional message; methods throwing it need no throws clause.
 */
package com.calvazo.aceeci.exception;

public class LoadMenuExcepion extends RuntimeException {

	private static final long serialVersionUID = 10200906152307L;

	public LoadMenuExcepion() {
		super();
	}

	public LoadMenuExcepion(String message) {
		super(message);
	}

}
