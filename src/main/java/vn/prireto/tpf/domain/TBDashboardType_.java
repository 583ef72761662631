/*
 * Provides typed JPA metamodel handles for TBDashboardType's id, name and description, the type
 * that TBCustomer_.tbDashboardType points to in criteria queries.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBDashboardType}.
 *
 * @see TBDashboardType
 */
@StaticMetamodel(TBDashboardType.class)
public abstract class TBDashboardType_ {

	public static volatile SingularAttribute<TBDashboardType, String> name;
	public static volatile SingularAttribute<TBDashboardType, String> description;
	public static volatile SingularAttribute<TBDashboardType, Long> id;

}
