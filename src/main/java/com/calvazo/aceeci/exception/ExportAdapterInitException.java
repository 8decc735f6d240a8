/*
 * Unchecked exception with an optional message, so code that throws it needs no throws clause.
 */
package com.calvazo.aceeci.exception;

public class ExportAdapterInitException extends RuntimeException {

	private static final long serialVersionUID = 10200908031724L;

	public ExportAdapterInitException() {
		super();
	}

	public ExportAdapterInitException(String message) {
		super(message);
	}

}
