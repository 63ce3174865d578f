/*
 * Loads postal-code catalogue rows. findByPostalCode is an exact-match derived query that returns
 * one row per neighborhood.
 */
package com.veltanix.repository;

import com.veltanix.eo.PostalCodesEO;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PostalCodesRepository extends JpaRepository<PostalCodesEO, Long> {

	List<PostalCodesEO> findByPostalCode(String postalCode);

}
