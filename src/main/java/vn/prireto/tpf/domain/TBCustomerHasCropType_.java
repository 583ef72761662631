/*
 * Provides typed JPA metamodel handles for TBCustomerHasCropType's id and its three single-valued
 * links, so criteria queries can filter link rows by customer, crop type or activity type.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBCustomerHasCropType}.
 *
 * @see TBCustomerHasCropType
 */
@StaticMetamodel(TBCustomerHasCropType.class)
public abstract class TBCustomerHasCropType_ {

	public static volatile SingularAttribute<TBCustomerHasCropType, TBCropType> tbCropType;
	public static volatile SingularAttribute<TBCustomerHasCropType, TBCustomer> tbCustomer;
	public static volatile SingularAttribute<TBCustomerHasCropType, Long> id;
	public static volatile SingularAttribute<TBCustomerHasCropType, TBActivityType> tbActivityType;

}
