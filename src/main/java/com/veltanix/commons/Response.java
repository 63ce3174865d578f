package com.veltanix.commons;

/**
 * Base of every answer. error is 0 when all went well.
 */
public class Response {

	public interface ERRORS {
		int ERROR_CODE = 1;
	}

	private int error;

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

}
