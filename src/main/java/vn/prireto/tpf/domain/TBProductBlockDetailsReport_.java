/*
 * JPA static metamodel for TBProductBlockDetailsReport, populated by the persistence provider at
 * startup. Criteria queries use these handles to filter reports by tbCrop or
 * tbProductBlockDetails, to order by createDate, or to sum a productLevel column with typed Double
 * expressions.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBProductBlockDetailsReport.class)
public abstract class TBProductBlockDetailsReport_ {

	public static volatile SingularAttribute<TBProductBlockDetailsReport, Double> productLevel1;
	public static volatile SingularAttribute<TBProductBlockDetailsReport, Double> productLevel2;
	public static volatile SingularAttribute<TBProductBlockDetailsReport, Double> productLevel3;
	public static volatile SingularAttribute<TBProductBlockDetailsReport, String> code;
	public static volatile SingularAttribute<TBProductBlockDetailsReport, TBCrop> tbCrop;
	public static volatile SingularAttribute<TBProductBlockDetailsReport, TBProductBlockDetails> tbProductBlockDetails;
	public static volatile SingularAttribute<TBProductBlockDetailsReport, Long> id;
	public static volatile SingularAttribute<TBProductBlockDetailsReport, Instant> createDate;

}
