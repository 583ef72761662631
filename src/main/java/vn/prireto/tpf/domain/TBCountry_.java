/*
 * Provides typed JPA metamodel handles for TBCountry's id and name, the top of the district, city
 * and country chain.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBCountry}.
 *
 * @see TBCountry
 */
@StaticMetamodel(TBCountry.class)
public abstract class TBCountry_ {

	public static volatile SingularAttribute<TBCountry, String> name;
	public static volatile SingularAttribute<TBCountry, Long> id;

}
