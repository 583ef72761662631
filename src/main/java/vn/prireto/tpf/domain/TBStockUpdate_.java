/*
 * JPA static metamodel for TBStockUpdate, populated by the persistence provider at startup.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Criteria queries use these handles to filter stock updates by action or updateDate. They also
 * join, with checked types, to the related order, activity, block details and warehouse supplies
 * entities.
 */
@StaticMetamodel(TBStockUpdate.class)
public abstract class TBStockUpdate_ {

	public static volatile SingularAttribute<TBStockUpdate, Instant> updateDate;
	public static volatile SingularAttribute<TBStockUpdate, Double> quantity;
	public static volatile SingularAttribute<TBStockUpdate, Integer> action;
	public static volatile SingularAttribute<TBStockUpdate, String> description;
	public static volatile SingularAttribute<TBStockUpdate, TBSuppliesOrder> tbSuppliesOrder;
	public static volatile SingularAttribute<TBStockUpdate, Long> id;
	public static volatile SingularAttribute<TBStockUpdate, TBActivity> tbActivity;
	public static volatile SingularAttribute<TBStockUpdate, TBBlockDetails> tbBlockDetails;
	public static volatile SingularAttribute<TBStockUpdate, TBSuppliesInWarehouse> tbSuppliesInWarehouse;

}
