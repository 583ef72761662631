package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * A TBActivity.
 */
@StaticMetamodel(TBActivity.class)
public abstract class TBActivity_ {

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#externalTable
	 **/
	public static volatile SingularAttribute<TBActivity, String> externalTable;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#description
	 **/
	public static volatile SingularAttribute<TBActivity, String> description;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#media
	 **/
	public static volatile SingularAttribute<TBActivity, String> media;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#deletedBy
	 **/
	public static volatile SingularAttribute<TBActivity, TBDetailUser> deletedBy;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#createdDate
	 **/
	public static volatile SingularAttribute<TBActivity, Instant> createdDate;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#executeDate
	 **/
	public static volatile SingularAttribute<TBActivity, Instant> executeDate;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#deletedDate
	 **/
	public static volatile SingularAttribute<TBActivity, Instant> deletedDate;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#createdBy
	 **/
	public static volatile SingularAttribute<TBActivity, TBDetailUser> createdBy;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#modifiedDate
	 **/
	public static volatile SingularAttribute<TBActivity, Instant> modifiedDate;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#modifiedBy
	 **/
	public static volatile SingularAttribute<TBActivity, TBDetailUser> modifiedBy;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#id
	 **/
	public static volatile SingularAttribute<TBActivity, Long> id;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#activityType
	 **/
	public static volatile SingularAttribute<TBActivity, TBActivityType> activityType;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#ageDay
	 **/
	public static volatile SingularAttribute<TBActivity, Integer> ageDay;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#totalCost
	 **/
	public static volatile SingularAttribute<TBActivity, Double> totalCost;

	/**
	 * @see vn.prireto.tpf.domain.TBActivity#crop
	 **/
	public static volatile SingularAttribute<TBActivity, TBCrop> crop;

}
