package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * A Casbin.
 */
@StaticMetamodel(Casbin.class)
public abstract class Casbin_ {

	/**
	 * @see vn.prireto.tpf.domain.Casbin#tbFunction
	 **/
	public static volatile SingularAttribute<Casbin, TBFunction> tbFunction;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#deletedBy
	 **/
	public static volatile SingularAttribute<Casbin, TBDetailUser> deletedBy;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#createdDate
	 **/
	public static volatile SingularAttribute<Casbin, Long> createdDate;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#deletedDate
	 **/
	public static volatile SingularAttribute<Casbin, Long> deletedDate;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#createdBy
	 **/
	public static volatile SingularAttribute<Casbin, TBDetailUser> createdBy;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#pType
	 **/
	public static volatile SingularAttribute<Casbin, String> pType;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#modifiedDate
	 **/
	public static volatile SingularAttribute<Casbin, Long> modifiedDate;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#v0
	 **/
	public static volatile SingularAttribute<Casbin, String> v0;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#tbRole
	 **/
	public static volatile SingularAttribute<Casbin, TBRole> tbRole;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#modifiedBy
	 **/
	public static volatile SingularAttribute<Casbin, TBDetailUser> modifiedBy;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#id
	 **/
	public static volatile SingularAttribute<Casbin, Long> id;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#v1
	 **/
	public static volatile SingularAttribute<Casbin, String> v1;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#v2
	 **/
	public static volatile SingularAttribute<Casbin, String> v2;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#v3
	 **/
	public static volatile SingularAttribute<Casbin, String> v3;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#v4
	 **/
	public static volatile SingularAttribute<Casbin, String> v4;

	/**
	 * @see vn.prireto.tpf.domain.Casbin#v5
	 **/
	public static volatile SingularAttribute<Casbin, String> v5;

}
