/*
 * Authenticates a request at most once and is placed by the security chain ahead of the form-login
 * filter. It verifies an HMAC-signed JWT with the configured secret and stores the result in the
 * thread's security context. It never answers a request itself; the /private rule later refuses
 * anything left anonymous.
 */
package com.veltanix.security.filter;

import com.veltanix.security.model.AuthDetails;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Turns "Authorization: Bearer <token>" into the caller's Authentication: the token's subject as
 * principal and its idClient claim as AuthDetails. A missing, tampered or expired token sets
 * nothing, so the request stays anonymous.
 */
@Component
public class JwtFilter extends OncePerRequestFilter {

	private final Log log = LogFactory.getLog(getClass());

	/**
	 * Its UTF-8 bytes are the HMAC key. Keys.hmacShaKeyFor throws for fewer than 32 bytes, and
	 * that exception is caught below, so every token would be refused.
	 */
	@Value("${security.jwt.secret}")
	private String secret;

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws ServletException, IOException {
		String header = request.getHeader("Authorization");
		// 'Bearer ' is 7 characters long, hence substring(7).
		if (header != null && header.startsWith("Bearer ")) {
			try {
				// parseClaimsJws checks both the signature and the expiry, and throws a
				// RuntimeException subtype if either fails.
				Claims claims = Jwts.parserBuilder()
									.setSigningKey(Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8)))
									.build()
									.parseClaimsJws(header.substring(7))
									.getBody();
				UsernamePasswordAuthenticationToken auth = new UsernamePasswordAuthenticationToken(
						claims.getSubject(), null, Collections.emptyList());
				// A token without idClient yields null, and unboxing it into the long constructor
				// throws before the context is set.
				auth.setDetails(new AuthDetails(claims.get("idClient", Long.class)));
				SecurityContextHolder.getContext().setAuthentication(auth);
			} catch (RuntimeException e) {
				log.info("Token refused: " + e.getMessage());
			}
		}
		// Runs on every outcome, leaving refusal to the authorization rule.
		chain.doFilter(request, response);
	}

}
