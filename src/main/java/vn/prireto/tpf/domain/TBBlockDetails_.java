/*
 * Holds the JPA static metamodel handles for TBBlockDetails. A JPA provider fills in these static
 * fields at startup, so criteria queries can name its quantity, code, id, dates and warehouse link
 * as typed attributes instead of strings.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBBlockDetails}.
 *
 * @see TBBlockDetails
 */
@StaticMetamodel(TBBlockDetails.class)
public abstract class TBBlockDetails_ {

	public static volatile SingularAttribute<TBBlockDetails, Double> quantity;
	public static volatile SingularAttribute<TBBlockDetails, String> code;
	public static volatile SingularAttribute<TBBlockDetails, Long> id;
	public static volatile SingularAttribute<TBBlockDetails, Instant> mfgDate;
	public static volatile SingularAttribute<TBBlockDetails, Instant> expDate;
	/**
	 * Typed handle for the single-valued link to TBSuppliesInWarehouse, usable as a join or path
	 * target in criteria queries.
	 */
	public static volatile SingularAttribute<TBBlockDetails, TBSuppliesInWarehouse> tbSuppliesInWarehouse;

}
