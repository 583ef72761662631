/*
 * Maps one row of table tb_block_details to a JPA entity holding a code, a Double quantity,
 * manufacture and expiry instants, and a lazy link to a TBSuppliesInWarehouse row. Hibernate's
 * second-level cache keeps copies under NONSTRICT_READ_WRITE, which drops an entry after an update
 * commits and takes no locks. Spring Data Elasticsearch maps the entity to the smf_tbblockdetails
 * index. Each field has a plain setter and a fluent twin that returns the instance, and equals and
 * hashCode look only at the database id.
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
 * A TBBlockDetails.
 */
@Entity
@Table(name = "tb_block_details")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbblockdetails")
public class TBBlockDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database's identity column fills this when persist runs the insert, so it is null on a
	 * new instance, and equals relies on that null to keep unsaved instances apart.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "code")
	private String code;

	@Column(name = "quantity")
	private Double quantity;

	@Column(name = "mfg_date")
	private Instant mfgDate;

	@Column(name = "exp_date")
	private Instant expDate;

	/**
	 * Loaded lazily: the getter may return an uninitialized proxy whose data is read on first
	 * access, which needs an open session. toString skips this field, so printing never triggers
	 * that read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBSuppliesInWarehouse tbSuppliesInWarehouse;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Fluent setter: returning this lets a caller chain calls, e.g. new
	 * TBBlockDetails().code("B1").quantity(2.5).expDate(now).
	 */
	public TBBlockDetails code(String code) {
		this.code = code;
		return this;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Double getQuantity() {
		return quantity;
	}

	public TBBlockDetails quantity(Double quantity) {
		this.quantity = quantity;
		return this;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public Instant getMfgDate() {
		return mfgDate;
	}

	public TBBlockDetails mfgDate(Instant mfgDate) {
		this.mfgDate = mfgDate;
		return this;
	}

	public void setMfgDate(Instant mfgDate) {
		this.mfgDate = mfgDate;
	}

	public Instant getExpDate() {
		return expDate;
	}

	public TBBlockDetails expDate(Instant expDate) {
		this.expDate = expDate;
		return this;
	}

	public void setExpDate(Instant expDate) {
		this.expDate = expDate;
	}

	public TBSuppliesInWarehouse getTbSuppliesInWarehouse() {
		return tbSuppliesInWarehouse;
	}

	public TBBlockDetails tbSuppliesInWarehouse(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
		this.tbSuppliesInWarehouse = tBSuppliesInWarehouse;
		return this;
	}

	public void setTbSuppliesInWarehouse(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
		this.tbSuppliesInWarehouse = tBSuppliesInWarehouse;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBBlockDetails tBBlockDetails = (TBBlockDetails) o;
		// When either side has no id the objects are unequal even if every column matches, so two
		// unsaved instances match only through the reference check above.
		if (tBBlockDetails.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBBlockDetails.getId());
	}

	@Override
	public int hashCode() {
		// Long.hashCode gives (int)(id ^ (id >>> 32)): id 7 hashes to 7 and a null id to 0, so the
		// value changes once the insert assigns an id.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		return "TBBlockDetails{" + "id=" + getId() + ", code='" + getCode() + "'" + ", quantity=" + getQuantity()
				+ ", mfgDate='" + getMfgDate() + "'" + ", expDate='" + getExpDate() + "'" + "}";
	}
}
