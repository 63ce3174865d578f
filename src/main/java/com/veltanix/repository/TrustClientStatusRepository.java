/*
 * Spring Data repository for status rows. CODES names the two status ids; a deleted client is set
 * to DISABLED (2).
 */
package com.veltanix.repository;

import com.veltanix.eo.TrustClientStatusEO;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TrustClientStatusRepository extends JpaRepository<TrustClientStatusEO, Integer> {

	enum CODES {
		ENABLED(1), DISABLED(2);

		private final int value;

		CODES(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

}
