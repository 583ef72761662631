/*
 * Exposes typed JPA Criteria handles for a guideline period: id, name, the owning TBGuideline, and
 * Integer ageDayStart and ageDayEnd bounds with the same names TBGuidelineDetails_ uses; the
 * persistence provider sets them at startup.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBGuidelinePeriod.class)
public abstract class TBGuidelinePeriod_ {

	public static volatile SingularAttribute<TBGuidelinePeriod, TBGuideline> tbGuideline;
	public static volatile SingularAttribute<TBGuidelinePeriod, Integer> ageDayStart;
	public static volatile SingularAttribute<TBGuidelinePeriod, String> name;
	public static volatile SingularAttribute<TBGuidelinePeriod, Long> id;
	public static volatile SingularAttribute<TBGuidelinePeriod, Integer> ageDayEnd;

}
