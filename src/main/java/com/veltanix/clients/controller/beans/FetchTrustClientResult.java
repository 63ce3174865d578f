/*
 * One row of a search answer: the client's identity and contact fields, plus its type and status,
 * each given both as an id and as a display text.
 */
package com.veltanix.clients.controller.beans;

public class FetchTrustClientResult {

	/**
	 * The id that the other endpoints take in their path, such as /{id}/fetch.
	 */
	private long id;
	private String name;
	private String rfc;
	private String mail;
	/**
	 * 1 is personal and 2 is corporate, per TrustClientTypeRepository.CODES.
	 */
	private int type;
	private String typeDescription;

	/**
	 * Epoch milliseconds.
	 */
	private long creation;
	/**
	 * 1 is enabled and 2 is disabled. A deleted client is still listed, with 2.
	 */
	private int status;
	/**
	 * 'Activo' for a newly created client in the test data.
	 */
	private String statusDescription;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTypeDescription() {
		return typeDescription;
	}

	public void setTypeDescription(String typeDescription) {
		this.typeDescription = typeDescription;
	}

	public long getCreation() {
		return creation;
	}

	public void setCreation(long creation) {
		this.creation = creation;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusDescription() {
		return statusDescription;
	}

	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}

}
