/*
 * Shared setup for the repository tests: one Spring context per JVM, a full fixture reload before
 * every test, and a helper that sorts results for order-free comparison.
 */
package com.jz.jar.franchise.repository;

import com.jz.jar.franchise.FranchiseExample;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Function;

import org.jooq.DSLContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Wires the repositories as the example does and reloads src/test/resources/franchise-data.sql
 * before each test.
 */
abstract class RepositoryTest {

    /**
     * Static, so every subclass reuses the same context. Its DSLContext and data source are built
     * only once.
     */
    static AnnotationConfigApplicationContext context;

    @BeforeAll
    static void start() throws Exception {
        // @BeforeAll runs once for each test class. The null check keeps later classes from
        // building a second context.
        if (context == null) {
            context = FranchiseExample.context();
        }
    }

    @BeforeEach
    void load() throws Exception {
        DSLContext ctx = context.getBean("franchiseCtx", DSLContext.class);
        // The script is read from the classpath root. If it is missing, getResourceAsStream
        // returns null and readAllBytes throws.
        byte[] data = getClass().getResourceAsStream("/franchise-data.sql").readAllBytes();
        // jOOQ's parser splits the script into separate queries and runs them as one batch. The
        // script itself must reset the tables, since nothing else clears them between tests.
        ctx.parser().parse(new String(data, StandardCharsets.UTF_8)).executeBatch();
    }

    /**
     * Maps each row to a key and sorts the keys by natural order. For example, rows q3, q1 give
     * [q1, q3]. A null key makes the sort throw.
     */
    static <T, V extends Comparable<V>> List<V> sorted(List<T> rows, Function<T, V> value) {
        return rows.stream().map(value).sorted().toList();
    }
}
