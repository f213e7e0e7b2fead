/*
 * Looks up schools, and every query here counts only rows whose STATUS is 1. The two list methods
 * that return School pojos select just id, centre name, address and phone, so the other pojo
 * properties come back null.
 */
package com.jz.jar.franchise.repository;

import com.jz.common.utils.text.StringTools;
import com.jz.jooq.franchise.Tables;
import com.jz.jooq.franchise.tables.School;

import java.util.Collection;
import java.util.List;

import org.jooq.Condition;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class SchoolRepository extends FranchiseBaseRepository {

    private static final School SC = Tables.SCHOOL;

    /**
     * Returns null when the id does not exist or its STATUS is not 1.
     */
    public com.jz.jooq.franchise.tables.pojos.School getSchool(String id) {
        return franchiseCtx.selectFrom(SC)
            .where(SC.ID.eq(id).and(SC.STATUS.eq(1)))
            .fetchAnyInto(com.jz.jooq.franchise.tables.pojos.School.class);
    }

    public List<com.jz.jooq.franchise.tables.pojos.School> getSimpleSchool(Collection<String> ids) {
        return franchiseCtx.select(SC.ID, SC.CENTER_NAME, SC.CENTER_ADDRESS, SC.PHONE)
                           .from(SC)
                           .where(SC.ID.in(ids).and(SC.STATUS.eq(1)))
                           .fetchInto(com.jz.jooq.franchise.tables.pojos.School.class);
    }

    public List<com.jz.jooq.franchise.tables.pojos.School> getSchools(String brand, String prov, String city) {
        // The base filter needs brand, province, STATUS 1 and CODE of at least 100, so a school
        // with code 99 is left out; the city filter is added only when city is not empty.
        Condition condition = SC.BRAND_ID.eq(brand).and(SC.PROV.eq(prov)).and(SC.STATUS.eq(1)).and(SC.CODE.ge(100));
        if (StringTools.isNotEmpty(city)) {
            condition = condition.and(SC.CITY.eq(city));
        }

        // Highest code first, so codes 105, 120 and 101 come back as 120, 105, 101.
        return franchiseCtx.select(SC.ID, SC.CENTER_NAME, SC.CENTER_ADDRESS, SC.PHONE)
            .from(SC)
            .where(condition)
            .orderBy(SC.CODE.desc())
            .fetchInto(com.jz.jooq.franchise.tables.pojos.School.class);
    }

    public String getSchoolName(String id){
        return franchiseCtx
                .select(SC.CENTER_NAME)
                .from(SC)
                .where(SC.ID.eq(id).and(SC.STATUS.eq(1)))
                .fetchAnyInto(String.class);
    }

    public List<String> getSchoolIdForBrand(String brand) {
        return franchiseCtx.select(SC.ID)
                .from(SC)
                .where(SC.BRAND_ID.eq(brand).and(SC.STATUS.eq(1)))
                .fetchInto(String.class);
    }
}
