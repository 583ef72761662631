-- The first login of a fresh install: admin / admin, with its authorities, profile (TBDetailUser, same id) and a role that sees every customer and crop.
INSERT IGNORE INTO jhi_authority (name) VALUES ('ROLE_ADMIN'), ('ROLE_USER');
INSERT IGNORE INTO jhi_user (id, login, password_hash, email, activated, created_date)
    VALUES (1, 'admin', '$2a$10$gSAhZrxMllrbgj/kkK9UceBPpChGWJA7SYIb1Mqo.n5aNLq1/oRrC', 'admin@localhost', 1, NOW());
INSERT IGNORE INTO jhi_user_authority (user_id, authority_name) VALUES (1, 'ROLE_ADMIN'), (1, 'ROLE_USER');
INSERT IGNORE INTO tb_role (id, name, description, is_all_crop, is_all_customer, role_level, created_date)
    VALUES (1, 'ADMIN', 'Administrator', 1, 1, 0, NOW());
INSERT IGNORE INTO tb_detail_user (id, full_name, tb_role_id) VALUES (1, 'Administrator', 1);
-- The menu group (QUAN_LY_HOAT_DONG, id 3) that TBActivityTypeResource puts each activity type's functions in.
INSERT IGNORE INTO tb_function_group (id, name) VALUES (3, 'Quan ly hoat dong');
-- The entity types that the code names by id: net-house (2, TBEntityResource) and warehouse (3, DATA_ENTITY_TYPE_ID.WAREHOUSE).
INSERT IGNORE INTO tb_entity_type (id, name) VALUES (2, 'Nha luoi'), (3, 'Kho');
