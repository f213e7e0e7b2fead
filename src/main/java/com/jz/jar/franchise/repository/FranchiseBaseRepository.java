package com.jz.jar.franchise.repository;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of the franchise repositories: holds the DSLContext that the calling service registers as
 * the bean franchiseCtx.
 */
public abstract class FranchiseBaseRepository {

    /**
     * Matched by type; if several DSLContext beans exist, the field name franchiseCtx chooses one.
     */
    @Autowired
    protected DSLContext franchiseCtx;
}
