/*
 * Checked exception whose message names the missing id, e.g. 'Resource not found: 42'.
 */
package com.veltanix.commons.exception;

public class ResourceNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public ResourceNotFoundException(long id) {
		super("Resource not found: " + id);
	}

}
