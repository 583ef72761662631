/*
 * Provides typed JPA metamodel handles for TBCity, including the single-valued tbCountry link that
 * criteria queries use to reach a city's country.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBCity}.
 *
 * @see TBCity
 */
@StaticMetamodel(TBCity.class)
public abstract class TBCity_ {

	public static volatile SingularAttribute<TBCity, String> name;
	public static volatile SingularAttribute<TBCity, Long> id;
	public static volatile SingularAttribute<TBCity, TBCountry> tbCountry;

}
