/*
 * Spring Data repository for phone-type catalogue rows, keyed by an Integer matching their int id.
 */
package com.veltanix.repository;

import com.veltanix.eo.TrustClientPhonetTypeEO;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TrustClientPhonetTypeRepository extends JpaRepository<TrustClientPhonetTypeEO, Integer> {

}
