/*
 * Static JPA metamodel for TBWard: typed handles to its name, id and parent TBDistrict for
 * Criteria queries.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBWard}.
 */
@StaticMetamodel(TBWard.class)
public abstract class TBWard_ {

    public static volatile SingularAttribute<TBWard, TBDistrict> tbDistrict;
    public static volatile SingularAttribute<TBWard, String> name;
    public static volatile SingularAttribute<TBWard, Long> id;

}
