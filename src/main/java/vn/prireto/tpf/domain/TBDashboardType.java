/*
 * Maps one row of tb_dashboard_type, holding a name and a description, and indexes the same object
 * in Elasticsearch under smf_tbdashboardtype. Rows sit in Hibernate's second-level cache with the
 * nonstrict read-write strategy, so a reader may briefly see a stale copy after another
 * transaction changes the row.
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
 * A TBDashboardType.
 */
@Entity
@Table(name = "tb_dashboard_type")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbdashboardtype")
public class TBDashboardType implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database fills this key during insert, so a new instance keeps a null id until it is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	@Column(name = "description")
	private String description;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns this so calls chain, e.g. new TBDashboardType().name("a").description("b").
	 */
	public TBDashboardType name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public TBDashboardType description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBDashboardType tBDashboardType = (TBDashboardType) o;
		// Identity rests on the id alone: two unsaved instances (null ids) are unequal unless they
		// are the same object.
		if (tBDashboardType.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBDashboardType.getId());
	}

	@Override
	public int hashCode() {
		// Gives 0 while id is null and a different value once the id is set, so add instances to
		// hash-based sets only after saving.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		return "TBDashboardType{" + "id=" + getId() + ", name='" + getName() + "'"
				+ ", description='" + getDescription() + "'" + "}";
	}
}
