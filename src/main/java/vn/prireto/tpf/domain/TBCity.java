/*
 * Maps one tb_city row to a JPA entity holding a name and a lazy link to its TBCountry. Hibernate
 * caches it and Spring Data Elasticsearch indexes it as smf_tbcity. Setters come in plain and
 * fluent forms, and equality follows the generated id alone.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBCity.
 */
@Entity
@Table(name = "tb_city")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbcity")
public class TBCity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * Lazy: getTbCountry may return a proxy, so its fields must be read while a session is open.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCountry tbCountry;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public TBCity name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public TBCountry getTbCountry() {
		return tbCountry;
	}

	/**
	 * Fluent link setter, e.g. new TBCity().name("A").tbCountry(country) builds and links the city
	 * in one expression.
	 */
	public TBCity tbCountry(TBCountry tBCountry) {
		this.tbCountry = tBCountry;
		return this;
	}

	public void setTbCountry(TBCountry tBCountry) {
		this.tbCountry = tBCountry;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBCity tBCity = (TBCity) o;
		// This guard is needed because Objects.equals below would call two null ids equal, which
		// would make every unsaved city match every other.
		if (tBCity.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBCity.getId());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Omits tbCountry, so printing a city never loads its country.
		return "TBCity{" + "id=" + getId() + ", name='" + getName() + "'" + "}";
	}
}
