/*
 * Defines the typed JPA metamodel handles for TBCrop, covering its dates, area, audit fields and
 * its links to supplies, crop type, guideline, entity and users. The provider populates them at
 * startup for criteria queries.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBCrop}.
 *
 * @see TBCrop
 */
@StaticMetamodel(TBCrop.class)
public abstract class TBCrop_ {

	public static volatile SingularAttribute<TBCrop, String> code;
	public static volatile SingularAttribute<TBCrop, Integer> ageDayStartAt;
	/**
	 * Set-valued attribute whose counterpart is TBDetailUser_.tbCrops, so criteria queries can
	 * reach the crop-to-user link from either side. A join through it gives one row per matched
	 * user.
	 */
	public static volatile SetAttribute<TBCrop, TBDetailUser> tbDetailUsers;
	public static volatile SingularAttribute<TBCrop, Instant> endDate;
	public static volatile SingularAttribute<TBCrop, Double> areaM2;
	public static volatile SingularAttribute<TBCrop, String> description;
	public static volatile SingularAttribute<TBCrop, TBSupplies> tbSupplies;
	public static volatile SingularAttribute<TBCrop, TBDetailUser> deletedBy;
	public static volatile SingularAttribute<TBCrop, Instant> createdDate;
	public static volatile SingularAttribute<TBCrop, TBCropType> tbCropType;
	public static volatile SingularAttribute<TBCrop, String> qrCode;
	public static volatile SingularAttribute<TBCrop, Instant> deletedDate;
	public static volatile SingularAttribute<TBCrop, TBGuideline> tbGuideline;
	public static volatile SingularAttribute<TBCrop, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBCrop, Instant> modifiedDate;
	public static volatile SingularAttribute<TBCrop, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBCrop, Long> id;
	public static volatile SingularAttribute<TBCrop, TBEntity> tbEntity;
	public static volatile SingularAttribute<TBCrop, Instant> startDate;
	/**
	 * Unlike TBCode, the status here is typed as String, so criteria comparisons must pass text
	 * values rather than TBCodeStatusEnum constants.
	 */
	public static volatile SingularAttribute<TBCrop, String> status;

}
