/*
 * JPA static metamodel for TBRole, populated by the persistence provider at startup so criteria
 * queries can refer to role fields with compile-time types.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBRole.class)
public abstract class TBRole_ {

	/**
	 * The Boolean flags, the Integer roleLevel and the tbCustomer reference serve directly as
	 * typed predicate paths, e.g. cb.equal(root.get(TBRole_.isAllCrop), true).
	 */
	public static volatile SingularAttribute<TBRole, Boolean> isAllCustomer;
	public static volatile SingularAttribute<TBRole, String> description;
	public static volatile SingularAttribute<TBRole, Boolean> isAllCrop;
	public static volatile SingularAttribute<TBRole, TBDetailUser> deletedBy;
	public static volatile SingularAttribute<TBRole, Instant> createdDate;
	public static volatile SingularAttribute<TBRole, Instant> deletedDate;
	public static volatile SingularAttribute<TBRole, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBRole, String> name;
	public static volatile SingularAttribute<TBRole, Instant> modifiedDate;
	public static volatile SingularAttribute<TBRole, TBCustomer> tbCustomer;
	public static volatile SingularAttribute<TBRole, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBRole, Long> id;
	public static volatile SingularAttribute<TBRole, Integer> roleLevel;

}
