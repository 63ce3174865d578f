/*
 * Spring Data CRUD repository for address rows, keyed by their generated id.
 */
package com.veltanix.repository;

import com.veltanix.eo.TrustClientAddressEO;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TrustClientAddressRepository extends JpaRepository<TrustClientAddressEO, Long> {

}
