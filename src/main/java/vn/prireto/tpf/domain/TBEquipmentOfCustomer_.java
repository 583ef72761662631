/*
 * Exposes typed JPA Criteria handles for a customer's equipment item, filled by the persistence
 * provider when the persistence unit starts. They reach the linked TBEquipment, the owning
 * customer and TBEntity, the name, serial and qrCode strings, the mode and status fields, and the
 * created, modified and deleted audit pairs of user and Instant.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBEquipmentOfCustomer.class)
public abstract class TBEquipmentOfCustomer_ {

	public static volatile SingularAttribute<TBEquipmentOfCustomer, TBDetailUser> deletedBy;
	/**
	 * mode is typed Integer while status is a String, so Criteria predicates on each need values
	 * of the matching type.
	 */
	public static volatile SingularAttribute<TBEquipmentOfCustomer, Integer> mode;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, Instant> createdDate;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, String> qrCode;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, String> serial;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, Instant> deletedDate;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, String> name;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, Instant> modifiedDate;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, TBEquipment> tbEquipment;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, TBCustomer> tbCustomer;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, Long> id;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, TBEntity> tbEntity;
	public static volatile SingularAttribute<TBEquipmentOfCustomer, String> status;

}
