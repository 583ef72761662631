-- Tables that only the native SQL of ReportsServiceImpl reads (no entity maps them): one row per activity detail.
CREATE TABLE IF NOT EXISTS tb_nursery (
    id bigint auto_increment primary key,
    tb_activity_id bigint,
    quantity double,
    substrates_id bigint,
    seed_incubation_time double,
    seed_length double
);

CREATE TABLE IF NOT EXISTS tb_planting (
    id bigint auto_increment primary key,
    tb_activity_id bigint,
    quantity double
);

CREATE TABLE IF NOT EXISTS tb_spraying (
    id bigint auto_increment primary key,
    tb_activity_id bigint,
    purpose varchar(255),
    weather_conditions varchar(255),
    quarantine_period integer,
    result_at datetime
);

CREATE TABLE IF NOT EXISTS tb_manuring (
    id bigint auto_increment primary key,
    tb_activity_id bigint,
    purpose varchar(255),
    weather_conditions varchar(255),
    quarantine_period integer
);

CREATE TABLE IF NOT EXISTS tb_harvest (
    id bigint auto_increment primary key,
    tb_activity_id bigint,
    collected_quantity_lv_1 double,
    collected_quantity_lv_2 double,
    collected_quantity_lv_3 double,
    removed_quantity double
);

-- water_type holds a water type name (TYPE_WATERING_PLANTS, TYPE_WATER_DOMESTIC, TYPE_WATER_OTHER), as the report SQL compares it
CREATE TABLE IF NOT EXISTS tb_water (
    id bigint auto_increment primary key,
    tb_activity_id bigint,
    amount double,
    water_type varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_sell (
    id bigint auto_increment primary key,
    tb_activity_id bigint,
    quantity_lv_1 double,
    quantity_lv_2 double,
    quantity_lv_3 double,
    buyer varchar(255)
);
