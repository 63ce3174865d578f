/*
 * Signs each call with a fresh token for company user 1 or 2 and checks that every search, fetch,
 * create, update and delete stays within the caller's company. The helpers build the token, the
 * request bodies, and the create-then-find flow that most tests start from, so later ids come from
 * the search rather than from guessed generated keys. Business refusals are read from the error
 * field as 1, while missing tokens and invalid bodies show up as HTTP status codes.
 */
package com.veltanix.clients;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.bind.MethodArgumentNotValidException;

/**
 * Runs every endpoint through the real filter chain on MariaDB, in a database of its own made anew
 * for each run, in the strict ONLY_FULL_GROUP_BY mode. Company 1's user is access 1 and company
 * 2's is access 2 (stubs/clients.sql).
 */
@SpringBootTest(properties = {
		"spring.datasource.url=jdbc:mariadb://localhost:3306/trust_clients_test?createDatabaseIfNotExist=true&sessionVariables=sql_mode='ONLY_FULL_GROUP_BY,STRICT_TRANS_TABLES'",
		"spring.jpa.hibernate.ddl-auto=create-drop" })
@AutoConfigureMockMvc
@Sql("file:stubs/clients.sql")
class TrustClientControllerTest {

	// Every endpoint sits under /private, so the security rule requires a valid token for all of
	// them.
	private static final String BASE = "/private/trust/client";

	@Autowired
	private MockMvc mvc;

	@Value("${security.jwt.secret}")
	private String secret;

