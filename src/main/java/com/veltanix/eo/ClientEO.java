package com.veltanix.eo;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

/**
 * A company. Its rows and its users (ClientAccessEO) belong to the sign-in service.
 */
@Entity
public class ClientEO {

	@Id
	private long id;

	@OneToMany(mappedBy = "clientEO")
	private List<ClientAccessEO> clientAccessEOs;

	public long getId() {
		return id;
	}

	public List<ClientAccessEO> getClientAccessEOs() {
		return clientAccessEOs;
	}

}
