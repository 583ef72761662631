/*
 * Static metamodel for TBMaintenanceDetails; the JPA provider assigns each attribute when it
 * starts, and until then the static fields are null, so they only work in queries run after
 * bootstrap. The handles cover the schedule and customer-equipment links, description, action and
 * status, start time and duration in minutes, and audit dates with the users behind them.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBMaintenanceDetails.class)
public abstract class TBMaintenanceDetails_ {

	public static volatile SingularAttribute<TBMaintenanceDetails, TBMaintenanceSchedule> tbMaintenanceSchedule;
	public static volatile SingularAttribute<TBMaintenanceDetails, String> description;
	/**
	 * deletedBy, createdBy and modifiedBy share the type TBDetailUser, so the compiler cannot
	 * catch a swap among them; pick the handle by name.
	 */
	public static volatile SingularAttribute<TBMaintenanceDetails, TBDetailUser> deletedBy;
	public static volatile SingularAttribute<TBMaintenanceDetails, Integer> durationInMins;
	public static volatile SingularAttribute<TBMaintenanceDetails, Instant> createdDate;
	public static volatile SingularAttribute<TBMaintenanceDetails, Instant> deletedDate;
	public static volatile SingularAttribute<TBMaintenanceDetails, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBMaintenanceDetails, Instant> modifiedDate;
	public static volatile SingularAttribute<TBMaintenanceDetails, String> action;
	public static volatile SingularAttribute<TBMaintenanceDetails, Instant> startTime;
	public static volatile SingularAttribute<TBMaintenanceDetails, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBMaintenanceDetails, Long> id;
	public static volatile SingularAttribute<TBMaintenanceDetails, TBEquipmentOfCustomer> tbEquipmentOfCustomer;
	public static volatile SingularAttribute<TBMaintenanceDetails, Integer> status;

}
