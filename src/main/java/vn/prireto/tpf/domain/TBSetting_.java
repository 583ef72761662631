/*
 * JPA static metamodel for TBSetting, giving criteria queries typed handles for its name, value
 * and id.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBSetting.class)
public abstract class TBSetting_ {

	public static volatile SingularAttribute<TBSetting, String> name;
	public static volatile SingularAttribute<TBSetting, Long> id;
	public static volatile SingularAttribute<TBSetting, String> value;

}
