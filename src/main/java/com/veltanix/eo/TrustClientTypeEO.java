/*
 * Client-type catalogue row with a display text; ids 1 and 2 are PERSONAL and CORPORATE.
 */
package com.veltanix.eo;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class TrustClientTypeEO {

	@Id
	private int id;

	private String description;

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

}
