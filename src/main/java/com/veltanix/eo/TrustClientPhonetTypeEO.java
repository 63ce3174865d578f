/*
 * Phone-type catalogue row; only its id is mapped.
 */
package com.veltanix.eo;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class TrustClientPhonetTypeEO {

	@Id
	private int id;

	public int getId() {
		return id;
	}

}
