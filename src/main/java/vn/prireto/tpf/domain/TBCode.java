/*
 * Maps one tb_code row to a JPA entity. It holds a code kept unique by the ux_tb_code_code
 * constraint, an Integer quantity, a description, an image path, an enum status that starts at
 * NEW, and expiry and audit instants. It also links to a crop, to the TBCodeDetails rows that
 * point back at it, and to the users who created, modified and deleted it. The crop key appears
 * twice: as the writable tbCrop association and as a read-only tbCropId copy of the same column.
 * Hibernate caches the entity, Spring Data Elasticsearch indexes it as smf_tbcode, and equality
 * rests on the generated id.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.time.Instant;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBCode.
 */
@Entity
@Table(name = "tb_code", uniqueConstraints = @UniqueConstraint(name = "ux_tb_code_code", columnNames = "code"))
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbcode")
public class TBCode implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "code")
	private String code;

	@Column(name = "quantity")
	private Integer quantity;

	@Column(name = "description")
	private String description;

	@Column(name = "path_image")
	private String pathImage;

	/**
	 * Stored by constant name rather than ordinal, so reordering TBCodeStatusEnum leaves rows
	 * intact, but renaming a constant makes rows holding the old name fail to load. A new instance
	 * is NEW before any setter runs.
	 */
	@Column(name = "status")
	@Enumerated(EnumType.STRING)
	private TBCodeStatusEnum status = TBCodeStatusEnum.NEW;

	@Column(name = "expired_date")
	private Instant expiredDate;

	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * Read-only mirror of the tb_crop_id column it shares with tbCrop: with insertable and
	 * updatable false, Hibernate fills it on load but ignores it on insert and update.
	 */
	@Column(name = "tb_crop_id", insertable = false, updatable = false)
	private Long tbCropId;

	/**
	 * Owns the tb_crop_id column, so Hibernate writes the crop key from this reference; changing
	 * the stored crop therefore goes through setTbCrop or tbCrop.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	@JoinColumn(name = "tb_crop_id")
	private TBCrop tbCrop;

	/**
	 * Inverse side, owned by the tbCode field of TBCodeDetails: adding a detail to this set alone
	 * writes nothing, and the detail's own tbCode must be set. JSON output skips the set, so
	 * serializing a code does not walk its details.
	 */
	@OneToMany(mappedBy = "tbCode")
	@JsonIgnore
	private Set<TBCodeDetails> tbCodeDetails = new HashSet<>();

	/**
	 * Each of the three audit links uses its own join column to TBDetailUser (created_by,
	 * modified_by, deleted_by), all loaded lazily, and this class fills none of them by itself.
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
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public TBCode code(String code) {
		this.code = code;
		return this;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public TBCode quantity(Integer quantity) {
		this.quantity = quantity;
		return this;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public String getDescription() {
		return description;
	}

	public TBCode description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPathImage() {
		return pathImage;
	}

	public TBCode pathImage(String pathImage) {
		this.pathImage = pathImage;
		return this;
	}

	public void setPathImage(String pathImage) {
		this.pathImage = pathImage;
	}

	public TBCodeStatusEnum getStatus() {
		return status;
	}

	public TBCode status(TBCodeStatusEnum status) {
		this.status = status;
		return this;
	}

	public void setStatus(TBCodeStatusEnum status) {
		this.status = status;
	}

	public Instant getExpiredDate() {
		return expiredDate;
	}

	public TBCode expiredDate(Instant expiredDate) {
		this.expiredDate = expiredDate;
		return this;
	}

	public void setExpiredDate(Instant expiredDate) {
		this.expiredDate = expiredDate;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBCode createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBCode modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBCode deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public Long getTbCropId() {
		return tbCropId;
	}

	/**
	 * Changes only the in-memory mirror; the stored crop stays as tbCrop says, and the value set
	 * here is replaced when the entity is next loaded.
	 */
	public TBCode tbCropId(Long tbCropId) {
		this.tbCropId = tbCropId;
		return this;
	}

	public void setTbCropId(Long tbCropId) {
		this.tbCropId = tbCropId;
	}

	public TBCrop getTbCrop() {
		return tbCrop;
	}

	public TBCode tbCrop(TBCrop tBCrop) {
		this.tbCrop = tBCrop;
		return this;
	}

	public void setTbCrop(TBCrop tBCrop) {
		this.tbCrop = tBCrop;
	}

	public Set<TBCodeDetails> getTbCodeDetails() {
		return tbCodeDetails;
	}

	/**
	 * Stores the caller's set object itself, so later changes to that set show through
	 * getTbCodeDetails, and passing null leaves the field null.
	 */
	public TBCode tbCodeDetails(Set<TBCodeDetails> tBCodeDetailss) {
		this.tbCodeDetails = tBCodeDetailss;
		return this;
	}

	public void setTbCodeDetails(Set<TBCodeDetails> tBCodeDetailss) {
		this.tbCodeDetails = tBCodeDetailss;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBCode createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBCode modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBCode deletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
		return this;
	}

	public void setDeletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBCode tBCode = (TBCode) o;
		// Needed because Objects.equals below would call two null ids equal; with this guard,
		// unsaved codes match only by reference.
		if (tBCode.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBCode.getId());
	}

	@Override
	public int hashCode() {
		// The hash is Long.hashCode of the id: id 7 gives 7, while id 4294967297 folds its high
		// and low halves to 0, the same value a null id gets.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Prints scalar fields only; tbCropId and every association are left out, so printing does
		// not load lazy references.
		return "TBCode{" + "id=" + getId() + ", code='" + getCode() + "'" + ", quantity=" + getQuantity()
				+ ", description='" + getDescription() + "'" + ", pathImage='" + getPathImage() + "'"
				+ ", status='" + getStatus() + "'" + ", expiredDate='" + getExpiredDate() + "'"
				+ ", createdDate='" + getCreatedDate() + "'" + ", modifiedDate='" + getModifiedDate() + "'"
				+ ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
