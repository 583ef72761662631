/*
 * Provides typed JPA metamodel handles for TBCommand's id, name, key and description, which
 * criteria queries use to filter commands without string attribute names.
 */
package vn.prireto.tpf.domain;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static metamodel for {@link TBCommand}.
 *
 * @see TBCommand
 */
@StaticMetamodel(TBCommand.class)
public abstract class TBCommand_ {

	public static volatile SingularAttribute<TBCommand, String> name;
	public static volatile SingularAttribute<TBCommand, String> description;
	public static volatile SingularAttribute<TBCommand, Long> id;
	public static volatile SingularAttribute<TBCommand, String> key;

}
