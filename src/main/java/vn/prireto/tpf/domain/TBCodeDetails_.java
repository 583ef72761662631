/*
 * Lists the typed JPA metamodel handles for TBCodeDetails, one per persistent field. The provider
 * populates them at startup for use in criteria queries and specifications.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBCodeDetails}.
 *
 * @see TBCodeDetails
 */
@StaticMetamodel(TBCodeDetails.class)
public abstract class TBCodeDetails_ {

	public static volatile SingularAttribute<TBCodeDetails, String> code;
	public static volatile SingularAttribute<TBCodeDetails, TBCode> tbCode;
	public static volatile SingularAttribute<TBCodeDetails, TBDetailUser> deletedBy;
	public static volatile SingularAttribute<TBCodeDetails, Instant> lastUpdatedDate;
	public static volatile SingularAttribute<TBCodeDetails, Instant> createdDate;
	public static volatile SingularAttribute<TBCodeDetails, Instant> deletedDate;
	public static volatile SingularAttribute<TBCodeDetails, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBCodeDetails, Instant> modifiedDate;
	public static volatile SingularAttribute<TBCodeDetails, Integer> numberScan;
	public static volatile SingularAttribute<TBCodeDetails, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBCodeDetails, Long> id;
	/**
	 * Both this handle and tbCode map the same tb_code_id column. Filtering on tbCodeId compares
	 * the raw key, while reaching the parent TBCode's other fields goes through tbCode.
	 */
	public static volatile SingularAttribute<TBCodeDetails, Long> tbCodeId;
	/**
	 * Typed as TBCodeStatusEnum, so criteria comparisons pass enum constants, which the provider
	 * converts to their stored names.
	 */
	public static volatile SingularAttribute<TBCodeDetails, TBCodeStatusEnum> status;

}
