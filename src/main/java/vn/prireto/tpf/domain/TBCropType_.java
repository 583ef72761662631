/*
 * Provides typed JPA metamodel handles for TBCropType's id and name, which are used when building
 * criteria queries.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBCropType}.
 *
 * @see TBCropType
 */
@StaticMetamodel(TBCropType.class)
public abstract class TBCropType_ {

	public static volatile SingularAttribute<TBCropType, String> name;
	public static volatile SingularAttribute<TBCropType, Long> id;

}
