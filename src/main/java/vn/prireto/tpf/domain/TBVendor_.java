/*
 * Static JPA metamodel for TBVendor, set by the provider at startup so Criteria queries can
 * reference its contact fields, address, owning customer and audit timestamps and users in a
 * type-safe way.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBVendor}.
 */
@StaticMetamodel(TBVendor.class)
public abstract class TBVendor_ {

    /**
     * A single-valued link to TBAddress, so address fields are reached through a join on this
     * attribute.
     */
    public static volatile SingularAttribute<TBVendor, TBAddress> tbAddress;
    public static volatile SingularAttribute<TBVendor, String> description;
    public static volatile SingularAttribute<TBVendor, TBDetailUser> deletedBy;
    public static volatile SingularAttribute<TBVendor, Instant> createdDate;
    public static volatile SingularAttribute<TBVendor, String> phone;
    public static volatile SingularAttribute<TBVendor, Instant> deletedDate;
    /**
     * createdBy, modifiedBy and deletedBy share the TBDetailUser type, so each needs its own join.
     */
    public static volatile SingularAttribute<TBVendor, TBDetailUser> createdBy;
    public static volatile SingularAttribute<TBVendor, String> name;
    public static volatile SingularAttribute<TBVendor, Instant> modifiedDate;
    public static volatile SingularAttribute<TBVendor, TBCustomer> tbCustomer;
    public static volatile SingularAttribute<TBVendor, TBDetailUser> modifiedBy;
    public static volatile SingularAttribute<TBVendor, Long> id;
    public static volatile SingularAttribute<TBVendor, String> email;

}
