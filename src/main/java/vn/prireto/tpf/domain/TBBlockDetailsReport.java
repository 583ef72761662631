/*
 * Maps one row of tb_block_details_report to a JPA entity with a code, a Double quantity and a
 * creation instant, plus three lazy many-to-one links: to a TBBlockDetails, a TBSuppliesType and a
 * TBSuppliesInWarehouse. Its code and quantity are its own columns, separate from those of the
 * linked TBBlockDetails, so editing that block detail leaves a saved report row unchanged.
 * Hibernate caches the entity and Spring Data Elasticsearch indexes it as
 * smf_tbblockdetailsreport. Its identity rests on the generated id alone.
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
 * A TBBlockDetailsReport.
 */
@Entity
@Table(name = "tb_block_details_report")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbblockdetailsreport")
public class TBBlockDetailsReport implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "code")
	private String code;

	@Column(name = "quantity")
	private Double quantity;

	/**
	 * Set only by the caller; nothing in this class fills it at insert time.
	 */
	@Column(name = "create_date")
	private Instant createDate;

	/**
	 * Like the other two links, this is a lazy proxy until it is touched inside a session, and
	 * none of the three references appears in toString.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBBlockDetails tbBlockDetails;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBSuppliesType tbSuppliesType;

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

	public TBBlockDetailsReport code(String code) {
		this.code = code;
		return this;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Double getQuantity() {
		return quantity;
	}

	public TBBlockDetailsReport quantity(Double quantity) {
		this.quantity = quantity;
		return this;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public Instant getCreateDate() {
		return createDate;
	}

	public TBBlockDetailsReport createDate(Instant createDate) {
		this.createDate = createDate;
		return this;
	}

	public void setCreateDate(Instant createDate) {
		this.createDate = createDate;
	}

	public TBBlockDetails getTbBlockDetails() {
		return tbBlockDetails;
	}

	/**
	 * Passing null clears the link, and the next flush writes the foreign-key column as null.
	 */
	public TBBlockDetailsReport tbBlockDetails(TBBlockDetails tBBlockDetails) {
		this.tbBlockDetails = tBBlockDetails;
		return this;
	}

	public void setTbBlockDetails(TBBlockDetails tBBlockDetails) {
		this.tbBlockDetails = tBBlockDetails;
	}

	public TBSuppliesType getTbSuppliesType() {
		return tbSuppliesType;
	}

	public TBBlockDetailsReport tbSuppliesType(TBSuppliesType tBSuppliesType) {
		this.tbSuppliesType = tBSuppliesType;
		return this;
	}

	public void setTbSuppliesType(TBSuppliesType tBSuppliesType) {
		this.tbSuppliesType = tBSuppliesType;
	}

	public TBSuppliesInWarehouse getTbSuppliesInWarehouse() {
		return tbSuppliesInWarehouse;
	}

	public TBBlockDetailsReport tbSuppliesInWarehouse(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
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
		TBBlockDetailsReport tBBlockDetailsReport = (TBBlockDetailsReport) o;
		// Returning false here matters because Objects.equals below would treat two null ids as
		// equal and so merge distinct unsaved reports.
		if (tBBlockDetailsReport.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBBlockDetailsReport.getId());
	}

	@Override
	public int hashCode() {
		// Only the id feeds the hash, so reports with id 5 and id 5 hash alike and compare equal
		// even if their codes differ.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Lists the scalar columns only; the three associations are left out so that printing a
		// detached report does not fail on an unloaded proxy.
		return "TBBlockDetailsReport{" + "id=" + getId() + ", code='" + getCode() + "'" + ", quantity=" + getQuantity()
				+ ", createDate='" + getCreateDate() + "'" + "}";
	}
}
