/*
 * Persists one street address of a trust client, pointing at a postal-code catalogue row and at
 * its owning client.
 */
package com.veltanix.eo;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;

@Entity
public class TrustClientAddressEO {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	private String street;

	@ManyToOne
	private PostalCodesEO postalCodesEO;

	@ManyToOne
	private TrustClientEO trustClientEO;

	/**
	 * Leaves the parent's list, whose cascade would otherwise persist this row again at flush.
	 */
	@PreRemove
	private void leaveTrustClient() {
		// remove matches by identity, since equals is not overridden, and it expects trustClientEO
		// to be set.
		trustClientEO.getTrustClientAddressEOs().remove(this);
	}

	public long getId() {
		return id;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public PostalCodesEO getPostalCodesEO() {
		return postalCodesEO;
	}

	public void setPostalCodesEO(PostalCodesEO postalCodesEO) {
		this.postalCodesEO = postalCodesEO;
	}

	/**
	 * The only writer of the foreign key; adding this row to the parent's list alone does not
	 * store it.
	 */
	public void setTrustClientEO(TrustClientEO trustClientEO) {
		this.trustClientEO = trustClientEO;
	}

}
