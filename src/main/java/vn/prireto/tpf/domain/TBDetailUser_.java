/*
 * Defines the typed JPA metamodel handles for TBDetailUser, which links a User to a customer, a
 * role, an address and a set of crops. Criteria queries use these handles to filter or join on
 * those fields.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBDetailUser}.
 *
 * @see TBDetailUser
 */
@StaticMetamodel(TBDetailUser.class)
public abstract class TBDetailUser_ {

	public static volatile SingularAttribute<TBDetailUser, Instant> birthday;
	public static volatile SingularAttribute<TBDetailUser, TBAddress> tbAddress;
	public static volatile SingularAttribute<TBDetailUser, Integer> gender;
	public static volatile SingularAttribute<TBDetailUser, String> phone;
	/**
	 * Set-valued counterpart of TBCrop_.tbDetailUsers, which lets a query start from a user and
	 * join to its crops.
	 */
	public static volatile SetAttribute<TBDetailUser, TBCrop> tbCrops;
	public static volatile SingularAttribute<TBDetailUser, String> fullName;
	public static volatile SingularAttribute<TBDetailUser, TBCustomer> tbCustomer;
	public static volatile SingularAttribute<TBDetailUser, TBRole> tbRole;
	public static volatile SingularAttribute<TBDetailUser, Long> id;
	/**
	 * Single-valued link to User, a separate entity, so filtering by User fields requires a join
	 * through this attribute.
	 */
	public static volatile SingularAttribute<TBDetailUser, User> user;
	public static volatile SingularAttribute<TBDetailUser, String> fcmToken;

}
