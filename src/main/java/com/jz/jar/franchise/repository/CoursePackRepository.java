/*
 * Reads course-pack data by brand, school or pack id through jOOQ select queries on the
 * franchiseCtx inherited from FranchiseBaseRepository, and never writes. Head-office packs (CPH)
 * have course lists (CPHD), per-school disable rows (CPHDIS) and city-level prices (CPHP). School
 * packs (CPS) have course lists (CPSD), and CPCS holds settings keyed by brand and city level.
 * Each method is a single stateless query, so callers combine results themselves, for example by
 * passing pack ids from getAllCoursePackHo to getHoPrices.
 */
package com.jz.jar.franchise.repository;

import com.jz.jooq.franchise.Tables;
import com.jz.jooq.franchise.tables.CoursePackCreateSetting;
import com.jz.jooq.franchise.tables.CoursePackHo;
import com.jz.jooq.franchise.tables.CoursePackHoDetail;
import com.jz.jooq.franchise.tables.CoursePackHoDisable;
import com.jz.jooq.franchise.tables.CoursePackHoPrice;
import com.jz.jooq.franchise.tables.CoursePackSchool;
import com.jz.jooq.franchise.tables.CoursePackSchoolDetail;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class CoursePackRepository extends FranchiseBaseRepository {

    /**
     * Static aliases for the generated table objects keep the queries short, and the pojo types
     * with the same simple names are written fully qualified below so they do not clash with these
     * table imports.
     */
    private static final CoursePackHo CPH = Tables.COURSE_PACK_HO;
    private static final CoursePackHoDetail CPHD = Tables.COURSE_PACK_HO_DETAIL;
    private static final CoursePackHoDisable CPHDIS = Tables.COURSE_PACK_HO_DISABLE;
    private static final CoursePackHoPrice CPHP = Tables.COURSE_PACK_HO_PRICE;
    private static final CoursePackSchool CPS = Tables.COURSE_PACK_SCHOOL;
    private static final CoursePackSchoolDetail CPSD = Tables.COURSE_PACK_SCHOOL_DETAIL;
    private static final CoursePackCreateSetting CPCS = Tables.COURSE_PACK_CREATE_SETTING;

    public List<com.jz.jooq.franchise.tables.pojos.CoursePackHo> getAllCoursePackHo(String brandId) {
        return franchiseCtx.selectFrom(CPH)
            .where(CPH.BRAND_ID.eq(brandId))
            .fetchInto(com.jz.jooq.franchise.tables.pojos.CoursePackHo.class);
    }

    /**
     * The only filter is the pack-id collection, so detail rows for all given packs come back
     * together in one flat list, not grouped by pack.
     */
    public List<com.jz.jooq.franchise.tables.pojos.CoursePackHoDetail> getHoDetails(String brandId, Collection<String> coursePackIds) {
        return franchiseCtx.selectFrom(CPHD)
            .where(CPHD.COURSE_PACK_ID.in(coursePackIds))
            .fetchInto(com.jz.jooq.franchise.tables.pojos.CoursePackHoDetail.class);
    }

    /**
     * No DISTINCT is applied, so duplicate detail rows would give duplicate course ids.
     */
    public List<Integer> getHoCourseIds(String brandId, String coursePackId ) {
        return franchiseCtx.select( CPHD.COURSE_ID )
                           .from( CPHD )
                           .where( CPHD.COURSE_PACK_ID.eq(coursePackId) )
                           .fetchInto(Integer.class);
    }

    /**
     * Returns only pack ids, one for each disable row of the school, not the pack records
     * themselves.
     */
    public List<String> getHoDisable(String schoolId) {
        return franchiseCtx.select(CPHDIS.COURSE_PACK_ID)
                           .from(CPHDIS)
                           .where( CPHDIS.SCHOOL_ID.eq(schoolId) )
                           .fetchInto(String.class);
    }

    /**
     * Both conditions must hold, so a pack with no price row at this city level is absent from the
     * list rather than present with empty price fields.
     */
    public List<com.jz.jooq.franchise.tables.pojos.CoursePackHoPrice> getHoPrices(Collection<String> coursePackIds, int cityLevel) {
        return franchiseCtx.selectFrom( CPHP )
                           .where( CPHP.COURSE_PACK_ID.in(coursePackIds).and(CPHP.CITY_LEVEL.eq(cityLevel)))
                           .fetchInto( com.jz.jooq.franchise.tables.pojos.CoursePackHoPrice.class );
    }

    /**
     * fetchAnyInto yields null when the pack has no price for this city level and keeps only the
     * first row if several match.
     */
    public com.jz.jooq.franchise.tables.pojos.CoursePackHoPrice getHoPrice(String coursePackId, int cityLevel) {
        return franchiseCtx.selectFrom( CPHP )
                           .where( CPHP.COURSE_PACK_ID.eq(coursePackId).and(CPHP.CITY_LEVEL.eq(cityLevel)))
                           .fetchAnyInto( com.jz.jooq.franchise.tables.pojos.CoursePackHoPrice.class );
    }

    public List<com.jz.jooq.franchise.tables.pojos.CoursePackSchool> getPackSchool( String schoolId ) {
        return franchiseCtx.selectFrom( CPS )
                           .where( CPS.SCHOOL_ID.eq(schoolId) )
                           .fetchInto( com.jz.jooq.franchise.tables.pojos.CoursePackSchool.class );
    }

    /**
     * Same query as getPackSchool, but keeps only rows whose ENABLE column equals 1.
     */
    public List<com.jz.jooq.franchise.tables.pojos.CoursePackSchool> getEnablePackSchool( String schoolId) {
        return franchiseCtx.selectFrom( CPS )
                           .where( CPS.SCHOOL_ID.eq(schoolId).and(CPS.ENABLE.eq(1)) )
                           .fetchInto( com.jz.jooq.franchise.tables.pojos.CoursePackSchool.class );
    }

    public List<com.jz.jooq.franchise.tables.pojos.CoursePackSchoolDetail> getSchoolDetail(String schoolId) {
        return franchiseCtx.selectFrom( CPSD )
                           .where( CPSD.SCHOOL_ID.eq(schoolId) )
                           .fetchInto( com.jz.jooq.franchise.tables.pojos.CoursePackSchoolDetail.class );
    }

    /**
     * School and pack must both match, and the result is the course ids of that pack's detail rows
     * for this school.
     */
    public List<Integer> getSchoolCourseIds( String schoolId, String coursePackId ) {
        return franchiseCtx.select( CPSD.COURSE_ID )
                           .from( CPSD )
                           .where( CPSD.SCHOOL_ID.eq(schoolId).and(CPSD.COURSE_PACK_ID.eq(coursePackId)) )
                           .fetchInto( Integer.class );
    }

    /**
     * Fetches many head-office packs in one IN query instead of one query per id; ids with no row
     * are simply missing from the result.
     */
    public List<com.jz.jooq.franchise.tables.pojos.CoursePackHo> mutiGetCoursePackHo(Collection<String> coursePackIds) {
        return franchiseCtx.selectFrom( CPH )
                           .where( CPH.COURSE_PACK_ID.in(coursePackIds) )
                           .fetchInto( com.jz.jooq.franchise.tables.pojos.CoursePackHo.class );
    }

    /**
     * Batch form of getCoursePackSchool, limited to one school.
     */
    public List<com.jz.jooq.franchise.tables.pojos.CoursePackSchool> mutiGetPackSchool(String schoolId, Collection<String> coursePackIds) {
        return franchiseCtx.selectFrom( CPS )
                           .where( CPS.SCHOOL_ID.eq(schoolId).and(CPS.COURSE_PACK_ID.in(coursePackIds)) )
                           .fetchInto(com.jz.jooq.franchise.tables.pojos.CoursePackSchool.class);
    }

    public com.jz.jooq.franchise.tables.pojos.CoursePackHo getCoursePackHo( String coursePackId ) {
        return franchiseCtx.selectFrom( CPH )
                           .where( CPH.COURSE_PACK_ID.eq(coursePackId) )
                           .fetchAnyInto( com.jz.jooq.franchise.tables.pojos.CoursePackHo.class );
    }

    public com.jz.jooq.franchise.tables.pojos.CoursePackSchool getCoursePackSchool( String schoolId, String coursePackId ) {
        return franchiseCtx.selectFrom( CPS )
                           .where( CPS.SCHOOL_ID.eq(schoolId).and(CPS.COURSE_PACK_ID.eq(coursePackId)) )
                           .fetchAnyInto(com.jz.jooq.franchise.tables.pojos.CoursePackSchool.class);
    }

    /**
     * Returns null when no setting exists for this brand and city level.
     */
    public com.jz.jooq.franchise.tables.pojos.CoursePackCreateSetting getCreateSetting( String brandId, int cityLevel ) {
        return franchiseCtx.selectFrom( CPCS )
                           .where( CPCS.BRAND_ID.eq(brandId).and(CPCS.CITY_LEVEL.eq(cityLevel)) )
                           .fetchAnyInto( com.jz.jooq.franchise.tables.pojos.CoursePackCreateSetting.class );
    }

    /**
     * Reverse lookup from a course to the head-office packs containing it, limited by
     * CPHD.BRAND_ID; if course 42 sits in packs A and B, both ids come back in database order.
     */
    public List<String> getHoPackIdsByCourseId( String brandId, int courseId ) {
        return franchiseCtx.select( CPHD.COURSE_PACK_ID )
                           .from( CPHD )
                           .where( CPHD.BRAND_ID.eq( brandId ).and(CPHD.COURSE_ID.eq(courseId)) )
                           .fetchInto( String.class );
    }

    /**
     * School-side counterpart of getHoPackIdsByCourseId, limited by school instead of brand.
     */
    public List<String> getSchoolPackIdsByCourseId( String schoolId, int courseId ) {
        return franchiseCtx.select( CPSD.COURSE_PACK_ID )
                           .from( CPSD )
                           .where( CPSD.SCHOOL_ID.eq(schoolId).and(CPSD.COURSE_ID.eq(courseId)) )
                           .fetchInto( String.class );
    }
}
