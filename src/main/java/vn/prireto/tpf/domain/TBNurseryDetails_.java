/*
 * Static JPA metamodel for TBNurseryDetails, set by the provider at startup, giving Criteria
 * queries typed paths to the id, workerName, trayNumber and the TBActivity link.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBNurseryDetails.class)
public abstract class TBNurseryDetails_ {

	public static volatile SingularAttribute<TBNurseryDetails, Long> id;
	public static volatile SingularAttribute<TBNurseryDetails, String> workerName;
	public static volatile SingularAttribute<TBNurseryDetails, String> trayNumber;
	public static volatile SingularAttribute<TBNurseryDetails, TBActivity> tbActivity;

}
