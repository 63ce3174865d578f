/*
 * Spring Data repository for a company's users, keyed by the token's idClient.
 */
package com.veltanix.repository;

import com.veltanix.eo.ClientAccessEO;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ClientAccessRepository extends JpaRepository<ClientAccessEO, Long> {

}
