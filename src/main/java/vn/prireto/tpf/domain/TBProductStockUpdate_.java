/*
 * JPA static metamodel for TBProductStockUpdate, populated by the persistence provider at startup
 * for type-safe criteria queries.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBProductStockUpdate.class)
public abstract class TBProductStockUpdate_ {

	public static volatile SingularAttribute<TBProductStockUpdate, Instant> updateDate;
	public static volatile SingularAttribute<TBProductStockUpdate, Double> quantity;
	/**
	 * updateBy is typed as a plain Long rather than an entity reference, so queries compare it by
	 * value and cannot join through it.
	 */
	public static volatile SingularAttribute<TBProductStockUpdate, Long> updateBy;
	public static volatile SingularAttribute<TBProductStockUpdate, Integer> action;
	public static volatile SingularAttribute<TBProductStockUpdate, String> description;
	public static volatile SingularAttribute<TBProductStockUpdate, TBProductBlockDetails> tbProductBlockDetails;
	public static volatile SingularAttribute<TBProductStockUpdate, Long> id;
	public static volatile SingularAttribute<TBProductStockUpdate, TBActivity> tbActivity;

}
