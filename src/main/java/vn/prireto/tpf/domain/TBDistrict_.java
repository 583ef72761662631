/*
 * Provides typed JPA metamodel handles for TBDistrict, whose tbCity link together with
 * TBCity_.tbCountry lets a query walk from district to city to country.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBDistrict}.
 *
 * @see TBDistrict
 */
@StaticMetamodel(TBDistrict.class)
public abstract class TBDistrict_ {

	public static volatile SingularAttribute<TBDistrict, String> name;
	public static volatile SingularAttribute<TBDistrict, Long> id;
	public static volatile SingularAttribute<TBDistrict, TBCity> tbCity;

}
