#!/bin/bash
# Installs (where missing) and starts the services the program and its tests need:
# MariaDB (Debian package) with database smf, and Elasticsearch OSS 6.8.23 (from Maven Central).
# Does nothing for a service that already answers.
set -e
cd "$(dirname "$0")"
ES_VERSION=6.8.23
ES_HOME="$PWD/.services/elasticsearch-$ES_VERSION"
DB_USER=tpf
DB_PASS=tpf

if ! command -v mysqld >/dev/null 2>&1 && ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mysqladmin ping --silent 2>/dev/null; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  [ -d /var/lib/mysql/mysql ] || mysql_install_db --user=mysql >/dev/null
  (mysqld_safe --user=mysql >/dev/null 2>&1 &)
  for i in $(seq 1 60); do mysqladmin ping --silent 2>/dev/null && break; sleep 1; done
fi
mysql -u root <<SQL
CREATE DATABASE IF NOT EXISTS smf CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASS';
GRANT ALL PRIVILEGES ON smf.* TO '$DB_USER'@'localhost';
FLUSH PRIVILEGES;
SQL

if ! curl -s localhost:9200 >/dev/null; then
  if [ ! -d "$ES_HOME" ]; then
    mkdir -p .services
    mvn -q dependency:unpack -Dartifact=org.elasticsearch.distribution.zip:elasticsearch-oss:$ES_VERSION:zip \
      -DoutputDirectory="$PWD/.services"
  fi
  id elastic >/dev/null 2>&1 || useradd -m -s /bin/bash elastic
  chmod +x "$ES_HOME"/bin/* "$ES_HOME"/modules/*/platform/*/bin/* 2>/dev/null || true
  chown -R elastic "$ES_HOME"
  su elastic -c "ES_JAVA_OPTS='-XX:+IgnoreUnrecognizedVMOptions -Xms256m -Xmx256m' \
    '$ES_HOME/bin/elasticsearch' -d -Ediscovery.type=single-node -p '$ES_HOME/es.pid'"
  for i in $(seq 1 120); do curl -s localhost:9200 >/dev/null && break; sleep 1; done
fi
curl -s localhost:9200 >/dev/null
mysqladmin ping
echo "services ready"
