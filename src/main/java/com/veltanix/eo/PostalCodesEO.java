/*
 * Read-only postal-code catalogue row with no setters. One postal code may have several rows, one
 * per neighborhood.
 */
package com.veltanix.eo;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class PostalCodesEO {

	@Id
	private long id;

	private String postalCode;
	private String neighborhood;
	private String province;
	private String state;

	public long getId() {
		return id;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getNeighborhood() {
		return neighborhood;
	}

	public String getProvince() {
		return province;
	}

	public String getState() {
		return state;
	}

}
