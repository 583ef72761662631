/*
 * Static JPA metamodel for TBSupplies, filled in by the provider so Criteria queries can refer to
 * its fields with compile-time types. It covers descriptive text fields, sizing and quarantine
 * values, a supplies type, an owning TBCustomer, and created, modified and deleted timestamps,
 * each paired with a TBDetailUser.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBSupplies}.
 */
@StaticMetamodel(TBSupplies.class)
public abstract class TBSupplies_ {

    public static volatile SingularAttribute<TBSupplies, String> dosage;
    public static volatile SingularAttribute<TBSupplies, String> ingredient;
    public static volatile SingularAttribute<TBSupplies, String> use;
    /**
     * A SetAttribute rather than a SingularAttribute, because tbGuidelines is a collection; a
     * Criteria query must join it to filter on guideline fields.
     */
    public static volatile SetAttribute<TBSupplies, TBGuideline> tbGuidelines;
    public static volatile SingularAttribute<TBSupplies, String> description;
    public static volatile SingularAttribute<TBSupplies, String> packaging;
    public static volatile SingularAttribute<TBSupplies, TBSuppliesType> tbSuppliesType;
    /**
     * deletedBy, createdBy and modifiedBy all target TBDetailUser, so each needs its own join when
     * a query filters on more than one.
     */
    public static volatile SingularAttribute<TBSupplies, TBDetailUser> deletedBy;
    public static volatile SingularAttribute<TBSupplies, String> manufacturer;
    public static volatile SingularAttribute<TBSupplies, String> unit;
    public static volatile SingularAttribute<TBSupplies, Instant> createdDate;
    public static volatile SingularAttribute<TBSupplies, Instant> deletedDate;
    public static volatile SingularAttribute<TBSupplies, TBDetailUser> createdBy;
    /**
     * Typed as Integer, so Criteria comparisons on it take integer values.
     */
    public static volatile SingularAttribute<TBSupplies, Integer> quarantinePeriod;
    public static volatile SingularAttribute<TBSupplies, Double> jhiSize;
    public static volatile SingularAttribute<TBSupplies, String> name;
    public static volatile SingularAttribute<TBSupplies, Instant> modifiedDate;
    public static volatile SingularAttribute<TBSupplies, TBCustomer> tbCustomer;
    public static volatile SingularAttribute<TBSupplies, TBDetailUser> modifiedBy;
    public static volatile SingularAttribute<TBSupplies, Long> id;
    public static volatile SingularAttribute<TBSupplies, String> sku;

}
