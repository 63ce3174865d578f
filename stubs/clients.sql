-- Stand-in for the sign-in service's data: two companies (ClientEO), each with one user
-- (ClientAccessEO): access 1 of company 1 and access 2 of company 2.
-- Load after the service has created its tables: mariadb -uroot trust_clients < stubs/clients.sql
INSERT IGNORE INTO clienteo (id) VALUES (1), (2);
INSERT IGNORE INTO client_accesseo (id, clienteo_id) VALUES (1, 1), (2, 2);
