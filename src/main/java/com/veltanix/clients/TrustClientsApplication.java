package com.veltanix.clients;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * Entities and repositories live outside com.veltanix.clients, so their packages are named
 * explicitly. Any new bean package must be added to the component scan list.
 */
@EnableJpaRepositories("com.veltanix.repository")
@EntityScan("com.veltanix.eo")
@ComponentScan({ "com.veltanix.security.service", 
				 "com.veltanix.security",
				 "com.veltanix.security.filter",
				 "com.veltanix.commons.controller",
				 "com.veltanix.clients.controller",
				 "com.veltanix.clients.service",
				 "com.veltanix.clients.dao" })
@SpringBootApplication
public class TrustClientsApplication {
	
	public static void main(String[] args) {
		SpringApplication.run(TrustClientsApplication.class, args);
	}
	
}
