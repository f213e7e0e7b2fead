/*
 * Checks the school lookups against the fixture. Inactive and unknown ids give null or are left
 * out, province lists are checked in their returned order, and an empty city is treated like no
 * city.
 */
package com.jz.jar.franchise.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jz.jooq.franchise.tables.pojos.School;

import java.util.List;

import org.junit.jupiter.api.Test;

class SchoolRepositoryTest extends RepositoryTest {

    private final SchoolRepository repository = context.getBean(SchoolRepository.class);

    @Test
    void looksUpSchools() {
        School school = repository.getSchool("s1");
        assertEquals("North", school.getCenterName());
        assertEquals("c1", school.getCity());
        assertEquals("South", repository.getSchoolName("s2"));
        List<School> simple = repository.getSimpleSchool(List.of("s1", "s2", "s4"));
        assertEquals(List.of("s1", "s2"), sorted(simple, School::getId));
        assertEquals("n-addr", simple.stream().filter(s -> s.getId().equals("s1")).findAny().get().getCenterAddress());
        // The simple query fills name and address but not prov.
        assertNull(simple.get(0).getProv());
    }

    @Test
    void lookupsSkipInactiveAndUnknownSchools() {
        assertNull(repository.getSchool("s4"));
        assertNull(repository.getSchool("nope"));
        assertNull(repository.getSchoolName("s4"));
        assertNull(repository.getSchoolName("nope"));
    }

    @Test
    void listsProvinceSchoolsHighestCodeFirst() {
        List<School> schools = repository.getSchools("b1", "p1", null);
        // Compared without sorting, because the repository orders by code, highest first, which
        // puts s2 before s1.
        assertEquals(List.of("s2", "s1"), schools.stream().map(School::getId).toList());
        assertEquals("222", schools.get(0).getPhone());
        // An unknown province gives an empty list, not null.
        assertEquals(List.of(), repository.getSchools("b1", "p9", null));
    }

    @Test
    void cityNarrowsSchoolsUnlessEmpty() {
        assertEquals(List.of("s1"), repository.getSchools("b1", "p1", "c1").stream().map(School::getId).toList());
        assertEquals(List.of("s2", "s1"), repository.getSchools("b1", "p1", "").stream().map(School::getId).toList());
    }

    @Test
    void listsBrandSchoolIds() {
        assertEquals(List.of("s1", "s2", "s3"), sorted(repository.getSchoolIdForBrand("b1"), id -> id));
    }
}
