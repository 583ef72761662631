/*
 * JPA static metamodel for TBObjectUpdate, populated by the persistence provider at startup and
 * used for type-safe criteria paths over its fields and its links to TBObjectParameter and
 * TBActivity.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBObjectUpdate.class)
public abstract class TBObjectUpdate_ {

	public static volatile SingularAttribute<TBObjectUpdate, TBObjectParameter> tbObjectParameter;
	public static volatile SingularAttribute<TBObjectUpdate, Integer> times;
	public static volatile SingularAttribute<TBObjectUpdate, String> index;
	public static volatile SingularAttribute<TBObjectUpdate, Long> id;
	public static volatile SingularAttribute<TBObjectUpdate, TBActivity> tbActivity;

}
