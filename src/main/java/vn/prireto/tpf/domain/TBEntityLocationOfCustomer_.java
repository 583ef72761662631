/*
 * Exposes typed JPA Criteria handles for the customer's entity-location record, linking a
 * TBCustomer and a TBEntity to Double pixelX and pixelY coordinates; the persistence provider
 * fills these static fields at startup.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBEntityLocationOfCustomer.class)
public abstract class TBEntityLocationOfCustomer_ {

	public static volatile SingularAttribute<TBEntityLocationOfCustomer, TBCustomer> tbCustomer;
	public static volatile SingularAttribute<TBEntityLocationOfCustomer, Long> id;
	public static volatile SingularAttribute<TBEntityLocationOfCustomer, Double> pixelX;
	public static volatile SingularAttribute<TBEntityLocationOfCustomer, TBEntity> tbEntity;
	public static volatile SingularAttribute<TBEntityLocationOfCustomer, Double> pixelY;

}
