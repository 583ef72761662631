/*
 * Defines the typed JPA metamodel handles for TBCode, which the provider fills in at startup so
 * criteria queries can filter and join on its fields without string names.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBCode}.
 *
 * @see TBCode
 */
@StaticMetamodel(TBCode.class)
public abstract class TBCode_ {

	/**
	 * tbCropId sits beside the tbCrop link, so a query can compare the crop key directly instead
	 * of navigating the association.
	 */
	public static volatile SingularAttribute<TBCode, Long> tbCropId;
	public static volatile SingularAttribute<TBCode, String> code;
	public static volatile SingularAttribute<TBCode, Integer> quantity;
	public static volatile SingularAttribute<TBCode, Instant> expiredDate;
	public static volatile SingularAttribute<TBCode, TBCrop> tbCrop;
	public static volatile SingularAttribute<TBCode, String> description;
	public static volatile SingularAttribute<TBCode, TBDetailUser> deletedBy;
	/**
	 * SetAttribute marks tbCodeDetails as a collection, so criteria code joins it rather than
	 * reading it as a single value. In such a join, one TBCode yields one result row per matching
	 * detail unless the query is made distinct.
	 */
	public static volatile SetAttribute<TBCode, TBCodeDetails> tbCodeDetails;
	public static volatile SingularAttribute<TBCode, String> pathImage;
	public static volatile SingularAttribute<TBCode, Instant> createdDate;
	public static volatile SingularAttribute<TBCode, Instant> deletedDate;
	public static volatile SingularAttribute<TBCode, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBCode, Instant> modifiedDate;
	public static volatile SingularAttribute<TBCode, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBCode, Long> id;
	public static volatile SingularAttribute<TBCode, TBCodeStatusEnum> status;

}
