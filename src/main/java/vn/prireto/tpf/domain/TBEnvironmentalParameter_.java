/*
 * Exposes typed JPA Criteria handles for an environmental parameter, which the persistence
 * provider assigns once the persistence unit starts and which are null before then. Besides name,
 * unit, key and description, they reach the owning customer and the created, modified and deleted
 * audit pairs, each a TBDetailUser with an Instant.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBEnvironmentalParameter.class)
public abstract class TBEnvironmentalParameter_ {

	public static volatile SingularAttribute<TBEnvironmentalParameter, String> unit;
	public static volatile SingularAttribute<TBEnvironmentalParameter, Instant> createdDate;
	public static volatile SingularAttribute<TBEnvironmentalParameter, Instant> deletedDate;
	public static volatile SingularAttribute<TBEnvironmentalParameter, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBEnvironmentalParameter, String> name;
	public static volatile SingularAttribute<TBEnvironmentalParameter, Instant> modifiedDate;
	public static volatile SingularAttribute<TBEnvironmentalParameter, String> description;
	public static volatile SingularAttribute<TBEnvironmentalParameter, TBCustomer> tbCustomer;
	public static volatile SingularAttribute<TBEnvironmentalParameter, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBEnvironmentalParameter, Long> id;
	/**
	 * Using this handle instead of the text "key" yields a typed String path, so comparing it with
	 * a non-String value fails to compile.
	 */
	public static volatile SingularAttribute<TBEnvironmentalParameter, String> key;
	public static volatile SingularAttribute<TBEnvironmentalParameter, TBDetailUser> deletedBy;

}
