/*
 * Response holding the list of client types returned by the GET /fetch endpoint.
 */
package com.veltanix.clients.controller.beans;

import com.veltanix.commons.Response;

import java.util.List;

public class FetchTrustClientsResponse extends Response {

	private List<TrustClientType> clientTypes;

	public List<TrustClientType> getClientTypes() {
		return clientTypes;
	}

	public void setClientTypes(List<TrustClientType> clientTypes) {
		this.clientTypes = clientTypes;
	}
	
}
