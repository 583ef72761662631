/*
 * Maps a tb_permission row that ties a TBFunction to a TBRole with an integer hasPermission value,
 * plus audit timestamps and the TBDetailUser references for who created, modified or deleted it.
 * Instances are cached in the Hibernate second-level cache and also mapped to an Elasticsearch
 * document index. Values are set either through plain setters or through fluent methods that
 * return the same instance for chaining. Identity for equals and hashCode rests only on the
 * database-generated id.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBPermission.
 */
@Entity
@Table(name = "tb_permission")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbpermission")
public class TBPermission implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is generated by the database identity column on insert, so it is null on a new
	 * instance until the instance is persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "has_permission")
	private Integer hasPermission;

	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * No fetch type is given, so this field and tbRole use the JPA default for many-to-one, which
	 * loads the related entity eagerly together with the permission.
	 */
	@ManyToOne
	@JsonIgnoreProperties("")
	private TBFunction tbFunction;

	@ManyToOne
	@JsonIgnoreProperties("")
	private TBRole tbRole;

	/**
	 * The three user references are lazy, so reading them after the persistence context has closed
	 * can raise a lazy-initialization error; toString leaves them out.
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

	public Integer getHasPermission() {
		return this.hasPermission;
	}

	/**
	 * Fluent setter that assigns the value and returns this, so calls chain, as in new
	 * TBPermission().hasPermission(1).tbRole(role).
	 */
	public TBPermission hasPermission(Integer hasPermission) {
		this.hasPermission = hasPermission;
		return this;
	}

	public void setHasPermission(Integer hasPermission) {
		this.hasPermission = hasPermission;
	}

	public Instant getCreatedDate() {
		return this.createdDate;
	}

	public TBPermission createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return this.modifiedDate;
	}

	public TBPermission modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return this.deletedDate;
	}

	public TBPermission deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBFunction getTbFunction() {
		return tbFunction;
	}

	public TBPermission tbFunction(TBFunction tBFunction) {
		this.tbFunction = tBFunction;
		return this;
	}

	public void setTbFunction(TBFunction tBFunction) {
		this.tbFunction = tBFunction;
	}

	public TBRole getTbRole() {
		return this.tbRole;
	}

	public TBPermission tbRole(TBRole tBRole) {
		this.tbRole = tBRole;
		return this;
	}

	public void setTbRole(TBRole tBRole) {
		this.tbRole = tBRole;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBPermission createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBPermission modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBPermission deletedBy(TBDetailUser tBDetailUser) {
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
		TBPermission tBPermission = (TBPermission) o;
		// Two instances with no assigned id are never equal, even when every other field matches.
		// Only the same reference, or two instances carrying the same non-null id, compare equal.
		if (tBPermission.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBPermission.getId());
	}

	/**
	 * Hashes only the id, so an unsaved instance hashes to 0 (Objects.hashCode of null), and the
	 * value changes once the database assigns the id on insert.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Prints only id, hasPermission and the three dates; the associations are left out, so
		// printing loads no related entity.
		return "TBPermission{" + "id=" + getId() + ", hasPermission=" + getHasPermission() + ", createdDate='" + getCreatedDate() + "'"
				+ ", modifiedDate='" + getModifiedDate() + "'" + ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
