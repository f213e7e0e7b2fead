CREATE TABLE school (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  brand_id VARCHAR(64),
  center_name VARCHAR(255),
  center_address VARCHAR(255),
  phone VARCHAR(32),
  prov VARCHAR(64),
  city VARCHAR(64),
  code INT,
  status INT
);

CREATE TABLE lesson_student (
  school_id VARCHAR(64) NOT NULL,
  lesson_id VARCHAR(64) NOT NULL,
  suid VARCHAR(64) NOT NULL,
  contract_id VARCHAR(64),
  type INT,
  status INT,
  PRIMARY KEY (school_id, lesson_id, suid)
);

CREATE TABLE course_pack_ho (
  course_pack_id VARCHAR(64) NOT NULL PRIMARY KEY,
  brand_id VARCHAR(64)
);

CREATE TABLE course_pack_ho_detail (
  brand_id VARCHAR(64),
  course_pack_id VARCHAR(64) NOT NULL,
  course_id INT NOT NULL,
  PRIMARY KEY (course_pack_id, course_id)
);

CREATE TABLE course_pack_ho_disable (
  school_id VARCHAR(64) NOT NULL,
  course_pack_id VARCHAR(64) NOT NULL,
  PRIMARY KEY (school_id, course_pack_id)
);

CREATE TABLE course_pack_ho_price (
  course_pack_id VARCHAR(64) NOT NULL,
  city_level INT NOT NULL,
  price DECIMAL(10,2),
  PRIMARY KEY (course_pack_id, city_level)
);

CREATE TABLE course_pack_school (
  school_id VARCHAR(64) NOT NULL,
  course_pack_id VARCHAR(64) NOT NULL,
  enable INT,
  PRIMARY KEY (school_id, course_pack_id)
);

CREATE TABLE course_pack_school_detail (
  school_id VARCHAR(64) NOT NULL,
  course_pack_id VARCHAR(64) NOT NULL,
  course_id INT NOT NULL,
  PRIMARY KEY (school_id, course_pack_id, course_id)
);

CREATE TABLE course_pack_create_setting (
  brand_id VARCHAR(64) NOT NULL,
  city_level INT NOT NULL,
  PRIMARY KEY (brand_id, city_level)
);
