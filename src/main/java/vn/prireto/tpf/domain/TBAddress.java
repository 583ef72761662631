/*
 * Maps a tb_address row: a free-text address plus lazy links to its country, city, district and
 * ward. Each is settable through a plain setter or a fluent method returning this. Identity is the
 * database id, and toString prints only the id and the address text.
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
 * A TBAddress.
 */
@Entity
@Table(name = "tb_address")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbaddress")
public class TBAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "address")
	private String address;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCountry tbCountry;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCity tbCity;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBDistrict tbDistrict;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBWard tbWard;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Fluent form of setAddress for chaining, e.g. new TBAddress().address(text).tbCity(city).
	 */
	public TBAddress address(String address) {
		this.address = address;
		return this;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public TBCountry getTbCountry() {
		return tbCountry;
	}

	public TBAddress tbCountry(TBCountry tBCountry) {
		this.tbCountry = tBCountry;
		return this;
	}

	public void setTbCountry(TBCountry tBCountry) {
		this.tbCountry = tBCountry;
	}

	public TBCity getTbCity() {
		return tbCity;
	}

	public TBAddress tbCity(TBCity tBCity) {
		this.tbCity = tBCity;
		return this;
	}

	public void setTbCity(TBCity tBCity) {
		this.tbCity = tBCity;
	}

	public TBDistrict getTbDistrict() {
		return tbDistrict;
	}

	public TBAddress tbDistrict(TBDistrict tBDistrict) {
		this.tbDistrict = tBDistrict;
		return this;
	}

	public void setTbDistrict(TBDistrict tBDistrict) {
		this.tbDistrict = tBDistrict;
	}

	public TBWard getTbWard() {
		return tbWard;
	}

	public TBAddress tbWard(TBWard tBWard) {
		this.tbWard = tBWard;
		return this;
	}

	public void setTbWard(TBWard tBWard) {
		this.tbWard = tBWard;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBAddress tBAddress = (TBAddress) o;
		// Unsaved addresses (null id) are equal only to themselves.
		if (tBAddress.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBAddress.getId());
	}

	@Override
	public int hashCode() {
		// 0 until an id is assigned, after which the hash changes.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		return "TBAddress{" + "id=" + getId() + ", address='" + getAddress() + "'" + "}";
	}
}
