/*
 * Exposes typed JPA Criteria handles for the external table record, all plain values with no
 * associations: id, name, description, relationTable, foreignKey and an Integer objectType; the
 * persistence provider sets them at startup.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TBExternalTable.class)
public abstract class TBExternalTable_ {

	public static volatile SingularAttribute<TBExternalTable, String> relationTable;
	public static volatile SingularAttribute<TBExternalTable, String> name;
	public static volatile SingularAttribute<TBExternalTable, String> description;
	public static volatile SingularAttribute<TBExternalTable, Long> id;
	public static volatile SingularAttribute<TBExternalTable, String> foreignKey;
	public static volatile SingularAttribute<TBExternalTable, Integer> objectType;

}
