/*
 * Maps a tb_setting row to a cached JPA entity, also an Elasticsearch document, that pairs one
 * name with a text value, both nullable, under a database-generated id.
 */
package vn.prireto.tpf.domain;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBSetting.
 */
@Entity
@Table(name = "tb_setting")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbsetting")
public class TBSetting implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * Kept as a plain String, so a reader who needs a number or flag has to parse it.
	 */
	@Column(name = "value")
	private String value;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public TBSetting name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Returns this, so a setting can be built as new TBSetting().name(n).value(v).
	 */
	public TBSetting value(String value) {
		this.value = value;
		return this;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBSetting tBSetting = (TBSetting) o;
		// Unsaved settings compare unequal even when name and value match, because equality is
		// defined by the id only.
		if (tBSetting.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBSetting.getId());
	}

	@Override
	public int hashCode() {
		// Returns 0 for a null id and otherwise the id's hash, which stays consistent with equals.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		return "TBSetting{" + "id=" + getId() + ", name='" + getName() + "'" + ", value='" + getValue() + "'" + "}";
	}
}
