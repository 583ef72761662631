/*
 * JPA static metamodel for TBSuppliesOrder, populated by the persistence provider at startup for
 * type-safe criteria queries.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBSuppliesOrder.class)
public abstract class TBSuppliesOrder_ {

	/**
	 * totalPrice is a Long handle, so criteria sums and comparisons over it use integer
	 * arithmetic.
	 */
	public static volatile SingularAttribute<TBSuppliesOrder, Long> totalPrice;
	public static volatile SingularAttribute<TBSuppliesOrder, Instant> receiveDate;
	public static volatile SingularAttribute<TBSuppliesOrder, String> description;
	public static volatile SingularAttribute<TBSuppliesOrder, TBDetailUser> deletedBy;
	public static volatile SingularAttribute<TBSuppliesOrder, Instant> createdDate;
	public static volatile SingularAttribute<TBSuppliesOrder, Instant> deletedDate;
	public static volatile SingularAttribute<TBSuppliesOrder, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBSuppliesOrder, Instant> modifiedDate;
	public static volatile SingularAttribute<TBSuppliesOrder, TBVendor> tbVendor;
	public static volatile SingularAttribute<TBSuppliesOrder, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBSuppliesOrder, Long> id;
	/**
	 * orderDate and receiveDate are Instant handles, usable in range predicates such as cb.between
	 * for date-window searches; status is a String and tbVendor a join point to the vendor.
	 */
	public static volatile SingularAttribute<TBSuppliesOrder, Instant> orderDate;
	public static volatile SingularAttribute<TBSuppliesOrder, String> status;

}
