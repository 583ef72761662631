/*
 * Records, in each row of tb_entity_location_of_customer, a pair of pixel coordinates that ties a
 * TBEntity to a TBCustomer. The entity is held in Hibernate's second-level cache and marked for
 * the tbentitylocationofcustomer Elasticsearch index. Fields are set through plain setters or
 * through chained fluent methods that return this. Equality and hashing use only the generated id,
 * so an object's identity means something only after it is saved.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBEntityLocationOfCustomer.
 */
@Entity
@Table(name = "tb_entity_location_of_customer")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "tbentitylocationofcustomer")
public class TBEntityLocationOfCustomer implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Stored as Double in the pixel_x and pixel_y columns. No range is enforced here, so negative
	 * or fractional values are stored unchanged.
	 */
	@Column(name = "pixel_x")
	private Double pixelX;

	@Column(name = "pixel_y")
	private Double pixelY;

	/**
	 * Eager many-to-one links, the JPA default, with default join-column names, so loading a
	 * location also loads its customer and its entity.
	 */
	@ManyToOne
	@JsonIgnoreProperties("")
	private TBCustomer tbCustomer;

	@ManyToOne
	@JsonIgnoreProperties("")
	private TBEntity tbEntity;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Double getPixelX() {
		return this.pixelX;
	}

	/**
	 * Chainable form of setPixelX, for example new
	 * TBEntityLocationOfCustomer().pixelX(10.0).pixelY(20.0).
	 */
	public TBEntityLocationOfCustomer pixelX(Double pixelX) {
		this.pixelX = pixelX;
		return this;
	}

	public void setPixelX(Double pixelX) {
		this.pixelX = pixelX;
	}

	public Double getPixelY() {
		return this.pixelY;
	}

	public TBEntityLocationOfCustomer pixelY(Double pixelY) {
		this.pixelY = pixelY;
		return this;
	}

	public void setPixelY(Double pixelY) {
		this.pixelY = pixelY;
	}

	public TBCustomer getTbCustomer() {
		return this.tbCustomer;
	}

	public TBEntityLocationOfCustomer tbCustomer(TBCustomer tbCustomer) {
		this.tbCustomer = tbCustomer;
		return this;
	}

	public void setTbCustomer(TBCustomer tbCustomer) {
		this.tbCustomer = tbCustomer;
	}

	public TBEntity getTbEntity() {
		return this.tbEntity;
	}

	public TBEntityLocationOfCustomer tbEntity(TBEntity tbEntity) {
		this.tbEntity = tbEntity;
		return this;
	}

	public void setTbEntity(TBEntity tbEntity) {
		this.tbEntity = tbEntity;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBEntityLocationOfCustomer tBEntityLocationOfCustomer = (TBEntityLocationOfCustomer) o;
		// A null id makes two unsaved instances unequal even when their coordinates match; only
		// saved objects that share an id compare as equal.
		if (tBEntityLocationOfCustomer.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBEntityLocationOfCustomer.getId());
	}

	@Override
	public int hashCode() {
		// Hash of the id alone, which is 0 while the id is null, so it changes when the database
		// assigns the id.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Leaves out tbCustomer and tbEntity, so printing does not call into the linked entities;
		// the output looks like TBEntityLocationOfCustomer{id=3, pixelX=10.0, pixelY=20.0}.
		return "TBEntityLocationOfCustomer{" + "id=" + getId() + ", pixelX=" + getPixelX() + ", pixelY=" + getPixelY() + "}";
	}
}
