/*
 * Spring service that manages the trust clients belonging to the caller's client account: type
 * listing, filtered search, lookups by id, autocomplete, creation, updates, soft deletion and
 * removal of single phones or addresses. Each entry point casts the Authentication details to
 * AuthDetails, whose getIdClient() is a ClientAccessEO id, and reaches the owning ClientEO through
 * that access record. Reads turn entities into controller beans through
 * getTrustClientPersonal/getTrustClientCorporate and the one-argument list mappers, while writes
 * build entities from beans through the two-argument overloads. Work on an existing trust client
 * first loads it with getTrustClientEO and then gates it with userCanModifyTrustClient. A missing
 * record or a failed ownership check is reported by setting ERRORS.ERROR_CODE on the returned
 * response.
 */
package com.veltanix.clients.service;

import com.veltanix.clients.controller.beans.FetchTrustClientRequest;
import com.veltanix.clients.controller.beans.FetchTrustClientResultResponse;
import com.veltanix.clients.controller.beans.FetchTrustClientsResponse;
import com.veltanix.clients.controller.beans.PostalCode;
import com.veltanix.clients.controller.beans.TrustClientAddress;
import com.veltanix.clients.controller.beans.TrustClientCorporate;
import com.veltanix.clients.controller.beans.TrustClientPersonal;
import com.veltanix.clients.controller.beans.TrustClientPhone;
import com.veltanix.clients.controller.beans.TrustClientResponse;
import com.veltanix.clients.dao.TrustClientDao;
import com.veltanix.commons.Response;
import com.veltanix.commons.Response.ERRORS;
import com.veltanix.commons.exception.ResourceNotFoundException;
import com.veltanix.eo.ClientAccessEO;
import com.veltanix.eo.ClientEO;
import com.veltanix.eo.PostalCodesEO;
import com.veltanix.eo.TrustClientAddressEO;
import com.veltanix.eo.TrustClientEO;
import com.veltanix.eo.TrustClientPhoneEO;
import com.veltanix.repository.ClientAccessRepository;
import com.veltanix.repository.PostalCodesRepository;
import com.veltanix.repository.TrustClientAddressRepository;
import com.veltanix.repository.TrustClientPhoneRepository;
import com.veltanix.repository.TrustClientPhonetTypeRepository;
import com.veltanix.repository.TrustClientRepository;
import com.veltanix.repository.TrustClientStatusRepository;
import com.veltanix.repository.TrustClientTypeRepository;
import com.veltanix.security.model.AuthDetails;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TrustClientService {

	/**
	 * Used only to record a caught ResourceNotFoundException before the error code is set on the
	 * response.
	 */
	private final Log log = LogFactory.getLog(getClass());

	@Autowired
	private TrustClientRepository trustClientRepository;

	@Autowired
	private TrustClientTypeRepository trustClientTypeRepository;

	@Autowired
	private ClientAccessRepository clientAccessRepository;

	@Autowired
	private TrustClientPhonetTypeRepository trustClientPhonetTypeRepository;

	@Autowired
	private TrustClientPhoneRepository trustClientPhoneRepository;

	@Autowired
	private TrustClientAddressRepository trustClientAddressRepository;

	@Autowired
	private TrustClientStatusRepository trustClientStatusRepository;

	@Autowired
	private PostalCodesRepository postalCodesRepository;
	
	@Autowired
	private TrustClientDao trustClientDao;

	/**
	 * Needs no authentication; the response carries only the trust client types returned by
	 * findAllTypes.
	 */
	public FetchTrustClientsResponse getTrustClientsResponse() {
		FetchTrustClientsResponse response = new FetchTrustClientsResponse();

		response.setClientTypes(trustClientTypeRepository.findAllTypes());

		return response;
	}

	/**
	 * The size and the result list come from two separate DAO queries that share the same request
	 * and the caller's owning client id.
	 */
	public FetchTrustClientResultResponse getFetchTrustClients(Authentication auth,
			FetchTrustClientRequest trustClientRequest) {
		FetchTrustClientResultResponse response = new FetchTrustClientResultResponse();

		AuthDetails authDetails = (AuthDetails) auth.getDetails();

		// getIdClient() identifies an access record, not a client; the ClientEO id that scopes
		// both queries is taken from that record.
		ClientAccessEO userEO = clientAccessRepository.getOne(authDetails.getIdClient());
		ClientEO clientEO = userEO.getClientEO();
		
		response.setSize(trustClientDao.getCount(trustClientRequest, clientEO.getId()));
		response.setFetchTrustClientResults(trustClientDao.getTrustClients(trustClientRequest, clientEO.getId()));

		return response;
	}

	/**
	 * The type is set from the stored entity. When the record is missing or the caller's access id
	 * is not among its owner's access records, the response holds only the error code, with no
	 * type and no body.
	 */
	public TrustClientResponse getTrustClient(Authentication auth, long idTrustclient) {
		TrustClientResponse response = new TrustClientResponse();

		try {
			AuthDetails authDetails = (AuthDetails) auth.getDetails();
			TrustClientEO eo = getTrustClientEO(idTrustclient);

			if (userCanModifyTrustClient(eo, authDetails.getIdClient())) {
				response.setType(eo.getTrustClientTypeEO().getId());
				// Only the PERSONAL code yields the personal bean; every other type id, CORPORATE
				// or any other, is mapped as corporate.
				if (eo.getTrustClientTypeEO().getId() == TrustClientTypeRepository.CODES.PERSONAL.getValue()) {
					response.setTrustClientPersonal(getTrustClientPersonal(eo));
				} else {
					response.setTrustClientCorporate(getTrustClientCorporate(eo));
				}
			}else {
				response.setError(ERRORS.ERROR_CODE);
			}
		} catch (ResourceNotFoundException e) {
			log.error(e,e);
			response.setError(ERRORS.ERROR_CODE);
		}

		return response;
	}

	/**
	 * The fragment is upper-cased before the query, and results are limited to the caller's
	 * client. A null result becomes an empty list. This query returns entities, so each name is
	 * read through getName().
	 */
	public List<String> getClientsNames(Authentication auth, final String name) {
		return Optional.ofNullable(trustClientRepository.findByNameContains(name.toUpperCase(),getIdClient(auth))).orElseGet(Collections::emptyList).stream()
				.map(client -> client.getName()).collect(Collectors.toList());
	}

	/**
	 * The RFC query returns Object[] rows; the first column of each row is cast to String.
	 */
	public List<String> getClientsRfcs(Authentication auth, final String rfc) {
		return Optional.ofNullable(trustClientRepository.findByRfcContains(rfc.toUpperCase(),getIdClient(auth))).orElseGet(Collections::emptyList).stream()
				.map(resp -> (String) resp[0])
				.collect(Collectors.toList());
	}

	/**
	 * Same row shape as the RFC lookup: column 0 of each row holds the mail.
	 */
	public List<String> getClientsMails(Authentication auth, final String mail) {
		return Optional.ofNullable(trustClientRepository.findByMailContains(mail.toUpperCase(),getIdClient(auth))).orElseGet(Collections::emptyList).stream()
				.map(resp -> (String) resp[0])
				.collect(Collectors.toList());
	}

	/**
	 * REQUIRES_NEW runs the insert in its own transaction, suspending any caller transaction.
	 * rollbackFor = Exception.class rolls it back on checked exceptions too. Nothing is caught, so
	 * the returned Response never carries an error and failures propagate to the caller.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public Response setNewTrustClientPersonal(Authentication auth,
			TrustClientPersonal trustClientPersonal) {
		Response response = new Response();

		AuthDetails authDetails = (AuthDetails) auth.getDetails();
		ClientAccessEO clientAccessEO = clientAccessRepository.getOne(authDetails.getIdClient());
		ClientEO clientEO = clientAccessEO.getClientEO();

		setTrustClientPersonal(clientEO, trustClientPersonal);

		return response;
	}

	/**
	 * Corporate counterpart of setNewTrustClientPersonal, with the same transaction rules; the
	 * type is fixed to CORPORATE by the helper.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public Response setNewTrustClientCorporate(Authentication auth,
			TrustClientCorporate trustClientCorporate) {
		Response response = new Response();

		AuthDetails authDetails = (AuthDetails) auth.getDetails();
		ClientAccessEO clientAccessEO = clientAccessRepository.getOne(authDetails.getIdClient());
		ClientEO clientEO = clientAccessEO.getClientEO();

		setTrustClientCorporate(clientEO, trustClientCorporate);

		return response;
	}

	/**
	 * The helper throws ResourceNotFoundException both for an unknown id and for a trust client
	 * the caller may not modify, so both cases end in the same error code.
	 */
	@Transactional
	public Response setUpdateTrustClientPersonal(Authentication auth, TrustClientPersonal trustClientPersonal) {
		Response response = new Response();
		try {
			AuthDetails authDetails = (AuthDetails) auth.getDetails();
			setUpdateTrustClientPersonal(trustClientPersonal, authDetails.getIdClient());
		} catch (ResourceNotFoundException e) {
			log.error(e,e);
			response.setError(ERRORS.ERROR_CODE);
		}
		return response;
	}

	/**
	 * Same error handling as the personal update, through the corporate helper.
	 */
	@Transactional
	public Response setUpdateTrustClientCorporate(Authentication auth, TrustClientCorporate trustClientCorporate) {
		Response response = new Response();
		try {
			AuthDetails authDetails = (AuthDetails) auth.getDetails();
			setUpdateTrustClientCorporate(trustClientCorporate,authDetails.getIdClient());
		} catch (ResourceNotFoundException e) {
			log.error(e,e);
			response.setError(ERRORS.ERROR_CODE);
		}
		return response;
	}

	/**
	 * A soft delete: the helper only switches the status, and a missing or foreign trust client
	 * yields the error code.
	 */
	@Transactional
	public Response setDeleteTrustClient(Authentication auth, long id) {
		Response response = new Response();
		try {
			AuthDetails authDetails = (AuthDetails) auth.getDetails();
			setDeleteTrustClient(authDetails.getIdClient(),id);
		} catch (ResourceNotFoundException e) {
			log.error(e,e);
			response.setError(ERRORS.ERROR_CODE);
		}
		return response;
	}

	/**
	 * The phone is deleted only if the caller may modify the trust client and the phone id is in
	 * that trust client's own phone list. A phone id belonging to another trust client is
	 * therefore rejected with the error code and is not deleted.
	 */
	@Transactional
	public Response setDeletePhone(Authentication auth, long idTrustClient, long idPhone) {		
		Response response = new Response();

		AuthDetails authDetails = (AuthDetails) auth.getDetails();
		try {
			TrustClientEO eo = getTrustClientEO(idTrustClient);
			if(userCanModifyTrustClient(eo, authDetails.getIdClient()) && trustClientHasPhone(eo, idPhone)) {
				trustClientPhoneRepository.deleteById(idPhone);
			} else {
				response.setError(ERRORS.ERROR_CODE);	
			}
		} catch (ResourceNotFoundException e) {
			log.error(e,e);
			response.setError(ERRORS.ERROR_CODE);
		}
		return response;
	}

	/**
	 * Same two checks as setDeletePhone, applied to the trust client's address list.
	 */
	@Transactional
	public Response setDeleteAddress(Authentication auth, long idTrustClient, long idAddress) {
		Response response = new Response();

		AuthDetails authDetails = (AuthDetails) auth.getDetails();
		try {
			TrustClientEO eo = getTrustClientEO(idTrustClient);
			if(userCanModifyTrustClient(eo, authDetails.getIdClient()) && trustClientHasAddress(eo, idAddress)) {
				trustClientAddressRepository.deleteById(idAddress);
			} else {
				response.setError(ERRORS.ERROR_CODE);	
			}
		} catch (ResourceNotFoundException e) {
			log.error(e,e);
			response.setError(ERRORS.ERROR_CODE);
		}
		return response;
	}

	/**
	 * Not scoped to the caller. Each matching row becomes a PostalCode through the five-argument
	 * constructor, and a null repository result gives an empty list.
	 */
	public List<PostalCode> getPostalCodes(String postalCode) {
		return Optional.ofNullable(postalCodesRepository.findByPostalCode(postalCode)).orElseGet(Collections::emptyList).stream()
				.map(eo -> new PostalCode(eo.getId(), eo.getPostalCode(),
						eo.getNeighborhood(), eo.getProvince(), eo.getState()))
				.collect(Collectors.toList());
	}

	
	/**
	 * Copies only id, name, RFC and mail, plus the address and phone lists; the legal and agent
	 * fields are left unset.
	 */
	private TrustClientPersonal getTrustClientPersonal(TrustClientEO eo) {
		TrustClientPersonal trustClientPersonal = new TrustClientPersonal();

		trustClientPersonal.setId(eo.getId());
		trustClientPersonal.setName(eo.getName());
		trustClientPersonal.setRfc(eo.getRfc());
		trustClientPersonal.setMail(eo.getMail());

		trustClientPersonal.setAddress(getTrustClientAddress(eo));
		trustClientPersonal.setPhones(getTrustClientPhones(eo));

		return trustClientPersonal;
	}

	/**
	 * Copies the corporate fields, including the legal agent data, and then the same nested
	 * address and phone lists as the personal mapping.
	 */
	private TrustClientCorporate getTrustClientCorporate(TrustClientEO eo) {
		TrustClientCorporate trustClientCorporate = new TrustClientCorporate();

		trustClientCorporate.setId(eo.getId());
		trustClientCorporate.setName(eo.getName());
		trustClientCorporate.setLegalName(eo.getLegalName());
		trustClientCorporate.setRfc(eo.getRfc());
		trustClientCorporate.setMail(eo.getMail());
		trustClientCorporate.setLegalAgentName(eo.getLegalAgentName());
		trustClientCorporate.setLegalAgentPosition(eo.getLegalAgentPosition());
		trustClientCorporate.setLegalAgentMail(eo.getLegalAgentMail());

		trustClientCorporate.setAddress(getTrustClientAddress(eo));
		trustClientCorporate.setPhones(getTrustClientPhones(eo));


		return trustClientCorporate;
	}

	/**
	 * Converts stored addresses into beans, building a new PostalCode bean field by field for each
	 * one. A null address collection yields an empty list.
	 */
	private List<TrustClientAddress> getTrustClientAddress(TrustClientEO eo) {
		return Optional.ofNullable(eo.getTrustClientAddressEOs()).orElseGet(Collections::emptyList).stream()
				.map(address -> {
					TrustClientAddress trustClientAddress = new TrustClientAddress();

					PostalCode postalCode = new PostalCode();

					PostalCodesEO postalCodesEO = address.getPostalCodesEO();

					postalCode.setId(postalCodesEO.getId());
					postalCode.setNeighborhood(postalCodesEO.getNeighborhood());
					postalCode.setPostalCode(postalCodesEO.getPostalCode());
					postalCode.setProvince(postalCodesEO.getProvince());
					postalCode.setState(postalCodesEO.getState());

					trustClientAddress.setId(address.getId());
					trustClientAddress.setStreet(address.getStreet());
					trustClientAddress.setPostalCode(postalCode);

					return trustClientAddress;
				}).collect(Collectors.toList());
	}

	/**
	 * The phone type is exposed as the id of its phone type entity, the same id the write-side
	 * mapper resolves back with getOne.
	 */
	private List<TrustClientPhone> getTrustClientPhones(TrustClientEO eo) {
		return Optional.ofNullable(eo.getTrustClientPhoneEOs()).orElseGet(Collections::emptyList).stream()
				.map(phone -> {
					TrustClientPhone trustClientPhone = new TrustClientPhone();
					trustClientPhone.setId(phone.getId());
					trustClientPhone.setType(phone.getTrustClientPhonetTypeEO().getId());
					trustClientPhone.setPhone(phone.getPhone());
					return trustClientPhone;
				}).collect(Collectors.toList());
	}

	/**
	 * Builds a new entity owned by clientEO with type PERSONAL and status ENABLED. Its phone and
	 * address entities are created with eo set as their owner before the single save.
	 */
	private void setTrustClientPersonal(ClientEO clientEO, TrustClientPersonal trustClientPersonal) {
		TrustClientEO eo = new TrustClientEO();

		eo.setClientEO(clientEO);
		eo.setName(trustClientPersonal.getName());
		eo.setRfc(trustClientPersonal.getRfc());
		eo.setMail(trustClientPersonal.getMail());
		// The creation time comes from the server clock at insert; the update methods never change
		// it.
		eo.setCreationTime(new Timestamp(System.currentTimeMillis()));

		eo.setTrustClientTypeEO(trustClientTypeRepository.getOne(TrustClientTypeRepository.CODES.PERSONAL.getValue()));
		eo.setTrustClientPhoneEOs(
				getTrustClientPhones(eo, trustClientPersonal.getPhones()));
		eo.setTrustClientAddressEOs(
				getTrustClientAddress(eo,trustClientPersonal.getAddress()));
		eo.setTrustClientStatusEO(
				trustClientStatusRepository.getOne(TrustClientStatusRepository.CODES.ENABLED.getValue()));
		
		// saveAndFlush writes at once, so database errors are raised inside this call and roll
		// back the enclosing REQUIRES_NEW transaction.
		trustClientRepository.saveAndFlush(eo);
	}

	/**
	 * Same steps as setTrustClientPersonal, with the type fixed to CORPORATE and the legal name
	 * and legal agent fields also copied.
	 */
	private void setTrustClientCorporate(ClientEO clientEO, TrustClientCorporate trustClientCorporate) {
		TrustClientEO eo = new TrustClientEO();

		eo.setClientEO(clientEO);
		eo.setName(trustClientCorporate.getName());
		eo.setLegalName(trustClientCorporate.getLegalName());
		eo.setRfc(trustClientCorporate.getRfc());
		eo.setMail(trustClientCorporate.getMail());

		eo.setLegalAgentName(trustClientCorporate.getLegalAgentName());
		eo.setLegalAgentPosition(trustClientCorporate.getLegalAgentPosition());
		eo.setLegalAgentMail(trustClientCorporate.getLegalAgentMail());

		eo.setCreationTime(new Timestamp(System.currentTimeMillis()));

		eo.setTrustClientTypeEO(trustClientTypeRepository.getOne(TrustClientTypeRepository.CODES.CORPORATE.getValue()));
		eo.setTrustClientPhoneEOs(
				getTrustClientPhones(eo, trustClientCorporate.getPhones()));
		eo.setTrustClientAddressEOs(
				getTrustClientAddress(eo,trustClientCorporate.getAddress()));
		eo.setTrustClientStatusEO(
				trustClientStatusRepository.getOne(TrustClientStatusRepository.CODES.ENABLED.getValue()));

		trustClientRepository.saveAndFlush(eo);
	}

	/**
	 * Only RFC, mail, phones and addresses change; the name, type and status are kept. The child
	 * lists are replaced with newly built entities that get no id from the request, so ids sent by
	 * the client are not reused.
	 */
	private void setUpdateTrustClientPersonal(TrustClientPersonal trustClientPersonal, long idClient) throws ResourceNotFoundException {
		TrustClientEO eo = getTrustClientEO(trustClientPersonal.getId());
		if (userCanModifyTrustClient(eo,idClient)) {
			eo.setRfc(trustClientPersonal.getRfc());
			eo.setMail(trustClientPersonal.getMail());

			eo.setTrustClientPhoneEOs(
					getTrustClientPhones(eo, trustClientPersonal.getPhones()));
			eo.setTrustClientAddressEOs(
					getTrustClientAddress(eo,trustClientPersonal.getAddress()));

			trustClientRepository.save(eo);
		}else {
			// Ownership failure is reported with the same exception type as a missing id, so
			// callers cannot tell the two cases apart.
			throw new ResourceNotFoundException(trustClientPersonal.getId());
		}
	}


	/**
	 * Updates the legal name, RFC, mail and agent fields and replaces both child lists as in the
	 * personal update. The display name is not changed.
	 */
	private void setUpdateTrustClientCorporate(TrustClientCorporate trustClientCorporate, long idClient) throws ResourceNotFoundException {
		TrustClientEO eo = getTrustClientEO(trustClientCorporate.getId());
		if (userCanModifyTrustClient(eo,idClient)) {
			eo.setLegalName(trustClientCorporate.getLegalName());
			eo.setRfc(trustClientCorporate.getRfc());
			eo.setMail(trustClientCorporate.getMail());

			eo.setLegalAgentName(trustClientCorporate.getLegalAgentName());
			eo.setLegalAgentPosition(trustClientCorporate.getLegalAgentPosition());
			eo.setLegalAgentMail(trustClientCorporate.getLegalAgentMail());


			eo.setTrustClientPhoneEOs(
					getTrustClientPhones(eo, trustClientCorporate.getPhones()));
			eo.setTrustClientAddressEOs(
					getTrustClientAddress(eo,trustClientCorporate.getAddress()));

			trustClientRepository.save(eo);
		}else {
			throw new ResourceNotFoundException(trustClientCorporate.getId());
		}
	}


	/**
	 * The row is kept and only its status becomes DISABLED. getTrustClientEO does not filter by
	 * status, so a disabled trust client can still be read and updated by id.
	 */
	private void setDeleteTrustClient(long idClient, long idTrustClient) throws ResourceNotFoundException {
		TrustClientEO eo = getTrustClientEO(idTrustClient);
		if (userCanModifyTrustClient(eo,idClient)) {
			eo.setTrustClientStatusEO(trustClientStatusRepository.getOne(TrustClientStatusRepository.CODES.DISABLED.getValue()));
			
			trustClientRepository.save(eo);
		}else {
			throw new ResourceNotFoundException(idTrustClient);
		}
	}

	/**
	 * Builds phone entities from request beans. Each type id is resolved with getOne, and every
	 * entity is linked back to trustClientEO. A null list yields an empty list.
	 */
	private List<TrustClientPhoneEO> getTrustClientPhones(TrustClientEO trustClientEO, 
			List<TrustClientPhone> phones) {
		return Optional.ofNullable(phones).orElseGet(Collections::emptyList).stream()
				.map(phone -> {
					TrustClientPhoneEO eo = new  TrustClientPhoneEO();
					eo.setPhone(phone.getPhone());
					eo.setTrustClientPhonetTypeEO(
							trustClientPhonetTypeRepository.getOne(phone.getType()));
					eo.setTrustClientEO(trustClientEO);
					return eo;					
				}).collect(Collectors.toList());
	}

	/**
	 * Each address references its postal code by the id inside the nested PostalCode bean, so that
	 * bean must be present. The street is copied and the owner is set to trustClientEO.
	 */
	private List<TrustClientAddressEO> getTrustClientAddress(TrustClientEO trustClientEO, 
			List<TrustClientAddress> addresses) {
		return Optional.ofNullable(addresses).orElseGet(Collections::emptyList).stream()
				.map(address -> {
					TrustClientAddressEO eo = new  TrustClientAddressEO();
					eo.setPostalCodesEO(
							postalCodesRepository.getOne(address.getPostalCode().getId()));
					eo.setStreet(address.getStreet());
					eo.setTrustClientEO(trustClientEO);
					return eo;					
				}).collect(Collectors.toList());
	}

	/**
	 * Resolves the access id in the token to the owning ClientEO id that scopes the autocomplete
	 * queries.
	 */
	private Long getIdClient(Authentication auth) {
		AuthDetails authDetails = (AuthDetails) auth.getDetails();

		ClientAccessEO clientAccessEO = clientAccessRepository.getOne(authDetails.getIdClient());
		return clientAccessEO.getClientEO().getId();
	}

	/**
	 * Returns true when the given access id matches any access record of the client that owns the
	 * trust client. Example: an owner with access records 3 and 5 admits access id 5 and rejects
	 * 4. A null or empty access list always gives false.
	 */
	private boolean userCanModifyTrustClient(TrustClientEO eo, long idClient) {
		return Optional.ofNullable(eo.getClientEO().getClientAccessEOs()).orElseGet(Collections::emptyList).stream()
				.filter(client -> client.getId() == idClient).collect(Collectors.toList()).size() > 0;
	}

	/**
	 * Membership test used before deleting a phone; a null phone collection counts as not
	 * containing the id.
	 */
	private boolean trustClientHasPhone(TrustClientEO eo, long idPhone) {
		return Optional.ofNullable(eo.getTrustClientPhoneEOs()).orElseGet(Collections::emptyList).stream()
				.anyMatch(phone -> phone.getId() == idPhone);
	}

	/**
	 * Membership test used before deleting an address; a null collection gives false.
	 */
	private boolean trustClientHasAddress(TrustClientEO eo, long idAddress) {
		return Optional.ofNullable(eo.getTrustClientAddressEOs()).orElseGet(Collections::emptyList).stream()
				.anyMatch(address -> address.getId() == idAddress);
	}

	/**
	 * Looks up by primary key only, ignoring ownership and status. An absent row becomes a
	 * ResourceNotFoundException carrying the requested id.
	 */
	private TrustClientEO getTrustClientEO(long idTrustClient) throws ResourceNotFoundException {
		return trustClientRepository.findById(idTrustClient)
				.orElseThrow(()-> new ResourceNotFoundException(idTrustClient));
	}


}
