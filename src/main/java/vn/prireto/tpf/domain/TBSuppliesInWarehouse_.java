/*
 * JPA static metamodel for TBSuppliesInWarehouse, whose attribute handles the persistence provider
 * assigns when the persistence unit starts.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Queries use these handles to filter by tbSupplies or tbEntity, to read the Double quantity, and
 * to reach the audit dates and TBDetailUser references.
 */
@StaticMetamodel(TBSuppliesInWarehouse.class)
public abstract class TBSuppliesInWarehouse_ {

	public static volatile SingularAttribute<TBSuppliesInWarehouse, Double> quantity;
	public static volatile SingularAttribute<TBSuppliesInWarehouse, Instant> createdDate;
	public static volatile SingularAttribute<TBSuppliesInWarehouse, Instant> deletedDate;
	public static volatile SingularAttribute<TBSuppliesInWarehouse, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBSuppliesInWarehouse, Instant> modifiedDate;
	public static volatile SingularAttribute<TBSuppliesInWarehouse, String> description;
	public static volatile SingularAttribute<TBSuppliesInWarehouse, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBSuppliesInWarehouse, Long> id;
	public static volatile SingularAttribute<TBSuppliesInWarehouse, TBSupplies> tbSupplies;
	public static volatile SingularAttribute<TBSuppliesInWarehouse, TBEntity> tbEntity;
	public static volatile SingularAttribute<TBSuppliesInWarehouse, TBDetailUser> deletedBy;
	/**
	 * status is typed as a String, so criteria predicates compare it with string values.
	 */
	public static volatile SingularAttribute<TBSuppliesInWarehouse, String> status;

}
