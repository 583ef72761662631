/*
 * Maps a row of the tb_code_details table as a JPA entity, held in Hibernate's second-level cache
 * with non-strict read-write semantics and also marked as a document in the smf_tbcodedetails
 * Elasticsearch index. Each row belongs to one TBCode through the tb_code_id column, which is
 * mapped twice: once as a lazy association that JPA writes, and once as a plain Long that is only
 * read. Status starts as NEW on a newly constructed object and is stored as the enum constant's
 * name. Audit fields record who created, modified and deleted the row and when, but the class
 * itself sets none of them.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.time.Instant;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBCodeDetails.
 */
@Entity
@Table(name = "tb_code_details")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbcodedetails")
public class TBCodeDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Read-only copy of the foreign key. Because insertable and updatable are false, JPA writes
	 * tb_code_id only through the tbCode association below, and setTbCodeId never reaches the
	 * database. It lets code read the parent id without initializing the lazy tbCode proxy.
	 */
	@Column(name = "tb_code_id", insertable = false, updatable = false)
	private Long tbCodeId;

	/**
	 * Lazy owning side of the link to the parent TBCode, and the mapping that actually writes
	 * tb_code_id. JsonIgnore keeps it out of JSON output, so serializing a detail row does not
	 * touch this proxy; tbCodeId gives the parent key instead.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	@JsonIgnore
	@JoinColumn(name = "tb_code_id")
	private TBCode tbCode;

	@Column(name = "code")
	private String code;

	@Column(name = "number_scan")
	private Integer numberScan;

	/**
	 * Stored as the constant's name, such as the text ACTIVE, rather than its ordinal, so
	 * reordering TBCodeStatusEnum does not change stored values. A new object starts as NEW until
	 * setStatus is called, while a loaded row takes whatever the column holds.
	 */
	@Column(name = "status")
	@Enumerated(EnumType.STRING)
	private TBCodeStatusEnum status = TBCodeStatusEnum.NEW;

	@Column(name = "last_updated_date")
	private Instant lastUpdatedDate;

	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * Lazy links to the TBDetailUser who created, modified and deleted the row, each in its own
	 * column. Unlike tbCode these carry no JsonIgnore, so JSON output includes them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	@JoinColumn(name = "created_by")
	private TBDetailUser createdBy;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	@JoinColumn(name = "modified_by")
	private TBDetailUser modifiedBy;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	@JoinColumn(name = "deleted_by")
	private TBDetailUser deletedBy;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public TBCode getTbCode() {
		return this.tbCode;
	}

	public void setTbCode(TBCode tbCode) {
		this.tbCode = tbCode;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getNumberScan() {
		return this.numberScan;
	}

	public void setNumberScan(Integer numberScan) {
		this.numberScan = numberScan;
	}

	public TBCodeStatusEnum getStatus() {
		return this.status;
	}

	public void setStatus(TBCodeStatusEnum status) {
		this.status = status;
	}

	public Instant getCreatedDate() {
		return this.createdDate;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return this.modifiedDate;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public TBDetailUser getCreatedBy() {
		return this.createdBy;
	}

	public void setCreatedBy(TBDetailUser createdBy) {
		this.createdBy = createdBy;
	}

	public TBDetailUser getModifiedBy() {
		return this.modifiedBy;
	}

	public void setModifiedBy(TBDetailUser modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public void setDeletedBy(TBDetailUser deletedBy) {
		this.deletedBy = deletedBy;
	}

	public Instant getLastUpdatedDate() {
		return this.lastUpdatedDate;
	}

	public void setLastUpdatedDate(Instant lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}

	/**
	 * Returns the key as last read from tb_code_id. After setTbCode it can differ from
	 * getTbCode().getId() until the entity is flushed and loaded again, because nothing copies the
	 * new key into this field.
	 */
	public Long getTbCodeId() {
		return tbCodeId;
	}

	public void setTbCodeId(Long tbCodeId) {
		this.tbCodeId = tbCodeId;
	}
}
