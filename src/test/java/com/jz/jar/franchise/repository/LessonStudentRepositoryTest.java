/*
 * Checks lesson-student reads and the status update. Because the fixture is reloaded before each
 * test, the update does not leak into the read tests.
 */
package com.jz.jar.franchise.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jz.jooq.franchise.tables.pojos.LessonStudent;

import java.util.List;

import org.junit.jupiter.api.Test;

class LessonStudentRepositoryTest extends RepositoryTest {

    private final LessonStudentRepository repository = context.getBean(LessonStudentRepository.class);

    @Test
    void readsStudentLessons() {
        List<LessonStudent> lessons = repository.findSimpleLessonStudentInfo("u1");
        assertEquals(List.of("l1", "l2", "l3", "l4", "l5"), sorted(lessons, LessonStudent::getLessonId));
        // The simple query does not fill suid, so it stays null.
        assertNull(lessons.get(0).getSuid());
        LessonStudent lesson = repository.getSimpleLessonStudent("s1", "l1", "u2");
        assertEquals("k3", lesson.getContractId());
        // u2 has no row in lesson l2 at school s1, so the lookup gives null.
        assertNull(repository.getSimpleLessonStudent("s1", "l2", "u2"));
    }

    @Test
    void finishedLessonsAreTypeOneWithStatusOneTwoOrFour() {
        List<LessonStudent> lessons = repository.findSimpleFinishedLessonInfo("u1");
        // The test name gives the rule: lessons l2 and l3 fail the type-1, status 1/2/4 filter.
        assertEquals(List.of("l1", "l4", "l5"), sorted(lessons, LessonStudent::getLessonId));
    }

    @Test
    void updatesOnlyTheMatchingLesson() {
        repository.updateStatus("s1", "l1", "u1", 5);
        assertEquals(5, repository.getSimpleLessonStudent("s1", "l1", "u1").getStatus());
        assertEquals(1, repository.getSimpleLessonStudent("s1", "l1", "u2").getStatus());
        assertEquals(3, repository.getSimpleLessonStudent("s1", "l2", "u1").getStatus());
    }
}
