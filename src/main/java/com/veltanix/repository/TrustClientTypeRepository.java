/*
 * Spring Data repository for client types. CODES gives the ids of personal and corporate clients.
 */
package com.veltanix.repository;

import com.veltanix.clients.controller.beans.TrustClientType;
import com.veltanix.eo.TrustClientTypeEO;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface TrustClientTypeRepository extends JpaRepository<TrustClientTypeEO, Integer> {

	enum CODES {
		PERSONAL(1), CORPORATE(2);

		private final int value;

		CODES(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * Builds TrustClientType beans directly in the query, so no entity is loaded. Ordering by id
	 * makes the list come out as 1, 2, as the test expects.
	 */
	@Query("select new com.veltanix.clients.controller.beans.TrustClientType(t.id, t.description) from TrustClientTypeEO t order by t.id")
	List<TrustClientType> findAllTypes();

}
