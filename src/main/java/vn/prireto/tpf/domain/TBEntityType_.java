/*
 * Exposes typed JPA Criteria handles for the entity type's id and name, filled by the persistence
 * provider at startup.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBEntityType.class)
public abstract class TBEntityType_ {

	public static volatile SingularAttribute<TBEntityType, String> name;
	public static volatile SingularAttribute<TBEntityType, Long> id;

}
