/*
 * Carries one postal-code catalogue row. The all-fields constructor fills it in one step, while
 * the empty constructor and the setters let request binding fill it.
 */
package com.veltanix.clients.controller.beans;

public class PostalCode {

	private long id;
	private String postalCode;
	/**
	 * Tells apart rows that share one postal code: 06700 gives Roma Norte and Roma Sur.
	 */
	private String neighborhood;
	private String province;
	private String state;

	public PostalCode() {
	}

	public PostalCode(long id, String postalCode, String neighborhood, String province, String state) {
		this.id = id;
		this.postalCode = postalCode;
		this.neighborhood = neighborhood;
		this.province = province;
		this.state = state;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getNeighborhood() {
		return neighborhood;
	}

	public void setNeighborhood(String neighborhood) {
		this.neighborhood = neighborhood;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
