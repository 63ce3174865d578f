/*
 * An address of a personal client as sent and returned: a street plus a postal-code entry.
 */
package com.veltanix.clients.controller.beans;

public class TrustClientAddress {

	/**
	 * The row id that the delete-address path takes.
	 */
	private long id;
	private String street;

	/**
	 * On input only its id is read.
	 */
	private PostalCode postalCode;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public PostalCode getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(PostalCode postalCode) {
		this.postalCode = postalCode;
	}

}
