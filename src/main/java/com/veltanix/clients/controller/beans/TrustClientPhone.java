/*
 * A phone of a personal client as sent and returned: a type id and a number.
 */
package com.veltanix.clients.controller.beans;

public class TrustClientPhone {

	/**
	 * The row id that the delete-phone path takes.
	 */
	private long id;

	/**
	 * Id of the phone type.
	 */
	private int type;
	private String phone;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
