/*
 * Exposes typed JPA Criteria handles for TBEntity, which the persistence provider assigns when the
 * persistence unit starts; until then every field is null, so Criteria queries can use them only
 * after that. They cover the created, modified and deleted audit pairs, links to address, type and
 * customer, and name, level, areaM2, qrCode and status.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBEntity.class)
public abstract class TBEntity_ {

	public static volatile SingularAttribute<TBEntity, TBAddress> tbAddress;
	public static volatile SingularAttribute<TBEntity, Integer> level;
	public static volatile SingularAttribute<TBEntity, Double> areaM2;
	public static volatile SingularAttribute<TBEntity, TBDetailUser> deletedBy;
	public static volatile SingularAttribute<TBEntity, Instant> createdDate;
	public static volatile SingularAttribute<TBEntity, TBEntityType> tbEntityType;
	public static volatile SingularAttribute<TBEntity, String> qrCode;
	public static volatile SingularAttribute<TBEntity, Instant> deletedDate;
	public static volatile SingularAttribute<TBEntity, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBEntity, String> name;
	public static volatile SingularAttribute<TBEntity, Instant> modifiedDate;
	public static volatile SingularAttribute<TBEntity, TBCustomer> tbCustomer;
	public static volatile SingularAttribute<TBEntity, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBEntity, Long> id;
	/**
	 * tbEntity points back at TBEntity itself, so a query can join one entity row to another
	 * through this handle.
	 */
	public static volatile SingularAttribute<TBEntity, TBEntity> tbEntity;
	public static volatile SingularAttribute<TBEntity, String> status;

}
