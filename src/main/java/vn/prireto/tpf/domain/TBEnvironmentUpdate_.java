/*
 * Exposes typed JPA Criteria handles for an environment update, tying an environmental parameter,
 * a customer's equipment and an activity to a Double index and an Integer times; the persistence
 * provider sets them at startup.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBEnvironmentUpdate.class)
public abstract class TBEnvironmentUpdate_ {

	public static volatile SingularAttribute<TBEnvironmentUpdate, TBEnvironmentalParameter> tbEnvironmentalParameter;
	public static volatile SingularAttribute<TBEnvironmentUpdate, Integer> times;
	public static volatile SingularAttribute<TBEnvironmentUpdate, Double> index;
	public static volatile SingularAttribute<TBEnvironmentUpdate, Long> id;
	public static volatile SingularAttribute<TBEnvironmentUpdate, TBEquipmentOfCustomer> tbEquipmentOfCustomer;
	public static volatile SingularAttribute<TBEnvironmentUpdate, TBActivity> tbActivity;

}
