/*
 * Exposes the trust-client REST endpoints under /private/trust/client and hands every request
 * straight to TrustClientService, keeping no state of its own. Most handlers pass the caller's
 * Authentication along with the path or body values. The postal-code and client-type lookups take
 * no Authentication. Create and update bodies go through Bean Validation first.
 */
package com.veltanix.clients.controller;

import com.veltanix.clients.controller.beans.FetchTrustClientRequest;
import com.veltanix.clients.controller.beans.FetchTrustClientResultResponse;
import com.veltanix.clients.controller.beans.FetchTrustClientsResponse;
import com.veltanix.clients.controller.beans.PostalCode;
import com.veltanix.clients.controller.beans.TrustClientCorporate;
import com.veltanix.clients.controller.beans.TrustClientPersonal;
import com.veltanix.clients.controller.beans.TrustClientResponse;
import com.veltanix.clients.service.TrustClientService;
import com.veltanix.commons.Response;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/private/trust/client")
public class TrustClientController {

	/**
	 * Single collaborator; each handler returns whatever this service returns, unchanged.
	 */
	@Autowired
	private TrustClientService trustClientService;
	
	/**
	 * The name segment comes before the literal "name" in the path, so the three lookups below
	 * differ only in their last segment.
	 */
	@GetMapping("/fetch/{name}/name")
	public List<String> fetchTrustclientName(Authentication auth, @PathVariable("name") final String name) {
		return trustClientService.getClientsNames(auth, name);
	}
	
	@GetMapping("/fetch/{rfc}/rfc")
	public List<String> fetchTrustClientRFC(Authentication auth, @PathVariable("rfc") final String rfc) {
		return trustClientService.getClientsRfcs(auth, rfc);
	}
	
	@GetMapping("/fetch/{mail}/mail")
	public List<String> fetchTrustClientMail(Authentication auth, @PathVariable("mail") final String mail) {
		return trustClientService.getClientsMails(auth, mail);
	}
	
	/**
	 * Unlike the client lookups, this one receives no Authentication, so the service gets only the
	 * postal-code fragment.
	 */
	@GetMapping("/fetch/{cp}/cp")
	public List<PostalCode> fetchPostalCodes(@PathVariable("cp") final String cp) {
		return trustClientService.getPostalCodes(cp);
	}
	
	/**
	 * A GET on /fetch returns the client-type catalogue, while a POST on the same path runs the
	 * filtered search below.
	 */
	@GetMapping("/fetch")
	public FetchTrustClientsResponse fetchTrustClientTypes() {
		return trustClientService.getTrustClientsResponse();
	}
	
	@GetMapping("/{id}/fetch")
	public TrustClientResponse getTrustClient(Authentication auth, @PathVariable("id") long id) {
		return trustClientService.getTrustClient(auth, id);
	}
	
	@PostMapping("/fetch")
	public FetchTrustClientResultResponse getFetchTrustClients(Authentication auth,
															   @RequestBody FetchTrustClientRequest trustClientRequest) {
		return trustClientService.getFetchTrustClients(auth, trustClientRequest);
	}
	
	@PostMapping("/new/personal")
	public Response newTrustClientPersonal(Authentication auth,
										   @Valid @RequestBody TrustClientPersonal trustClientPersonal) {
		return trustClientService.setNewTrustClientPersonal(auth, trustClientPersonal);
	}
	
	@PostMapping("/new/corporate")
	public Response newTrustClientCorporate(Authentication auth,
									  	    @Valid @RequestBody TrustClientCorporate trustClientCorporate) {
		return trustClientService.setNewTrustClientCorporate(auth, trustClientCorporate);
	}
	
	/**
	 * Update shares the create body type; the id in the body identifies the record, and a missing
	 * id binds as 0.
	 */
	@PostMapping("/update/personal")
	public Response updateTrustClientPersonal(Authentication auth,
									 		  @Valid @RequestBody TrustClientPersonal trustClientPersonal) {
		return trustClientService.setUpdateTrustClientPersonal(auth, trustClientPersonal);
	}
	
	@PostMapping("/update/corporate")
	public Response updateTrustClientcorporate(Authentication auth,
											   @Valid @RequestBody TrustClientCorporate trustClientCorporate) {
		return trustClientService.setUpdateTrustClientCorporate(auth, trustClientCorporate);
	}
	
	/**
	 * Deletion uses POST with the client id in the path rather than an HTTP DELETE.
	 */
	@PostMapping("/{id}/delete")
	public Response setDeleteTrustClient(Authentication auth, @PathVariable("id") final long id) {
		return trustClientService.setDeleteTrustClient(auth, id);
	}
	
	/**
	 * Both the owning client id and the phone id go to the service, so it receives the phone
	 * together with its claimed owner.
	 */
	@PostMapping("/{idTrustClient}/delete/{id}/phone")
	public Response setDeletePhone(Authentication auth,
								   @PathVariable("idTrustClient") final long idTrustClient,
								   @PathVariable("id") final long id) {
		return trustClientService.setDeletePhone(auth, idTrustClient, id);
	}
	
	@PostMapping("/{idTrustClient}/delete/{id}/address")
	public Response setDeleteAddress(Authentication auth,
									 @PathVariable("idTrustClient") final long idTrustClient,
									 @PathVariable("id") final long id) {
		return trustClientService.setDeleteAddress(auth, idTrustClient, id);
	}
	
}
