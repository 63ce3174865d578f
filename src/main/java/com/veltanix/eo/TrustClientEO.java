/*
 * Persists a trust client owned by one company (ClientEO), with catalogue links to its type and
 * status, and the phone and address rows that belong to it. The children hold the foreign key,
 * because both lists are mappedBy their trustClientEO field. This side cascades every operation to
 * them, so saving the client also saves, updates or deletes its children. Both lists start empty
 * and are never replaced; the setters only refill them.
 */
package com.veltanix.eo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

@Entity
public class TrustClientEO {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	private String name;
	private String legalName;
	private String rfc;
	private String mail;
	private String legalAgentName;
	private String legalAgentPosition;
	private String legalAgentMail;
	private Timestamp creationTime;

	/**
	 * The owning company. The repository searches keep only rows whose clientEO.id matches the
	 * caller's company.
	 */
	@ManyToOne
	private ClientEO clientEO;

	/**
	 * Type 1 is PERSONAL and type 2 is CORPORATE, per TrustClientTypeRepository.CODES.
	 */
	@ManyToOne
	private TrustClientTypeEO trustClientTypeEO;

	/**
	 * Status 1 is ENABLED and status 2 is DISABLED, per TrustClientStatusRepository.CODES.
	 */
	@ManyToOne
	private TrustClientStatusEO trustClientStatusEO;

	/**
	 * The setters replace the lists' contents in place, so that orphanRemoval deletes the rows that
	 * a new list leaves out.
	 */
	@OneToMany(mappedBy = "trustClientEO", cascade = CascadeType.ALL, orphanRemoval = true)
	private List<TrustClientPhoneEO> trustClientPhoneEOs = new ArrayList<>();

	@OneToMany(mappedBy = "trustClientEO", cascade = CascadeType.ALL, orphanRemoval = true)
	private List<TrustClientAddressEO> trustClientAddressEOs = new ArrayList<>();

	public long getId() {
		return id;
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

	public Timestamp getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Timestamp creationTime) {
		this.creationTime = creationTime;
	}

	public ClientEO getClientEO() {
		return clientEO;
	}

	public void setClientEO(ClientEO clientEO) {
		this.clientEO = clientEO;
	}

	public TrustClientTypeEO getTrustClientTypeEO() {
		return trustClientTypeEO;
	}

	public void setTrustClientTypeEO(TrustClientTypeEO trustClientTypeEO) {
		this.trustClientTypeEO = trustClientTypeEO;
	}

	public TrustClientStatusEO getTrustClientStatusEO() {
		return trustClientStatusEO;
	}

	public void setTrustClientStatusEO(TrustClientStatusEO trustClientStatusEO) {
		this.trustClientStatusEO = trustClientStatusEO;
	}

	public List<TrustClientPhoneEO> getTrustClientPhoneEOs() {
		return trustClientPhoneEOs;
	}

	/**
	 * Because the list is cleared first, passing this client's own list from the getter empties
	 * it, and a null argument throws. Each added phone also needs setTrustClientEO(this), since
	 * only that field writes the foreign key.
	 */
	public void setTrustClientPhoneEOs(List<TrustClientPhoneEO> trustClientPhoneEOs) {
		this.trustClientPhoneEOs.clear();
		this.trustClientPhoneEOs.addAll(trustClientPhoneEOs);
	}

	public List<TrustClientAddressEO> getTrustClientAddressEOs() {
		return trustClientAddressEOs;
	}

	public void setTrustClientAddressEOs(List<TrustClientAddressEO> trustClientAddressEOs) {
		// The same rules as setTrustClientPhoneEOs apply: pass neither the client's own list nor
		// null, and set the parent on each address.
		this.trustClientAddressEOs.clear();
		this.trustClientAddressEOs.addAll(trustClientAddressEOs);
	}

}
