/*
 * Request body for creating or updating a corporate client. Because the controller marks it
 * @Valid, each @NotEmpty field must be non-null and have a length above zero, so a single space
 * still passes. When a field fails, its Spanish message is reported. The id, phones and address
 * fields carry no constraints, so the lists may arrive null or empty.
 */
package com.veltanix.clients.controller.beans;

import java.util.List;

import javax.validation.constraints.NotEmpty;

public class TrustClientCorporate {

	/**
	 * Primitive long, so a create request without an id binds as 0 rather than null.
	 */
	private long id;
	
	/**
	 * This message text is what the caller sees when the name is null or "".
	 */
	@NotEmpty(message = "Ingrese el Nombre de la Empresa")
	private String name;
	
	@NotEmpty(message = "Ingrese la Razón Social")
	private String legalName;
	
	@NotEmpty(message = "Ingrese el RFC")
	private String rfc;
	
	@NotEmpty(message = "Ingrese el Correo")
	private String mail;
	
	@NotEmpty(message = "Ingrese el Nombre del Representante Legal")
	private String legalAgentName;
	
	@NotEmpty(message = "Ingrese el Cargo")
	private String legalAgentPosition;
	
	@NotEmpty(message = "Ingrese el Correo del Representante Legal")
	private String legalAgentMail;
	
	/**
	 * No constraint here, so a body may omit phones entirely and the field stays null.
	 */
	private List<TrustClientPhone> phones;
	/**
	 * Holds several addresses despite the singular name; it is bound from a JSON property of the
	 * same name.
	 */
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

	public String getLegalName() {
		return legalName;
	}

	public void setLegalName(String legalName) {
		this.legalName = legalName;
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

	public String getLegalAgentName() {
		return legalAgentName;
	}

	public void setLegalAgentName(String legalAgentName) {
		this.legalAgentName = legalAgentName;
	}

	public String getLegalAgentPosition() {
		return legalAgentPosition;
	}

	public void setLegalAgentPosition(String legalAgentPosition) {
		this.legalAgentPosition = legalAgentPosition;
	}

	public String getLegalAgentMail() {
		return legalAgentMail;
	}

	public void setLegalAgentMail(String legalAgentMail) {
		this.legalAgentMail = legalAgentMail;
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
