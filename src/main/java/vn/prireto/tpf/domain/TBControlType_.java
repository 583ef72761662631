/*
 * Provides typed JPA metamodel handles for TBControlType's id, name and description, which the
 * provider fills in for criteria queries.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBControlType}.
 *
 * @see TBControlType
 */
@StaticMetamodel(TBControlType.class)
public abstract class TBControlType_ {

	public static volatile SingularAttribute<TBControlType, String> name;
	public static volatile SingularAttribute<TBControlType, String> description;
	public static volatile SingularAttribute<TBControlType, Long> id;

}
