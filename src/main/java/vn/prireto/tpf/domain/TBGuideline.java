/*
 * Maps a row of tb_guideline to a JPA entity with a code, name, description and integer duration,
 * audit timestamps and lazy references to the users who created, modified and deleted it, plus an
 * owning customer. It is also the inverse side of a many-to-many with TBSupplies, whose
 * tbGuidelines field owns the join table. The Hibernate cache annotation allows instances into the
 * second-level cache, and the Spring Data Elasticsearch annotation ties the type to index
 * smf_tbguideline. Fields have plain setters and fluent methods returning the instance, and
 * equality rests only on the database-generated id.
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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBGuideline.
 */
@Entity
@Table(name = "tb_guideline")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbguideline")
public class TBGuideline implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled in by the database on insert; null on a new instance until it has been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "code")
	private String code;

	@Column(name = "name")
	private String name;

	@Column(name = "description")
	private String description;

	@Column(name = "duration")
	private Integer duration;

	/**
	 * This class never fills in these timestamps or the matching user references; whatever saves
	 * the guideline must set them.
	 */
	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * Each audit reference names its own join column, so created_by, modified_by and deleted_by
	 * hold separate foreign keys to the user table; all three load lazily.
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

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCustomer tbCustomer;

	/**
	 * Inverse side of the mapping: JPA writes the join table only from TBSupplies.tbGuidelines, so
	 * adding to this set alone stores no link. It is also left out of JSON output and starts as an
	 * empty set, so it is non-null until a setter replaces it.
	 */
	@ManyToMany(mappedBy = "tbGuidelines")
	@JsonIgnore
	private Set<TBSupplies> tbSupplies = new HashSet<>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public TBGuideline code(String code) {
		this.code = code;
		return this;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public TBGuideline name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public TBGuideline description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getDuration() {
		return duration;
	}

	public TBGuideline duration(Integer duration) {
		this.duration = duration;
		return this;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBGuideline createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBGuideline modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBGuideline deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBGuideline createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBGuideline modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBGuideline deletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
		return this;
	}

	public void setDeletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
	}

	public TBCustomer getTbCustomer() {
		return tbCustomer;
	}

	public TBGuideline tbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
		return this;
	}

	public void setTbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
	}

	public Set<TBSupplies> getTbSupplies() {
		return tbSupplies;
	}

	/**
	 * Stores the given set reference itself, with no copy, so later changes to the caller's set
	 * show through this entity.
	 */
	public TBGuideline tbSupplies(Set<TBSupplies> tBSupplies) {
		this.tbSupplies = tBSupplies;
		return this;
	}

	public void setTbSupplies(Set<TBSupplies> tBSupplies) {
		this.tbSupplies = tBSupplies;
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
		TBGuideline tBGuideline = (TBGuideline) o;
		// An instance without an id equals nothing but itself, even another with the same code.
		if (tBGuideline.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBGuideline.getId());
	}

	@Override
	public int hashCode() {
		// Built from the id alone, giving 0 while the id is null; the supplies set plays no part.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// The supplies set and the user and customer references are left out, so printing never
		// loads the lazy associations.
		return "TBGuideline{" + "id=" + getId() + ", code='" + getCode() + "'" + ", name='" + getName() + "'"
				+ ", description='" + getDescription() + "'" + ", duration=" + getDuration() + ", createdDate='"
				+ getCreatedDate() + "'" + ", modifiedDate='" + getModifiedDate() + "'" + ", deletedDate='"
				+ getDeletedDate() + "'" + "}";
	}
}
