/*
 * Checks each course-pack read against the fixture that RepositoryTest reloads before every test.
 * Most results are compared as sorted id lists, so the order the queries return rows in is not
 * asserted.
 */
package com.jz.jar.franchise.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jz.jooq.franchise.tables.pojos.CoursePackHo;
import com.jz.jooq.franchise.tables.pojos.CoursePackHoDetail;
import com.jz.jooq.franchise.tables.pojos.CoursePackHoPrice;
import com.jz.jooq.franchise.tables.pojos.CoursePackSchool;
import com.jz.jooq.franchise.tables.pojos.CoursePackSchoolDetail;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

class CoursePackRepositoryTest extends RepositoryTest {

    private final CoursePackRepository repository = context.getBean(CoursePackRepository.class);

    @Test
    void readsHoCatalogue() {
        assertEquals(List.of("h1", "h2"), sorted(repository.getAllCoursePackHo("b1"), CoursePackHo::getCoursePackId));
        assertEquals("b2", repository.getCoursePackHo("h9").getBrandId());
        assertEquals(List.of("h1", "h9"), sorted(repository.mutiGetCoursePackHo(List.of("h1", "h9")), CoursePackHo::getCoursePackId));
    }

    @Test
    void readsHoPackContents() {
        List<CoursePackHoDetail> details = repository.getHoDetails("b1", List.of("h1", "h2"));
        // Each pack id is joined with its course id, so the details for b1's h1 and h2 come out as
        // h1 with courses 10 and 11 and h2 with course 10.
        assertEquals(List.of("h1:10", "h1:11", "h2:10"), sorted(details, d -> d.getCoursePackId() + ":" + d.getCourseId()));
        assertEquals(List.of(10, 11), sorted(repository.getHoCourseIds("b1", "h1"), id -> id));
        assertEquals(List.of("h1", "h2"), sorted(repository.getHoPackIdsByCourseId("b1", 10), id -> id));
    }

    @Test
    void readsHoPricesForOneCityLevel() {
        // Only city level 1 prices come back, one per pack.
        List<CoursePackHoPrice> prices = repository.getHoPrices(List.of("h1", "h2"), 1);
        assertEquals(List.of("h1=100.00", "h2=90.00"), sorted(prices, p -> p.getCoursePackId() + "=" + p.getPrice()));
        assertEquals(new BigDecimal("80.00"), repository.getHoPrice("h1", 2).getPrice());
        // h1 has a level-2 price of 80.00 but h2 has none, so that lookup gives null rather than
        // an empty result.
        assertNull(repository.getHoPrice("h2", 2));
    }

    @Test
    void readsHoPacksASchoolDisabled() {
        // The result is a list of pack id strings, not pojos, so it is sorted with the identity
        // function.
        assertEquals(List.of("h1", "h2"), sorted(repository.getHoDisable("s1"), id -> id));
    }

    @Test
    void readsSchoolPacksAndKeepsEnabledOnes() {
        assertEquals(List.of("q1", "q2", "q3"), sorted(repository.getPackSchool("s1"), CoursePackSchool::getCoursePackId));
        assertEquals(List.of("q1", "q3"), sorted(repository.getEnablePackSchool("s1"), CoursePackSchool::getCoursePackId));
        // The result is limited to the listed ids, so q1 is excluded.
        assertEquals(List.of("q2", "q3"), sorted(repository.mutiGetPackSchool("s1", List.of("q2", "q3")), CoursePackSchool::getCoursePackId));
        assertEquals(0, repository.getCoursePackSchool("s1", "q2").getEnable());
    }

    @Test
    void readsSchoolPackContents() {
        List<CoursePackSchoolDetail> details = repository.getSchoolDetail("s1");
        assertEquals(List.of("q1:10", "q1:12", "q3:10"), sorted(details, d -> d.getCoursePackId() + ":" + d.getCourseId()));
        assertEquals(List.of(10, 12), sorted(repository.getSchoolCourseIds("s1", "q1"), id -> id));
        assertEquals(List.of("q1", "q3"), sorted(repository.getSchoolPackIdsByCourseId("s1", 10), id -> id));
    }

    @Test
    void readsCreateSetting() {
        assertEquals(2, repository.getCreateSetting("b1", 2).getCityLevel());
    }

    @Test
    void unknownIdsGiveNull() {
        assertNull(repository.getCoursePackHo("nope"));
        assertNull(repository.getCoursePackSchool("s2", "q1"));
        assertNull(repository.getCreateSetting("b1", 3));
    }
}