	// Signs with the same secret property the filter reads, so the filter accepts the token. A
	// negative expiresIn, such as -60000, makes a token that expired a minute ago. The subject is
	// 'user' plus the id, and the idClient claim becomes the filter's AuthDetails.
	private String token(long idClient, long expiresIn) {
		return "Bearer " + Jwts.builder().setSubject("user" + idClient).claim("idClient", idClient)
				.setExpiration(new Date(System.currentTimeMillis() + expiresIn))
				.signWith(Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8))).compact();
	}

	// Sends any request as the given company user, with a token valid for 60 seconds.
	private ResultActions call(long idClient, MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request.header("Authorization", token(idClient, 60000)));
	}

	// POSTs a JSON body under BASE as that user.
	private ResultActions send(long idClient, String path, String json) throws Exception {
		return call(idClient, post(BASE + path).contentType(MediaType.APPLICATION_JSON).content(json));
	}

	private static String personal(long id, String name, String phone, String street) {
		return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"rfc\":\"RFC" + name + "\",\"mail\":\"" + name
				+ "@correo.mx\",\"phones\":[{\"type\":1,\"phone\":\"" + phone + "\"}],\"address\":[{\"street\":\""
				+ street + "\",\"postalCode\":{\"id\":1}}]}";
	}

	// legalName becomes the name plus ' SA' and the mail ends in empresa.mx, which the
	// combined-filter test matches with 'EMPRESA'. agent sets legalAgentName, so an update can be
	// seen.
	private static String corporate(long id, String name, String agent) {
		return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"legalName\":\"" + name + " SA\",\"rfc\":\"RFC" + name
				+ "\",\"mail\":\"" + name + "@empresa.mx\",\"legalAgentName\":\"" + agent
				+ "\",\"legalAgentPosition\":\"Director\",\"legalAgentMail\":\"rl@empresa.mx\"}";
	}

	/** Creates a personal client for the caller's company and answers its id, found by the search. */
	private long newPersonal(long idClient, String name) throws Exception {
		// Fails the test unless the create answers error 0 before the search runs.
		send(idClient, "/new/personal", personal(0, name, "5511112222", "Orizaba 10")).andExpect(jsonPath("$.error").value(0));
		// Takes the first hit of a name search, so the name must not match another client of the
		// same company that would be listed first.
		return read(send(idClient, "/fetch", "{\"name\":\"" + name + "\"}"), "$.fetchTrustClientResults[0].id");
	}

	// JsonPath yields an Integer or a Long depending on the number's size, so the value is read as
	// a Number and widened.
	private static long read(ResultActions result, String path) throws Exception {
		return ((Number) JsonPath.read(result.andReturn().getResponse().getContentAsString(), path)).longValue();
	}

	@Test
	void refusesMissingTamperedOrExpiredToken() throws Exception {
		// With no Authorization header the request stays anonymous, and /private refuses it with
		// 403.
		mvc.perform(get(BASE + "/fetch")).andExpect(status().isForbidden());
		// An extra character at the end breaks the signature check, so the filter sets nothing.
		mvc.perform(get(BASE + "/fetch").header("Authorization", token(1, 60000) + "x")).andExpect(status().isForbidden());
		// This token expired a minute before it is sent.
		mvc.perform(get(BASE + "/fetch").header("Authorization", token(1, -60000))).andExpect(status().isForbidden());
	}

	@Test
	void searchesNamesOfCallersCompanyOnly() throws Exception {
		// Company 2 also gets 'Lucia' and 'Luciano', and strict JSON matching proves that company
		// 1 sees only its own single name.
		newPersonal(1, "Lucia");
		newPersonal(2, "Lucia");
		newPersonal(2, "Luciano");
		// The lower-case 'uci' still matches, so the text is compared without regard to case.
		call(1, get(BASE + "/fetch/uci/name")).andExpect(content().json("[\"Lucia\"]", true));
	}

	@Test
	void searchesRfcsOfCallersCompanyOnly() throws Exception {
		newPersonal(1, "Ramiro");
		// Company 2's 'RFCRamira' also contains 'RFCRAM' and must be left out.
		newPersonal(2, "Ramira");
		call(1, get(BASE + "/fetch/rfcram/rfc")).andExpect(content().json("[\"RFCRamiro\"]", true));
	}

	@Test
	void searchesMailsOfCallersCompanyOnly() throws Exception {
		newPersonal(1, "Marta");
		newPersonal(2, "Martina");
		// 'MART' occurs in both mails, but only company 1's mail comes back.
		call(1, get(BASE + "/fetch/MART/mail")).andExpect(content().json("[\"Marta@correo.mx\"]", true));
	}

	@Test
	void listsPostalCodesAndTypes() throws Exception {
		// Postal code 06700 has two rows in the stub data, listed as Roma Norte and then Roma Sur.
		call(1, get(BASE + "/fetch/06700/cp")).andExpect(jsonPath("$[*].neighborhood", contains("Roma Norte", "Roma Sur")));
		// A GET on /fetch returns the catalogue of client types, 1 and 2 in id order.
		call(1, get(BASE + "/fetch")).andExpect(jsonPath("$.clientTypes[*].id", contains(1, 2)));
	}

	@Test
	void searchCombinesFilters() throws Exception {
		// Set 1000 ms before now, so the creations that follow fall inside the range.
		long start = System.currentTimeMillis() - 1000;
		newPersonal(1, "Filtro");
		send(1, "/new/corporate", corporate(0, "Filtrados", "Ana")).andExpect(jsonPath("$.error").value(0));
		// 'filtr' finds both Filtro and Filtrados. Type 2 keeps only the corporate one, whose
		// empresa.mx mail matches 'EMPRESA'.
		String filter = "{\"name\":\"filtr\",\"type\":2,\"mail\":\"EMPRESA\",\"date1\":" + start + ",\"date2\":";
		// The new client starts as enabled, with the status text 'Activo'.
		send(1, "/fetch", filter + (System.currentTimeMillis() + 1000) + "}")
				.andExpect(jsonPath("$.size").value(1))
				.andExpect(jsonPath("$.fetchTrustClientResults[*].name", contains("Filtrados")))
				.andExpect(jsonPath("$.fetchTrustClientResults[0].statusDescription").value("Activo"));
		// date2 = start + 500 is still 500 ms before the test began, which is earlier than either
		// creation, so no client is in range.
		send(1, "/fetch", filter + (start + 500) + "}").andExpect(jsonPath("$.size").value(0));
	}

	@Test
	void pagesTenAtATimeFromTenMatches() throws Exception {
		// Eleven matches make one full page of 10 plus a second page of one.
		for (int i = 0; i < 11; i++) {
			send(1, "/new/personal", personal(0, "Pagina" + i, "1", "Calle")).andExpect(jsonPath("$.error").value(0));
		}
		// size is the total match count of 11, while the list holds only page 0.
		send(1, "/fetch", "{\"name\":\"pagina\"}").andExpect(jsonPath("$.size").value(11))
				.andExpect(jsonPath("$.fetchTrustClientResults", hasSize(10)))
				.andExpect(jsonPath("$.fetchTrustClientResults[0].name").value("Pagina0"));
		// Page 1 holds the eleventh client, Pagina10.
		send(1, "/fetch", "{\"name\":\"pagina\",\"index\":1}")
				.andExpect(jsonPath("$.fetchTrustClientResults[*].name", contains("Pagina10")));
	}

	@Test
	void createsAndFetchesPersonalOfCallersCompanyOnly() throws Exception {
		// Created with one phone and one address on postal code 1.
		long id = newPersonal(1, "Pedro");
		call(1, get(BASE + "/" + id + "/fetch")).andExpect(jsonPath("$.error").value(0))
				.andExpect(jsonPath("$.type").value(1))
				.andExpect(jsonPath("$.trustClientPersonal.rfc").value("RFCPedro"))
				.andExpect(jsonPath("$.trustClientPersonal.phones[0].phone").value("5511112222"))
				.andExpect(jsonPath("$.trustClientPersonal.address[0].postalCode.neighborhood").value("Roma Norte"));
		// When company 2 asks for company 1's client it gets error 1, the same answer as for an id
		// that does not exist.
		call(2, get(BASE + "/" + id + "/fetch")).andExpect(jsonPath("$.error").value(1));
		call(1, get(BASE + "/999999/fetch")).andExpect(jsonPath("$.error").value(1));
	}

	@Test
	void refusesEmptyRequiredFieldWithItsMessage() throws Exception {
		// Only rfc is empty, so the single field error carries the message 'Ingrese el RFC'. The
		// 400 comes from validation, before the handler runs.
		send(1, "/new/personal", "{\"name\":\"Sin\",\"rfc\":\"\",\"mail\":\"a@b.mx\"}").andExpect(status().isBadRequest())
				.andExpect(result -> assertEquals("Ingrese el RFC",
						((MethodArgumentNotValidException) result.getResolvedException()).getFieldError().getDefaultMessage()));
		// A corporate body holding only a name also fails validation.
		send(1, "/new/corporate", "{\"name\":\"Sin\"}").andExpect(status().isBadRequest());
	}

	@Test
	void createsFetchesAndUpdatesCorporate() throws Exception {
		send(1, "/new/corporate", corporate(0, "Acme", "Ana")).andExpect(jsonPath("$.error").value(0));
		// Corporate clients are found by the same name search.
		long id = read(send(1, "/fetch", "{\"name\":\"acme\"}"), "$.fetchTrustClientResults[0].id");
		call(1, get(BASE + "/" + id + "/fetch")).andExpect(jsonPath("$.type").value(2))
				.andExpect(jsonPath("$.trustClientCorporate.id").value(id))
				.andExpect(jsonPath("$.trustClientCorporate.name").value("Acme"));
		// Same name with a new agent: the update changes legalAgentName to Luis.
		send(1, "/update/corporate", corporate(id, "Acme", "Luis")).andExpect(jsonPath("$.error").value(0));
		call(1, get(BASE + "/" + id + "/fetch")).andExpect(jsonPath("$.trustClientCorporate.legalAgentName").value("Luis"));
		// Another company cannot update this client, even with a valid body.
		send(2, "/update/corporate", corporate(id, "Acme", "Otro")).andExpect(jsonPath("$.error").value(1));
	}

	@Test
	void updateReplacesPhonesAndAddresses() throws Exception {
		long id = newPersonal(1, "Rosa");
		// The new phone and street replace the old ones entirely.
		send(1, "/update/personal", personal(id, "Rosa", "5599990000", "Nueva 2")).andExpect(jsonPath("$.error").value(0));
		// contains with one element shows that the old phone and address rows are gone rather than
		// kept beside the new ones.
		call(1, get(BASE + "/" + id + "/fetch"))
				.andExpect(jsonPath("$.trustClientPersonal.phones[*].phone", contains("5599990000")))
				.andExpect(jsonPath("$.trustClientPersonal.address[*].street", contains("Nueva 2")));
		// Company 2 is refused the update of company 1's client.
		send(2, "/update/personal", personal(id, "Rosa", "1", "Ajena")).andExpect(jsonPath("$.error").value(1));
	}

	@Test
	void deleteDisablesOnlyCallersClient() throws Exception {
		long id = newPersonal(1, "Borrado");
		// Company 2 cannot delete company 1's client.
		call(2, post(BASE + "/" + id + "/delete")).andExpect(jsonPath("$.error").value(1));
		call(1, post(BASE + "/" + id + "/delete")).andExpect(jsonPath("$.error").value(0));
		// Delete only sets status 2 (DISABLED), so the client is still found by the search.
		send(1, "/fetch", "{\"name\":\"borrado\"}").andExpect(jsonPath("$.fetchTrustClientResults[0].status").value(2));
	}

	@Test
	void deletesPhoneAndAddressOfCallersClientOnly() throws Exception {
		long id = newPersonal(1, "Telma");
		// A second client of the same company, used to check that a phone id must belong to the
		// client in the path.
		long other = newPersonal(1, "Otilia");
		ResultActions fetched = call(1, get(BASE + "/" + id + "/fetch"));
		long phone = read(fetched, "$.trustClientPersonal.phones[0].id");
		long address = read(fetched, "$.trustClientPersonal.address[0].id");
		// Telma's phone under Otilia's path is refused, even though both belong to company 1.
		call(1, post(BASE + "/" + other + "/delete/" + phone + "/phone")).andExpect(jsonPath("$.error").value(1));
		// Company 2 cannot delete company 1's address.
		call(2, post(BASE + "/" + id + "/delete/" + address + "/address")).andExpect(jsonPath("$.error").value(1));
		call(1, post(BASE + "/" + id + "/delete/" + phone + "/phone")).andExpect(jsonPath("$.error").value(0));
		call(1, post(BASE + "/" + id + "/delete/" + address + "/address")).andExpect(jsonPath("$.error").value(0));
		// Both lists are now empty, so each delete removed its row from the client.
		call(1, get(BASE + "/" + id + "/fetch")).andExpect(jsonPath("$.trustClientPersonal.phones", hasSize(0)))
				.andExpect(jsonPath("$.trustClientPersonal.address", hasSize(0)));
	}

}
