package com.veltanix.security.model;

/**
 * Details of the caller's Authentication: the id of its ClientAccessEO.
 */
public class AuthDetails {

	private final long idClient;

	public AuthDetails(long idClient) {
		this.idClient = idClient;
	}

	public long getIdClient() {
		return idClient;
	}

}
