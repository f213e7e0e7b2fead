#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB from Debian's packages, then recreates the database
# franchise, owned by the user franchise/franchise, from src/main/resources/franchise.sql.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb -e "DROP DATABASE IF EXISTS franchise; CREATE DATABASE franchise;
  CREATE USER IF NOT EXISTS 'franchise'@'localhost' IDENTIFIED BY 'franchise';
  GRANT ALL ON franchise.* TO 'franchise'@'localhost';"
mariadb franchise < src/main/resources/franchise.sql
