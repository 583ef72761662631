package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * A TBAddress.
 */
@StaticMetamodel(TBAddress.class)
public abstract class TBAddress_ {

	/**
	 * @see vn.prireto.tpf.domain.TBAddress#tbDistrict
	 **/
	public static volatile SingularAttribute<TBAddress, TBDistrict> tbDistrict;

	/**
	 * @see vn.prireto.tpf.domain.TBAddress#address
	 **/
	public static volatile SingularAttribute<TBAddress, String> address;

	/**
	 * @see vn.prireto.tpf.domain.TBAddress#tbWard
	 **/
	public static volatile SingularAttribute<TBAddress, TBWard> tbWard;

	/**
	 * @see vn.prireto.tpf.domain.TBAddress#id
	 **/
	public static volatile SingularAttribute<TBAddress, Long> id;

	/**
	 * @see vn.prireto.tpf.domain.TBAddress#tbCountry
	 **/
	public static volatile SingularAttribute<TBAddress, TBCountry> tbCountry;

	/**
	 * @see vn.prireto.tpf.domain.TBAddress#tbCity
	 **/
	public static volatile SingularAttribute<TBAddress, TBCity> tbCity;

}
