/*
 * Unchecked exception with an optional message, so code that throws it needs no throws clause.
 */
package com.calvazo.aceeci.exception;

public class DownloadAdapterInitException extends RuntimeException {

	private static final long serialVersionUID = 10200908031723L;

	public DownloadAdapterInitException() {
		super();
	}

	public DownloadAdapterInitException(String message) {
		super(message);
	}

}
