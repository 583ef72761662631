/*
 * Maps one row of tb_product_block_details to a JPA entity, written to the Elasticsearch index
 * smf_tbproductblockdetails and cached by Hibernate. A row records a quantity, a code, harvest and
 * expiry times and an integer product level. It links lazily to one TBProductUnit, one TBCrop and
 * one TBEntity. Setters and the chainable methods store values exactly as given, so any range or
 * date-order checks must happen before they are called.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.time.Instant;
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
 * A TBProductBlockDetails.
 */
@Entity
@Table(name = "tb_product_block_details")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbproductblockdetails")
public class TBProductBlockDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert (IDENTITY), so it is null before the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Stored as a Double, so arithmetic on quantities carries binary rounding: 0.1 + 0.2 evaluates
	 * to 0.30000000000000004.
	 */
	@Column(name = "quantity")
	private Double quantity;

	@Column(name = "code")
	private String code;

	/**
	 * Nothing here requires expDate to fall after harvestDate; either may be null or in any order.
	 */
	@Column(name = "harvest_date")
	private Instant harvestDate;

	@Column(name = "exp_date")
	private Instant expDate;

	/**
	 * Integer wrapper with no allowed range defined here; null is stored when unset.
	 */
	@Column(name = "product_level")
	private Integer productLevel;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBProductUnit tbProductUnit;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCrop tbCrop;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBEntity tbEntity;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Double getQuantity() {
		return quantity;
	}

	/**
	 * Chainable twin of setQuantity. For example, new
	 * TBProductBlockDetails().quantity(12.5).code(c).productLevel(1) fills three fields at once.
	 */
	public TBProductBlockDetails quantity(Double quantity) {
		this.quantity = quantity;
		return this;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public String getCode() {
		return code;
	}

	public TBProductBlockDetails code(String code) {
		this.code = code;
		return this;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Instant getHarvestDate() {
		return harvestDate;
	}

	public TBProductBlockDetails harvestDate(Instant harvestDate) {
		this.harvestDate = harvestDate;
		return this;
	}

	public void setHarvestDate(Instant harvestDate) {
		this.harvestDate = harvestDate;
	}

	public Instant getExpDate() {
		return expDate;
	}

	public TBProductBlockDetails expDate(Instant expDate) {
		this.expDate = expDate;
		return this;
	}

	public void setExpDate(Instant expDate) {
		this.expDate = expDate;
	}

	public Integer getProductLevel() {
		return productLevel;
	}

	public TBProductBlockDetails productLevel(Integer productLevel) {
		this.productLevel = productLevel;
		return this;
	}

	public void setProductLevel(Integer productLevel) {
		this.productLevel = productLevel;
	}

	public TBProductUnit getTbProductUnit() {
		return tbProductUnit;
	}

	public TBProductBlockDetails tbProductUnit(TBProductUnit tBProductUnit) {
		this.tbProductUnit = tBProductUnit;
		return this;
	}

	public void setTbProductUnit(TBProductUnit tBProductUnit) {
		this.tbProductUnit = tBProductUnit;
	}

	public TBCrop getTbCrop() {
		return tbCrop;
	}

	public TBProductBlockDetails tbCrop(TBCrop tBCrop) {
		this.tbCrop = tBCrop;
		return this;
	}

	public void setTbCrop(TBCrop tBCrop) {
		this.tbCrop = tBCrop;
	}

	public TBEntity getTbEntity() {
		return tbEntity;
	}

	public TBProductBlockDetails tbEntity(TBEntity tBEntity) {
		this.tbEntity = tBEntity;
		return this;
	}

	public void setTbEntity(TBEntity tBEntity) {
		this.tbEntity = tBEntity;
	}

	/**
	 * Requires non-null, equal ids, so two unsaved blocks are unequal even when every other field
	 * matches.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBProductBlockDetails tBProductBlockDetails = (TBProductBlockDetails) o;
		if (tBProductBlockDetails.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBProductBlockDetails.getId());
	}

	/**
	 * Hash of the id only: 0 before save, and 21 for id 21.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	/**
	 * Covers only the scalar columns, leaving out the unit, crop and entity links so that they are
	 * not loaded.
	 */
	@Override
	public String toString() {
		return "TBProductBlockDetails{" + "id=" + getId() + ", quantity=" + getQuantity() + ", code='" + getCode()
				+ "'" + ", harvestDate='" + getHarvestDate() + "'" + ", expDate='" + getExpDate() + "'"
				+ ", productLevel=" + getProductLevel() + "}";
	}
}
