/*
 * Persists one phone of a trust client along with its phone-type link. This row holds the client's
 * foreign key.
 */
package com.veltanix.eo;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;

@Entity
public class TrustClientPhoneEO {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	private String phone;

	@ManyToOne
	private TrustClientPhonetTypeEO trustClientPhonetTypeEO;

	@ManyToOne
	private TrustClientEO trustClientEO;

	/**
	 * Leaves the parent's list, whose cascade would otherwise persist this row again at flush.
	 */
	@PreRemove
	private void leaveTrustClient() {
		// List.remove compares with equals, which this class does not override, so it removes this
		// very instance. It needs trustClientEO to be set.
		trustClientEO.getTrustClientPhoneEOs().remove(this);
	}

	public long getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public TrustClientPhonetTypeEO getTrustClientPhonetTypeEO() {
		return trustClientPhonetTypeEO;
	}

	public void setTrustClientPhonetTypeEO(TrustClientPhonetTypeEO trustClientPhonetTypeEO) {
		this.trustClientPhonetTypeEO = trustClientPhonetTypeEO;
	}

	/**
	 * Must be set for every new phone, because the parent's list is the inverse side and does not
	 * write this key.
	 */
	public void setTrustClientEO(TrustClientEO trustClientEO) {
		this.trustClientEO = trustClientEO;
	}

}
