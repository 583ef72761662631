/*
 * Maps one tb_product_unit row to a JPA entity with a database-generated id, a key and a name,
 * also marked as an Elasticsearch document. The entity sits in Hibernate's nonstrict read-write
 * second-level cache, which takes no locks, so a reader can briefly see an old copy after an
 * update. Identity comparisons rest only on the id.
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
 * A TBProductUnit.
 */
@Entity
@Table(name = "tb_product_unit")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbproductunit")
public class TBProductUnit implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation lets the database assign this on insert, so a new instance has a null id
	 * until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "jhi_key")
	private String key;

	@Column(name = "name")
	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public TBProductUnit key(String key) {
		this.key = key;
		return this;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public TBProductUnit name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBProductUnit tBProductUnit = (TBProductUnit) o;
		// An entity without an id equals only itself, so two unsaved units with the same key and
		// name are still unequal.
		if (tBProductUnit.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBProductUnit.getId());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		return "TBProductUnit{" + "id=" + getId() + ", key='" + getKey() + "'" + ", name='" + getName() + "'" + "}";
	}
}
