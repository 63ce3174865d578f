/*
 * Response for the filtered client search, carrying a page of result rows plus a separate size
 * number set independently of the list length.
 */
package com.veltanix.clients.controller.beans;

import com.veltanix.commons.Response;

import java.util.List;

public class FetchTrustClientResultResponse extends Response {

	/**
	 * A primitive long, so it reads 0 unless set.
	 */
	private long size;
	private List<FetchTrustClientResult> fetchTrustClientResults;

	public List<FetchTrustClientResult> getFetchTrustClientResults() {
		return fetchTrustClientResults;
	}

	public void setFetchTrustClientResults(List<FetchTrustClientResult> fetchTrustClientResults) {
		this.fetchTrustClientResults = fetchTrustClientResults;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

}
