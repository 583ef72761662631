/*
 * JPA static metamodel for TBSuppliesOrderDetails, giving typed handles for quantity as Double,
 * price as Long and the links to TBSuppliesOrder and TBSupplies used in criteria queries and
 * joins.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBSuppliesOrderDetails.class)
public abstract class TBSuppliesOrderDetails_ {

	public static volatile SingularAttribute<TBSuppliesOrderDetails, Double> quantity;
	public static volatile SingularAttribute<TBSuppliesOrderDetails, Long> price;
	public static volatile SingularAttribute<TBSuppliesOrderDetails, TBSuppliesOrder> tbSuppliesOrder;
	public static volatile SingularAttribute<TBSuppliesOrderDetails, Long> id;
	public static volatile SingularAttribute<TBSuppliesOrderDetails, TBSupplies> tbSupplies;

}
