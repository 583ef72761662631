package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * A TBActivityType.
 */
@StaticMetamodel(TBActivityType.class)
public abstract class TBActivityType_ {

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#isGuidelineUsing
	 **/
	public static volatile SingularAttribute<TBActivityType, Boolean> isGuidelineUsing;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#isAfterHarvest
	 **/
	public static volatile SingularAttribute<TBActivityType, Boolean> isAfterHarvest;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#description
	 **/
	public static volatile SingularAttribute<TBActivityType, String> description;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#urlLogo
	 **/
	public static volatile SingularAttribute<TBActivityType, String> urlLogo;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#isCanDelete
	 **/
	public static volatile SingularAttribute<TBActivityType, Boolean> isCanDelete;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#deletedBy
	 **/
	public static volatile SingularAttribute<TBActivityType, TBDetailUser> deletedBy;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#parentId
	 **/
	public static volatile SingularAttribute<TBActivityType, Long> parentId;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#createdDate
	 **/
	public static volatile SingularAttribute<TBActivityType, Instant> createdDate;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#deletedDate
	 **/
	public static volatile SingularAttribute<TBActivityType, Instant> deletedDate;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#createdBy
	 **/
	public static volatile SingularAttribute<TBActivityType, TBDetailUser> createdBy;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#name
	 **/
	public static volatile SingularAttribute<TBActivityType, String> name;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#modifiedDate
	 **/
	public static volatile SingularAttribute<TBActivityType, Instant> modifiedDate;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#modifiedBy
	 **/
	public static volatile SingularAttribute<TBActivityType, TBDetailUser> modifiedBy;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#id
	 **/
	public static volatile SingularAttribute<TBActivityType, Long> id;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityType#customer
	 **/
	public static volatile SingularAttribute<TBActivityType, TBCustomer> customer;

}
