package com.veltanix.eo;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A user of a company; its id is the idClient of the caller's token.
 */
@Entity
public class ClientAccessEO {

	@Id
	private long id;

	@ManyToOne
	private ClientEO clientEO;

	public long getId() {
		return id;
	}

	public ClientEO getClientEO() {
		return clientEO;
	}

}
