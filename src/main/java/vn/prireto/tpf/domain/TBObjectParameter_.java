/*
 * Declares the JPA static metamodel for the TBObjectParameter entity, with one typed attribute
 * handle per persistent field. The persistence provider fills these handles in when the
 * persistence unit starts. Criteria queries and specifications then refer to them, as in
 * root.get(TBObjectParameter_.name), so the compiler checks field names and value types instead of
 * matching strings at run time.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBObjectParameter.class)
public abstract class TBObjectParameter_ {

	/**
	 * Association handles such as this one, activityType, tbActivityExtendType and the
	 * TBDetailUser references let a criteria query join to the related entity through root.join.
	 */
	public static volatile SingularAttribute<TBObjectParameter, TBControlType> tbControlType;
	public static volatile SingularAttribute<TBObjectParameter, Boolean> isGuidelineUsing;
	public static volatile SingularAttribute<TBObjectParameter, String> description;
	public static volatile SingularAttribute<TBObjectParameter, TBDetailUser> deletedBy;
	public static volatile SingularAttribute<TBObjectParameter, String> unit;
	public static volatile SingularAttribute<TBObjectParameter, String> groupName;
	public static volatile SingularAttribute<TBObjectParameter, Instant> createdDate;
	public static volatile SingularAttribute<TBObjectParameter, Instant> deletedDate;
	public static volatile SingularAttribute<TBObjectParameter, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBObjectParameter, String> name;
	public static volatile SingularAttribute<TBObjectParameter, Instant> modifiedDate;
	public static volatile SingularAttribute<TBObjectParameter, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBObjectParameter, Long> id;
	public static volatile SingularAttribute<TBObjectParameter, TBActivityType> activityType;
	public static volatile SingularAttribute<TBObjectParameter, TBActivityExtendType> tbActivityExtendType;
	public static volatile SingularAttribute<TBObjectParameter, Boolean> isMandatory;

}
