package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * A Authority.
 */
@StaticMetamodel(Authority.class)
public abstract class Authority_ {

	/**
	 * @see vn.prireto.tpf.domain.Authority#name
	 **/
	public static volatile SingularAttribute<Authority, String> name;

}
