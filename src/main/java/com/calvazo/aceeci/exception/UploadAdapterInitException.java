/*
 * Unchecked exception with an optional message, so code that throws it needs no throws clause.
 */
package com.calvazo.aceeci.exception;

public class UploadAdapterInitException extends RuntimeException {

	private static final long serialVersionUID = 10200908031722L;

	public UploadAdapterInitException() {
		super();
	}

	public UploadAdapterInitException(String message) {
		super(message);
	}

}
