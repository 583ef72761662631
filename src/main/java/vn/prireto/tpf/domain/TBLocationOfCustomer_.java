/*
 * Static metamodel for TBLocationOfCustomer whose attributes the JPA provider sets at startup,
 * giving Criteria queries typed handles for the latitude and longitude Doubles, the id and the
 * customer link.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBLocationOfCustomer.class)
public abstract class TBLocationOfCustomer_ {

	public static volatile SingularAttribute<TBLocationOfCustomer, Double> latitude;
	public static volatile SingularAttribute<TBLocationOfCustomer, TBCustomer> tbCustomer;
	public static volatile SingularAttribute<TBLocationOfCustomer, Long> id;
	public static volatile SingularAttribute<TBLocationOfCustomer, Double> longitude;

}
