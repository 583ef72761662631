package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * A TBActivityExtendType.
 */
@StaticMetamodel(TBActivityExtendType.class)
public abstract class TBActivityExtendType_ {

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#externalTable
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, String> externalTable;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#isGuidelineUsing
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, Boolean> isGuidelineUsing;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#deletedBy
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, TBDetailUser> deletedBy;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#objectType
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, Integer> objectType;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#condition
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, String> condition;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#createdDate
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, Instant> createdDate;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#deletedDate
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, Instant> deletedDate;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#createdBy
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, TBDetailUser> createdBy;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#name
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, String> name;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#modifiedDate
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, Instant> modifiedDate;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#modifiedBy
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, TBDetailUser> modifiedBy;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#id
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, Long> id;

	/**
	 * @see vn.prireto.tpf.domain.TBActivityExtendType#tbActivityType
	 **/
	public static volatile SingularAttribute<TBActivityExtendType, TBActivityType> tbActivityType;

}
