/*
 * Lists the states a code detail can be in, and each constant carries its own name as a string
 * that getName returns.
 */
package vn.prireto.tpf.domain;

public enum TBCodeStatusEnum {
	NEW("NEW"),
	ACTIVE("ACTIVE"),
	EXPIRED("EXPIRED"),
	CANCELED("CANCELED");
	private final String name;

	TBCodeStatusEnum(final String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
