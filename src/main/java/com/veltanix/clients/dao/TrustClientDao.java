/*
 * Runs the paginated, filtered search of one client's trust clients. buildQuery turns the
 * request's filters into JPQL, and setTypeQueryParameters binds the matching named parameters. The
 * same pair serves both the row query and the count query. getTrustClients runs the count first to
 * decide whether to page, then maps each entity to a FetchTrustClientResult. buildQuery and
 * setTypeQueryParameters must test identical conditions, or a query ends up with a parameter that
 * is never bound or bound but absent.
 */
package com.veltanix.clients.dao;

import com.veltanix.clients.controller.beans.FetchTrustClientRequest;
import com.veltanix.clients.controller.beans.FetchTrustClientResult;
import com.veltanix.eo.TrustClientEO;

import java.sql.Date;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Repository;

@Repository
public class TrustClientDao {

	private final Log log = LogFactory.getLog(getClass());

	/**
	 * Always scoped to one owning client id; the trailing space lets appended "and ..." clauses
	 * join cleanly.
	 */
	private static final String FETCH_TRUST_CLIENTS = "Select c from TrustClientEO c where c.clientEO.id = :id ";

	/**
	 * buildQuery recognises this exact string with equals(), so it must be passed as this
	 * constant, not as an equal copy built elsewhere.
	 */
	private static final String FETCH_TRUST_CLIENTS_COUNT = "Select count(c) from TrustClientEO c where c.clientEO.id = :id ";

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Runs the count query with the same filters first, so each call issues two queries. Fields
	 * are copied from each entity, and the result is null only when a NoResultException is caught.
	 */
	public List<FetchTrustClientResult> getTrustClients(FetchTrustClientRequest fetchTrustClientRequest, long idClient) {
		try {
			
			String query = buildQuery(fetchTrustClientRequest, FETCH_TRUST_CLIENTS);

			TypedQuery<TrustClientEO> typedQuery = entityManager.createQuery(query, TrustClientEO.class);
			typedQuery.setParameter("id", idClient);

			// Only paginate (10 per page) when there are at least 10 matching records
			if (getCount(fetchTrustClientRequest, idClient) >= 10) {
				log.info("page");
				// The index is zero-based in steps of ten: index 2 skips 20 rows and, with the
				// limit below, returns rows 21 to 30. With 9 matches this block is skipped and all
				// 9 return whatever the index.
				typedQuery.setFirstResult(fetchTrustClientRequest.getIndex() * 10);
				typedQuery.setMaxResults(10);
			}

			// Binding happens after the query is created and must cover every clause buildQuery
			// appended.
			setTypeQueryParameters(typedQuery, fetchTrustClientRequest);

			// The lambda dereferences the type, status and creation time of every row, so an
			// entity with any of them null throws here.
			return Optional.ofNullable(typedQuery.getResultList())
						   .orElseGet(Collections::emptyList)
						   .stream()
						   .map(eo -> {FetchTrustClientResult result = new FetchTrustClientResult();
						    		   result.setId(eo.getId());
						   			   result.setName(eo.getName());
						   			   result.setRfc(eo.getRfc());
						   			   result.setType(eo.getTrustClientTypeEO().getId());
						   			   result.setTypeDescription(eo.getTrustClientTypeEO().getDescription());
						   			   result.setMail(eo.getMail());
						   			   // Creation time leaves as epoch milliseconds.
						   			   result.setCreation(eo.getCreationTime().getTime());
						   			   result.setStatus(eo.getTrustClientStatusEO().getId());
						   			   result.setStatusDescription(eo.getTrustClientStatusEO().getDescription());
						   			   return result; })
						   .collect(Collectors.toList());
			
		} catch (NoResultException e) {
			log.info("No records found!");
		}

		// Reached only through the catch above; the normal path returns from inside the try.
		return null;
	}

	/**
	 * Counts rows matching the same filters as the search; its query omits the order clause.
	 */
	public long getCount(FetchTrustClientRequest fetchTrustClientRequest, long idClient) {
		String query = buildQuery(fetchTrustClientRequest, FETCH_TRUST_CLIENTS_COUNT);
		
		TypedQuery<Long> typedQuery = entityManager.createQuery(query, Long.class);
		typedQuery.setParameter("id", idClient);
		setTypeQueryParameters(typedQuery, fetchTrustClientRequest);
		log.info(typedQuery.getSingleResult());
		return typedQuery.getSingleResult();
	}

	/**
	 * Appends one clause per filter present. A blank name, RFC or mail, a type of 0 or below, or a
	 * date pair with either value 0 or below adds nothing. Text filters do substring matching: an
	 * RFC filter "abc" binds as "ABC" and matches a stored "XABCY".
	 */
	private String buildQuery(FetchTrustClientRequest fetchTrustClientRequest, String query) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(query);

		if (!isEmpty(fetchTrustClientRequest.getName())) {
			log.info(fetchTrustClientRequest.getName());
			stringBuilder.append("and upper(c.name) like concat('%',:name,'%') ");
		}
		if (!isEmpty(fetchTrustClientRequest.getRfc())) {
			stringBuilder.append("and upper(c.rfc) like concat('%',:rfc,'%') ");
		}
		if (fetchTrustClientRequest.getType() > 0) {
			stringBuilder.append("and c.trustClientTypeEO.id = :type ");
		}
		if (!isEmpty(fetchTrustClientRequest.getMail())) {
			stringBuilder.append("and upper(c.mail) like concat('%',:mail,'%')");
		}
		if (fetchTrustClientRequest.getDate1() > 0 && fetchTrustClientRequest.getDate2() > 0) {
			stringBuilder.append("and c.creationTime between :date1 and :date2 ");
		}
		// A count may not be ordered by a column outside an aggregate (ONLY_FULL_GROUP_BY).
		if (!FETCH_TRUST_CLIENTS_COUNT.equals(query)) {
			// Ordering by creation time gives the offset used for paging a defined row sequence.
			stringBuilder.append("order by c.creationTime");
		}

		return stringBuilder.toString();
	}

	/**
	 * Mirrors buildQuery's conditions one for one. Text values are upper-cased to match the
	 * upper() applied to the columns.
	 */
	private void setTypeQueryParameters(TypedQuery<?> typedQuery, FetchTrustClientRequest fetchTrustClientRequest) {
		if (!isEmpty(fetchTrustClientRequest.getName())) {
			typedQuery.setParameter("name", fetchTrustClientRequest.getName().toUpperCase());
		}
		if (!isEmpty(fetchTrustClientRequest.getRfc())) {
			typedQuery.setParameter("rfc", fetchTrustClientRequest.getRfc().toUpperCase());
		}
		if (fetchTrustClientRequest.getType() > 0) {
			typedQuery.setParameter("type", fetchTrustClientRequest.getType());
		}
		if (!isEmpty(fetchTrustClientRequest.getMail())) {
			typedQuery.setParameter("mail", fetchTrustClientRequest.getMail().toUpperCase());
		}
		if (fetchTrustClientRequest.getDate1() > 0 && fetchTrustClientRequest.getDate2() > 0) {
			// Both bounds are epoch milliseconds converted to java.sql.Date, and the between
			// clause includes both ends.
			typedQuery.setParameter("date1", new Date(fetchTrustClientRequest.getDate1()));
			typedQuery.setParameter("date2", new Date(fetchTrustClientRequest.getDate2()));
		}		
	}

	/**
	 * Null, empty and whitespace-only strings all count as empty, so "  " adds no filter.
	 */
	private boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}
	
}
