/*
 * Exposes typed JPA Criteria handles for TBGuidelineActivity's id, externalTable, tbActivityType
 * and tbGuidelineDetails, matching that entity's fields; the persistence provider fills them at
 * startup.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBGuidelineActivity.class)
public abstract class TBGuidelineActivity_ {

	public static volatile SingularAttribute<TBGuidelineActivity, String> externalTable;
	public static volatile SingularAttribute<TBGuidelineActivity, TBGuidelineDetails> tbGuidelineDetails;
	public static volatile SingularAttribute<TBGuidelineActivity, Long> id;
	public static volatile SingularAttribute<TBGuidelineActivity, TBActivityType> tbActivityType;

}
