/*
 * Static JPA metamodel for TBSuppliesUsingDetails: the provider sets these volatile attributes
 * when it starts, giving Criteria queries typed handles on each field, including the five related
 * entities. They are null until that initialisation runs.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBSuppliesUsingDetails}.
 */
@StaticMetamodel(TBSuppliesUsingDetails.class)
public abstract class TBSuppliesUsingDetails_ {

    public static volatile SingularAttribute<TBSuppliesUsingDetails, String> dosage;
    public static volatile SingularAttribute<TBSuppliesUsingDetails, Double> quantity;
    /**
     * Refers to the Java attribute cost; the jhi_cost column name never appears in Criteria code.
     */
    public static volatile SingularAttribute<TBSuppliesUsingDetails, Double> cost;
    public static volatile SingularAttribute<TBSuppliesUsingDetails, Long> id;
    public static volatile SingularAttribute<TBSuppliesUsingDetails, TBGuidelineActivity> tbGuidelineActivity;
    public static volatile SingularAttribute<TBSuppliesUsingDetails, TBEquipmentOfCustomer> tbEquipmentOfCustomer;
    public static volatile SingularAttribute<TBSuppliesUsingDetails, TBBlockDetails> tbBlockDetails;
    public static volatile SingularAttribute<TBSuppliesUsingDetails, TBActivity> tbActivity;
    public static volatile SingularAttribute<TBSuppliesUsingDetails, String> howToUse;
    public static volatile SingularAttribute<TBSuppliesUsingDetails, TBSuppliesInWarehouse> tbSuppliesInWarehouse;

}
