package com.veltanix.repository;

import com.veltanix.eo.TrustClientEO;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * The searches take an upper-cased text and the id of the owning ClientEO. The rfc and mail ones
 * answer rows whose column 0 is the rfc or mail.
 */
public interface TrustClientRepository extends JpaRepository<TrustClientEO, Long> {

	@Query("select c from TrustClientEO c where upper(c.name) like concat('%',?1,'%') and c.clientEO.id = ?2")
	List<TrustClientEO> findByNameContains(String name, Long idClient);

	@Query("select c.rfc, c.id from TrustClientEO c where upper(c.rfc) like concat('%',?1,'%') and c.clientEO.id = ?2")
	List<Object[]> findByRfcContains(String rfc, Long idClient);

	@Query("select c.mail, c.id from TrustClientEO c where upper(c.mail) like concat('%',?1,'%') and c.clientEO.id = ?2")
	List<Object[]> findByMailContains(String mail, Long idClient);

}
