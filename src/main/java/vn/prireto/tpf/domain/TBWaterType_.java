/*
 * Static JPA metamodel for TBWaterType: typed handles to its name, description and id attributes,
 * filled by the provider for Criteria queries.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBWaterType}.
 */
@StaticMetamodel(TBWaterType.class)
public abstract class TBWaterType_ {

    public static volatile SingularAttribute<TBWaterType, String> name;
    public static volatile SingularAttribute<TBWaterType, String> description;
    public static volatile SingularAttribute<TBWaterType, Long> id;

}
