/*
 * Exposes typed JPA Criteria handles linking a TBGuidelineActivity and a TBObjectParameter to an
 * index, plus the id; the persistence provider sets them at startup. Here index is a String,
 * unlike the Double index in TBEnvironmentUpdate_.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBGuidelineDetailsObjectUpdate.class)
public abstract class TBGuidelineDetailsObjectUpdate_ {

	public static volatile SingularAttribute<TBGuidelineDetailsObjectUpdate, TBObjectParameter> tbObjectParameter;
	public static volatile SingularAttribute<TBGuidelineDetailsObjectUpdate, String> index;
	public static volatile SingularAttribute<TBGuidelineDetailsObjectUpdate, Long> id;
	public static volatile SingularAttribute<TBGuidelineDetailsObjectUpdate, TBGuidelineActivity> tbGuidelineActivity;

}
