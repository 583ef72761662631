/*
 * Exposes typed JPA Criteria handles for the equipment type's id, name and description, which the
 * persistence provider sets at startup.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBEquipmentType.class)
public abstract class TBEquipmentType_ {

	public static volatile SingularAttribute<TBEquipmentType, String> name;
	public static volatile SingularAttribute<TBEquipmentType, String> description;
	public static volatile SingularAttribute<TBEquipmentType, Long> id;

}
