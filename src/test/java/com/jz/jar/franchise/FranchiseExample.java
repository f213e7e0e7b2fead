/*
 * Builds a Spring context by hand for the franchise repositories and runs one query flow against
 * it. `context()` opens a MariaDB data source and wraps it in a jOOQ DSLContext registered as
 * franchiseCtx. It then scans the repository package so each repository gets that DSLContext
 * injected. `main` uses the context to print a province's schools and, under each one, its enabled
 * course packs. The tests call the same `context()`.
 */
package com.jz.jar.franchise;

import com.jz.jar.franchise.repository.CoursePackRepository;
import com.jz.jar.franchise.repository.SchoolRepository;
import com.jz.jooq.franchise.tables.pojos.CoursePackSchool;
import com.jz.jooq.franchise.tables.pojos.School;

import java.sql.SQLException;

import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;
import org.mariadb.jdbc.MariaDbDataSource;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The calling service's part: hands the library its DSLContext as the bean franchiseCtx, then
 * lists a province's schools with their enabled course packs. Args: brandId prov [city].
 */
public class FranchiseExample {

    public static AnnotationConfigApplicationContext context() throws SQLException {
        // The URL, user and password come from system properties, falling back to local defaults,
        // so each can be overridden with -D options.
        MariaDbDataSource dataSource = new MariaDbDataSource(
                System.getProperty("franchise.url", "jdbc:mariadb://localhost:3306/franchise"));
        dataSource.setUser(System.getProperty("franchise.user", "franchise"));
        dataSource.setPassword(System.getProperty("franchise.password", "franchise"));
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        // The supplier runs at refresh. jOOQ borrows a connection from the data source for each
        // query rather than holding one open.
        context.registerBean("franchiseCtx", DSLContext.class, () -> DSL.using(dataSource, SQLDialect.MARIADB));
        context.scan("com.jz.jar.franchise.repository");
        // Registration and scan must come before refresh. Calling getBean before refresh throws.
        context.refresh();
        return context;
    }

    public static void main(String[] args) throws SQLException {
        // Try-with-resources closes the context on exit, including when a query throws.
        try (AnnotationConfigApplicationContext context = context()) {
            SchoolRepository schools = context.getBean(SchoolRepository.class);
            CoursePackRepository packs = context.getBean(CoursePackRepository.class);
            // args[0] is the brand and args[1] the province. City is null unless a third argument
            // is given. Fewer than two arguments throws ArrayIndexOutOfBoundsException.
            for (School school : schools.getSchools(args[0], args[1], args.length > 2 ? args[2] : null)) {
                System.out.println(school.getId() + " " + school.getCenterName());
                // This issues one pack query per school listed.
                for (CoursePackSchool pack : packs.getEnablePackSchool(school.getId())) {
                    System.out.println("  " + pack.getCoursePackId());
                }
            }
        }
    }
}
