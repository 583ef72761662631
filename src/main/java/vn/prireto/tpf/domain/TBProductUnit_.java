/*
 * JPA static metamodel for TBProductUnit, exposing typed name, key and id handles that the
 * persistence provider fills in for criteria queries.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBProductUnit.class)
public abstract class TBProductUnit_ {

	public static volatile SingularAttribute<TBProductUnit, String> name;
	public static volatile SingularAttribute<TBProductUnit, Long> id;
	public static volatile SingularAttribute<TBProductUnit, String> key;

}
