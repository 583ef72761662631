/*
 * Exposes typed JPA Criteria handles for an equipment history record: the customer's equipment,
 * the TBDetailUser and TBCommand involved, the event text, an Integer status and the Instant
 * dateOccurred; the persistence provider sets them at startup.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBEquipmentHistory.class)
public abstract class TBEquipmentHistory_ {

	public static volatile SingularAttribute<TBEquipmentHistory, TBDetailUser> tbDetailUser;
	public static volatile SingularAttribute<TBEquipmentHistory, Long> id;
	public static volatile SingularAttribute<TBEquipmentHistory, String> event;
	public static volatile SingularAttribute<TBEquipmentHistory, Instant> dateOccurred;
	public static volatile SingularAttribute<TBEquipmentHistory, TBEquipmentOfCustomer> tbEquipmentOfCustomer;
	public static volatile SingularAttribute<TBEquipmentHistory, TBCommand> tbCommand;
	public static volatile SingularAttribute<TBEquipmentHistory, Integer> status;

}
