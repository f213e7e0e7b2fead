DELETE FROM school;
DELETE FROM lesson_student;
DELETE FROM course_pack_ho;
DELETE FROM course_pack_ho_detail;
DELETE FROM course_pack_ho_disable;
DELETE FROM course_pack_ho_price;
DELETE FROM course_pack_school;
DELETE FROM course_pack_school_detail;
DELETE FROM course_pack_create_setting;
INSERT INTO school VALUES ('s1', 'b1', 'North', 'n-addr', '111', 'p1', 'c1', 120, 1),
  ('s2', 'b1', 'South', 's-addr', '222', 'p1', 'c2', 150, 1),
  ('s3', 'b1', 'Low', 'l-addr', '333', 'p1', 'c1', 50, 1),
  ('s4', 'b1', 'Closed', 'x-addr', '444', 'p1', 'c1', 200, 0),
  ('s5', 'b2', 'Other', 'o-addr', '555', 'p1', 'c1', 300, 1);
INSERT INTO lesson_student VALUES ('s1', 'l1', 'u1', 'k1', 1, 1), ('s1', 'l2', 'u1', 'k1', 1, 3),
  ('s1', 'l3', 'u1', 'k1', 2, 1), ('s1', 'l4', 'u1', 'k2', 1, 4), ('s1', 'l5', 'u1', 'k2', 1, 2),
  ('s1', 'l1', 'u2', 'k3', 1, 1);
INSERT INTO course_pack_ho VALUES ('h1', 'b1'), ('h2', 'b1'), ('h9', 'b2');
INSERT INTO course_pack_ho_detail VALUES ('b1', 'h1', 10), ('b1', 'h1', 11), ('b1', 'h2', 10), ('b2', 'h9', 10);
INSERT INTO course_pack_ho_disable VALUES ('s1', 'h1'), ('s1', 'h2'), ('s2', 'h1');
INSERT INTO course_pack_ho_price VALUES ('h1', 1, 100.00), ('h1', 2, 80.00), ('h2', 1, 90.00);
INSERT INTO course_pack_school VALUES ('s1', 'q1', 1), ('s1', 'q2', 0), ('s1', 'q3', 1), ('s2', 'q3', 1);
INSERT INTO course_pack_school_detail VALUES ('s1', 'q1', 10), ('s1', 'q1', 12), ('s1', 'q3', 10), ('s2', 'q1', 10);
INSERT INTO course_pack_create_setting VALUES ('b1', 1), ('b1', 2);
