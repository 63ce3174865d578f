/*
 * An id and description pair without setters, built directly by the constructor expression in the
 * findAllTypes query.
 */
package com.veltanix.clients.controller.beans;

public class TrustClientType {

	private int id;
	private String description;

	public TrustClientType(int id, String description) {
		this.id = id;
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

}
