package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * A TBBlockDetailsReport.
 */
@StaticMetamodel(TBBlockDetailsReport.class)
public abstract class TBBlockDetailsReport_ {

	/**
	 * @see vn.prireto.tpf.domain.TBBlockDetailsReport#code
	 **/
	public static volatile SingularAttribute<TBBlockDetailsReport, String> code;

	/**
	 * @see vn.prireto.tpf.domain.TBBlockDetailsReport#quantity
	 **/
	public static volatile SingularAttribute<TBBlockDetailsReport, Double> quantity;

	/**
	 * @see vn.prireto.tpf.domain.TBBlockDetailsReport#id
	 **/
	public static volatile SingularAttribute<TBBlockDetailsReport, Long> id;

	/**
	 * @see vn.prireto.tpf.domain.TBBlockDetailsReport#tbBlockDetails
	 **/
	public static volatile SingularAttribute<TBBlockDetailsReport, TBBlockDetails> tbBlockDetails;

	/**
	 * @see vn.prireto.tpf.domain.TBBlockDetailsReport#tbSuppliesType
	 **/
	public static volatile SingularAttribute<TBBlockDetailsReport, TBSuppliesType> tbSuppliesType;

	/**
	 * @see vn.prireto.tpf.domain.TBBlockDetailsReport#tbSuppliesInWarehouse
	 **/
	public static volatile SingularAttribute<TBBlockDetailsReport, TBSuppliesInWarehouse> tbSuppliesInWarehouse;

	/**
	 * @see vn.prireto.tpf.domain.TBBlockDetailsReport#createDate
	 **/
	public static volatile SingularAttribute<TBBlockDetailsReport, Instant> createDate;

}
