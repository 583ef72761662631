/*
 * Static JPA metamodel for TBSuppliesType: typed references to its name, description and id
 * attributes, filled by the provider for Criteria queries.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBSuppliesType}.
 */
@StaticMetamodel(TBSuppliesType.class)
public abstract class TBSuppliesType_ {

    public static volatile SingularAttribute<TBSuppliesType, String> name;
    public static volatile SingularAttribute<TBSuppliesType, String> description;
    public static volatile SingularAttribute<TBSuppliesType, Long> id;

}
