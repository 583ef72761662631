/*
 * Static JPA metamodel for TBMaintenanceSchedule; the provider assigns every attribute at startup,
 * and Criteria queries use them for type-checked paths, e.g. a filter on endsOn compares Instant
 * values and one on isRepeat compares Integers. The order of the attributes here carries no
 * meaning.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBMaintenanceSchedule.class)
public abstract class TBMaintenanceSchedule_ {

	public static volatile SingularAttribute<TBMaintenanceSchedule, Instant> endsOn;
	/**
	 * The weekday flags, dayOfMonth and endsAfterXOccurrences are all
	 * SingularAttribute<TBMaintenanceSchedule, Integer>, so the type system cannot tell them apart
	 * in a query; only the field name picks the column.
	 */
	public static volatile SingularAttribute<TBMaintenanceSchedule, Integer> isRepeatOnTuesday;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Integer> isRepeatOnThursday;
	public static volatile SingularAttribute<TBMaintenanceSchedule, String> description;
	public static volatile SingularAttribute<TBMaintenanceSchedule, String> repeatEvery;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Integer> isRepeatOnSunday;
	/**
	 * createdBy, modifiedBy and deletedBy are typed TBDetailUser, so a query can join through them
	 * to reach fields of the user.
	 */
	public static volatile SingularAttribute<TBMaintenanceSchedule, TBDetailUser> deletedBy;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Instant> createdDate;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Integer> isRepeatOnWednesday;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Integer> dayOfMonth;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Integer> endsAfterXOccurrences;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Instant> deletedDate;
	public static volatile SingularAttribute<TBMaintenanceSchedule, TBDetailUser> createdBy;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Instant> modifiedDate;
	public static volatile SingularAttribute<TBMaintenanceSchedule, TBDetailUser> modifiedBy;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Long> id;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Integer> isRepeat;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Integer> isRepeatOnFriday;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Integer> isRepeatOnMonday;
	public static volatile SingularAttribute<TBMaintenanceSchedule, Integer> isRepeatOnSaturday;

}
