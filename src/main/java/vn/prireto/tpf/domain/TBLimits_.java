/*
 * Holds the JPA static metamodel for TBLimits: the persistence provider fills each static
 * attribute at startup, and Criteria queries use them to name fields with checked types, such as
 * filtering on upperLimit as a Double.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBLimits.class)
public abstract class TBLimits_ {

	public static volatile SingularAttribute<TBLimits, TBObjectParameter> tbObjectParameter;
	public static volatile SingularAttribute<TBLimits, TBEnvironmentalParameter> tbEnvironmentalParameter;
	public static volatile SingularAttribute<TBLimits, TBGuidelineDetails> tbGuidelineDetails;
	public static volatile SingularAttribute<TBLimits, Double> upperLimit;
	public static volatile SingularAttribute<TBLimits, Long> id;
	public static volatile SingularAttribute<TBLimits, Double> lowerLimit;

}
