/*
 * Exposes typed JPA Criteria handles for TBGuideline: code, name, description, an Integer
 * duration, the owning customer, and the created, modified and deleted audit pairs, assigned by
 * the persistence provider at startup.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBGuideline.class)
public abstract class TBGuideline_ {

	public static volatile SingularAttribute<TBGuideline, String> code;
	public static volatile SingularAttribute<TBGuideline, String> description;
	/**
	 * tbSupplies is a SetAttribute, the only collection-valued handle here, so Criteria queries
	 * reach its elements through a join such as root.join(TBGuideline_.tbSupplies) rather than a
	 * plain get.
	 */
	public static volatile SetAttribute<TBGuideline, TBSupplies> tbSupplies;
	public static volatile SingularAttribute<TBGuideline, TBDetailUser> deletedBy;
	public static volatile SingularAttribute<TBGuideline, Integer> duration;
	public static volatile SingularAttribute<TBGuideline, Instant> createdDate;
	public static volatile SingularAttribute<TBGuideline, Instant> deletedDate;
	public static volatile SingularAttribute<TBGuideline, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBGuideline, String> name;
	public static volatile SingularAttribute<TBGuideline, Instant> modifiedDate;
	public static volatile SingularAttribute<TBGuideline, TBCustomer> tbCustomer;
	public static volatile SingularAttribute<TBGuideline, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBGuideline, Long> id;

}
