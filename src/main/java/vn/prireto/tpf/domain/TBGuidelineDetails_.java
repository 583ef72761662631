/*
 * Exposes typed JPA Criteria handles for TBGuidelineDetails: its id, the Integer ageDayStart and
 * ageDayEnd bounds, and the tbGuideline and tbGuidelinePeriod links, filled by the persistence
 * provider at startup.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBGuidelineDetails.class)
public abstract class TBGuidelineDetails_ {

	public static volatile SingularAttribute<TBGuidelineDetails, TBGuidelinePeriod> tbGuidelinePeriod;
	public static volatile SingularAttribute<TBGuidelineDetails, TBGuideline> tbGuideline;
	public static volatile SingularAttribute<TBGuidelineDetails, Integer> ageDayStart;
	public static volatile SingularAttribute<TBGuidelineDetails, Long> id;
	public static volatile SingularAttribute<TBGuidelineDetails, Integer> ageDayEnd;

}
