/*
 * Static JPA metamodel for TBSuppliesPriceHistory: the provider fills these attributes at startup
 * so Criteria queries can name fields type-safely instead of by string.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBSuppliesPriceHistory}.
 */
@StaticMetamodel(TBSuppliesPriceHistory.class)
public abstract class TBSuppliesPriceHistory_ {

    public static volatile SingularAttribute<TBSuppliesPriceHistory, Double> price;
    public static volatile SingularAttribute<TBSuppliesPriceHistory, Instant> priceForm;
    /**
     * Typed to the target entity, so a Criteria join on this attribute yields TBSuppliesOrder
     * paths.
     */
    public static volatile SingularAttribute<TBSuppliesPriceHistory, TBSuppliesOrder> tbSuppliesOrder;
    public static volatile SingularAttribute<TBSuppliesPriceHistory, Long> id;
    public static volatile SingularAttribute<TBSuppliesPriceHistory, TBSuppliesInWarehouse> tbSuppliesInWarehouse;

}
