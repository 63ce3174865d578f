/*
 * Body of a personal client for create, update and fetch: three required text fields checked by
 * bean validation, plus its phone and address lists.
 */
package com.veltanix.clients.controller.beans;

import java.util.List;

import javax.validation.constraints.NotEmpty;

public class TrustClientPersonal {

	/**
	 * 0 when creating, and the client's id when updating.
	 */
	private long id;
	
	@NotEmpty(message = "Ingrese el Nombre")
	private String name;
	
	@NotEmpty(message = "Ingrese el RFC")
	private String rfc;
	
	@NotEmpty(message = "Ingrese el Correo")
	private String mail;
	
	/**
	 * On update, these lists replace the stored ones, and any entry left out is deleted.
	 */
	private List<TrustClientPhone> phones;
	private List<TrustClientAddress> address;
	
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

	public List<TrustClientPhone> getPhones() {
		return phones;
	}

	public void setPhones(List<TrustClientPhone> phones) {
		this.phones = phones;
	}

	public List<TrustClientAddress> getAddress() {
		return address;
	}

	public void setAddress(List<TrustClientAddress> address) {
		this.address = address;
	}
	
}
