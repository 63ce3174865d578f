package com.veltanix.security;

import com.veltanix.security.filter.JwtFilter;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

/**
 * Stateless: callers send a bearer token, so there is no session, login form or CSRF token. A
 * request under /private without a valid token is refused with 403.
 */
@Configuration
public class SecurityConfig {

	@Bean
	public SecurityFilterChain securityFilterChain(HttpSecurity http, JwtFilter jwtFilter) throws Exception {
		return http.csrf().disable()
				   .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
				   .authorizeRequests().antMatchers("/private/**").authenticated().and()
				   .addFilterBefore(jwtFilter, UsernamePasswordAuthenticationFilter.class)
				   .build();
	}

}
