/*
 * Maps a row of tb_location_of_customer to a JPA entity holding a latitude and longitude pair and
 * a lazy reference to the customer it belongs to. The Hibernate cache annotation allows instances
 * into the second-level cache, and the Spring Data Elasticsearch annotation ties the type to index
 * smf_tblocationofcustomer. Equality rests only on the database-generated id, not on the
 * coordinates.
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
 * A TBLocationOfCustomer.
 */
@Entity
@Table(name = "tb_location_of_customer")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tblocationofcustomer")
public class TBLocationOfCustomer implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled in by the database on insert; null on a new instance until it has been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Both coordinates are boxed Doubles that may be null, and no range is checked here.
	 */
	@Column(name = "latitude")
	private Double latitude;

	@Column(name = "longitude")
	private Double longitude;

	/**
	 * Fetched lazily on first access; its foreign-key column name comes from the JPA default for
	 * this field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCustomer tbCustomer;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Double getLatitude() {
		return latitude;
	}

	public TBLocationOfCustomer latitude(Double latitude) {
		this.latitude = latitude;
		return this;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public TBLocationOfCustomer longitude(Double longitude) {
		this.longitude = longitude;
		return this;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public TBCustomer getTbCustomer() {
		return tbCustomer;
	}

	public TBLocationOfCustomer tbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
		return this;
	}

	public void setTbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Demands the exact same runtime class, so an instance of a subclass is never equal to one
		// of this class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBLocationOfCustomer tBLocationOfCustomer = (TBLocationOfCustomer) o;
		// Two unsaved locations with identical coordinates still compare false, because both ids
		// are null.
		if (tBLocationOfCustomer.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBLocationOfCustomer.getId());
	}

	@Override
	public int hashCode() {
		// Built from the id alone, giving 0 while the id is null.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// The customer reference is left out, so printing never loads it.
		return "TBLocationOfCustomer{" + "id=" + getId() + ", latitude=" + getLatitude() + ", longitude="
				+ getLongitude() + "}";
	}
}
