INSERT IGNORE INTO trust_client_typeeo (id, description) VALUES (1, 'Persona física'), (2, 'Persona moral');
INSERT IGNORE INTO trust_client_statuseo (id, description) VALUES (1, 'Activo'), (2, 'Inactivo');
INSERT IGNORE INTO trust_client_phonet_typeeo (id) VALUES (1), (2), (3);
INSERT IGNORE INTO postal_codeseo (id, postal_code, neighborhood, province, state) VALUES
	(1, '06700', 'Roma Norte', 'Cuauhtémoc', 'Ciudad de México'),
	(2, '06700', 'Roma Sur', 'Cuauhtémoc', 'Ciudad de México'),
	(3, '44100', 'Centro', 'Guadalajara', 'Jalisco'),
	(4, '64000', 'Centro', 'Monterrey', 'Nuevo León');
