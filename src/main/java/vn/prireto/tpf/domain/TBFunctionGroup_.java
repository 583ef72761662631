/*
 * Exposes typed JPA Criteria handles for a function group's id and name;
 * TBFunction_.tbFunctionGroup points at this type.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBFunctionGroup.class)
public abstract class TBFunctionGroup_ {

	public static volatile SingularAttribute<TBFunctionGroup, String> name;
	public static volatile SingularAttribute<TBFunctionGroup, Long> id;

}
