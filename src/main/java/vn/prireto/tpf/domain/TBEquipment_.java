/*
 * Exposes typed JPA Criteria handles for an equipment record: its TBEquipmentType, owning
 * customer, name, manufacturer, sku and specs, plus the created, modified and deleted audit pairs
 * of TBDetailUser and Instant. The persistence provider assigns them when the persistence unit
 * starts, and each is null before that.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBEquipment.class)
public abstract class TBEquipment_ {

	/**
	 * A join through this handle reaches TBEquipmentType_ attributes such as its name.
	 */
	public static volatile SingularAttribute<TBEquipment, TBEquipmentType> tbEquipmentType;
	public static volatile SingularAttribute<TBEquipment, TBDetailUser> deletedBy;
	public static volatile SingularAttribute<TBEquipment, String> manufacturer;
	public static volatile SingularAttribute<TBEquipment, String> specs;
	public static volatile SingularAttribute<TBEquipment, Instant> createdDate;
	public static volatile SingularAttribute<TBEquipment, Instant> deletedDate;
	public static volatile SingularAttribute<TBEquipment, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBEquipment, String> name;
	public static volatile SingularAttribute<TBEquipment, Instant> modifiedDate;
	public static volatile SingularAttribute<TBEquipment, TBCustomer> tbCustomer;
	public static volatile SingularAttribute<TBEquipment, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBEquipment, Long> id;
	public static volatile SingularAttribute<TBEquipment, String> sku;

}
