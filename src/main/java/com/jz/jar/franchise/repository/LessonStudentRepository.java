/*
 * Reads and updates lesson-student rows for a student identified by suid, using the franchiseCtx
 * inherited from the base repository. The read methods select only the five columns in
 * simpleFields and map them into the generated LessonStudent pojo, so every other pojo property,
 * suid included, stays null.
 */
package com.jz.jar.franchise.repository;

import com.jz.jooq.franchise.Tables;
import com.jz.jooq.franchise.tables.LessonStudent;
import com.jz.jooq.franchise.tables.records.LessonStudentRecord;

import java.util.Arrays;
import java.util.List;

import org.jooq.TableField;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class LessonStudentRepository extends FranchiseBaseRepository {

    private static final LessonStudent LS = Tables.LESSON_STUDENT;
    /**
     * Shared by all three read methods, so changing this list changes which pojo properties every
     * caller receives.
     */
    private static List<TableField<LessonStudentRecord, ?>> simpleFields = Arrays.asList(
            LS.SCHOOL_ID, LS.LESSON_ID, LS.CONTRACT_ID,
            LS.TYPE, LS.STATUS
    );

    public List<com.jz.jooq.franchise.tables.pojos.LessonStudent> findSimpleLessonStudentInfo(String suid) {
        return franchiseCtx
                .select(simpleFields)
                .from(LS)
                .where(LS.SUID.eq(suid))
                .fetchInto(com.jz.jooq.franchise.tables.pojos.LessonStudent.class);
    }

    /**
     * School, lesson and suid must all match, and the result is null when no row does.
     */
    public com.jz.jooq.franchise.tables.pojos.LessonStudent getSimpleLessonStudent(String schoolId, String lessonId, String suid) {
        return franchiseCtx
                .select(simpleFields)
                .from(LS)
                .where(LS.SCHOOL_ID.eq(schoolId)
                        .and(LS.LESSON_ID.eq(lessonId))
                        .and(LS.SUID.eq(suid))
                )
                .fetchAnyInto(com.jz.jooq.franchise.tables.pojos.LessonStudent.class);
    }

    /**
     * Sets STATUS on every row matching school, lesson and suid; when none match, nothing changes
     * and no error is raised.
     */
    public void updateStatus(String schoolId, String lessonId, String suid, int status){
        franchiseCtx
                .update(LS)
                .set(LS.STATUS, status)
                .where(LS.SCHOOL_ID.eq(schoolId).and(LS.LESSON_ID.eq(lessonId)).and(LS.SUID.eq(suid)))
                .execute();
    }

    /**
     * 获取消课的简单信息
     */
    public List<com.jz.jooq.franchise.tables.pojos.LessonStudent> findSimpleFinishedLessonInfo(String suid) {
        // Keeps only rows with TYPE 1 and STATUS 1, 2 or 4, so a row with status 3 is left out.
        return franchiseCtx
                .select(simpleFields)
                .from(LS)
                .where(LS.SUID.eq(suid).and(LS.TYPE.eq(1)).and(LS.STATUS.in(1, 2, 4)))
                .fetchInto(com.jz.jooq.franchise.tables.pojos.LessonStudent.class);
    }
}
