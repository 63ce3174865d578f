package com.veltanix.eo;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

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

	public void setTrustClientEO(TrustClientEO trustClientEO) {
		this.trustClientEO = trustClientEO;
	}

}
