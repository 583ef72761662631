/*
 * JPA static metamodel for TBPermission, whose static attribute handles the persistence provider
 * fills in at startup. Criteria queries use them to filter permissions, for example by tbRole or
 * tbFunction, or to join to the TBDetailUser audit references, without naming fields as strings.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBPermission.class)
public abstract class TBPermission_ {

	public static volatile SingularAttribute<TBPermission, Instant> createdDate;
	public static volatile SingularAttribute<TBPermission, Instant> deletedDate;
	public static volatile SingularAttribute<TBPermission, TBFunction> tbFunction;
	public static volatile SingularAttribute<TBPermission, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBPermission, Integer> hasPermission;
	public static volatile SingularAttribute<TBPermission, Instant> modifiedDate;
	public static volatile SingularAttribute<TBPermission, TBRole> tbRole;
	public static volatile SingularAttribute<TBPermission, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBPermission, Long> id;
	public static volatile SingularAttribute<TBPermission, TBDetailUser> deletedBy;

}
