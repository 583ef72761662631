/*
 * Exposes typed JPA Criteria handles for a function record: the path, method, typeRequest and name
 * strings, its id, and the TBFunctionGroup it belongs to, set by the persistence provider at
 * startup.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBFunction.class)
public abstract class TBFunction_ {

	public static volatile SingularAttribute<TBFunction, String> path;
	public static volatile SingularAttribute<TBFunction, String> typeRequest;
	public static volatile SingularAttribute<TBFunction, String> method;
	public static volatile SingularAttribute<TBFunction, String> name;
	public static volatile SingularAttribute<TBFunction, Long> id;
	public static volatile SingularAttribute<TBFunction, TBFunctionGroup> tbFunctionGroup;

}
