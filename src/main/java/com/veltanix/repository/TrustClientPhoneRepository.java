/*
 * Spring Data CRUD repository for phone rows, keyed by their generated id.
 */
package com.veltanix.repository;

import com.veltanix.eo.TrustClientPhoneEO;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TrustClientPhoneRepository extends JpaRepository<TrustClientPhoneEO, Long> {

}
