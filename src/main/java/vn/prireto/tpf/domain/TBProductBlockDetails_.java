/*
 * JPA static metamodel for TBProductBlockDetails, filled in by the persistence provider when the
 * persistence unit starts.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Typed handles let criteria queries compare harvestDate and expDate as Instant values, filter by
 * productLevel, tbCrop or tbEntity, and join to TBProductUnit without naming fields as strings.
 */
@StaticMetamodel(TBProductBlockDetails.class)
public abstract class TBProductBlockDetails_ {

	public static volatile SingularAttribute<TBProductBlockDetails, Instant> harvestDate;
	public static volatile SingularAttribute<TBProductBlockDetails, Double> quantity;
	public static volatile SingularAttribute<TBProductBlockDetails, String> code;
	public static volatile SingularAttribute<TBProductBlockDetails, Integer> productLevel;
	public static volatile SingularAttribute<TBProductBlockDetails, TBProductUnit> tbProductUnit;
	public static volatile SingularAttribute<TBProductBlockDetails, TBCrop> tbCrop;
	public static volatile SingularAttribute<TBProductBlockDetails, Long> id;
	public static volatile SingularAttribute<TBProductBlockDetails, TBEntity> tbEntity;
	public static volatile SingularAttribute<TBProductBlockDetails, Instant> expDate;

}
