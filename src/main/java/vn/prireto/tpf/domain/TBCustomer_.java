/*
 * Defines the typed JPA metamodel handles for TBCustomer, covering contact data, its address and
 * dashboard type, its activation flag, its area and its audit fields. The provider populates them
 * at startup so criteria queries can filter customers with typed attributes.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBCustomer}.
 *
 * @see TBCustomer
 */
@StaticMetamodel(TBCustomer.class)
public abstract class TBCustomer_ {

	public static volatile SingularAttribute<TBCustomer, TBAddress> tbAddress;
	public static volatile SingularAttribute<TBCustomer, String> apiKey;
	public static volatile SingularAttribute<TBCustomer, TBDashboardType> tbDashboardType;
	public static volatile SingularAttribute<TBCustomer, String> slugName;
	public static volatile SingularAttribute<TBCustomer, Double> areaM2;
	/**
	 * isActivated is typed as Integer rather than Boolean, so criteria predicates must compare it
	 * with numeric values.
	 */
	public static volatile SingularAttribute<TBCustomer, Integer> isActivated;
	public static volatile SingularAttribute<TBCustomer, TBDetailUser> deletedBy;
	public static volatile SingularAttribute<TBCustomer, Instant> createdDate;
	public static volatile SingularAttribute<TBCustomer, String> phone;
	public static volatile SingularAttribute<TBCustomer, Instant> deletedDate;
	public static volatile SingularAttribute<TBCustomer, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBCustomer, String> name;
	public static volatile SingularAttribute<TBCustomer, Instant> modifiedDate;
	public static volatile SingularAttribute<TBCustomer, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBCustomer, Long> id;
	public static volatile SingularAttribute<TBCustomer, String> email;

}
