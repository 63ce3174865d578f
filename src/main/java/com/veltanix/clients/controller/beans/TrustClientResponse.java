/*
 * Response for a single client, holding a numeric type next to both a personal and a corporate
 * form. Nothing here enforces that only one of them is set.
 */
package com.veltanix.clients.controller.beans;

import com.veltanix.commons.Response;

public class TrustClientResponse extends Response {

	/**
	 * Primitive int, defaulting to 0 when never set.
	 */
	private int type;
	private TrustClientPersonal trustClientPersonal;
	private TrustClientCorporate trustClientCorporate;
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public TrustClientPersonal getTrustClientPersonal() {
		return trustClientPersonal;
	}
	public void setTrustClientPersonal(TrustClientPersonal trustClientPersonal) {
		this.trustClientPersonal = trustClientPersonal;
	}
	public TrustClientCorporate getTrustClientCorporate() {
		return trustClientCorporate;
	}
	public void setTrustClientCorporate(TrustClientCorporate trustClientCorporate) {
		this.trustClientCorporate = trustClientCorporate;
	}
	
}
