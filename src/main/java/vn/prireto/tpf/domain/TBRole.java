/*
 * Maps a tb_role row to a cached JPA entity that is also an Elasticsearch document. It holds a
 * role's name, description, two nullable flags, a level and three timestamp columns. It also has
 * lazy links to the users in the created_by, modified_by and deleted_by columns and to one
 * TBCustomer. Each field has a void setter and a chained variant returning this, so a role can be
 * built in one expression. Equality and hashing depend only on the database-generated id, and
 * toString prints the scalar columns only.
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
 * A TBRole.
 */
@Entity
@Table(name = "tb_role")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbrole")
public class TBRole implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * A Boolean wrapper, so the column can hold null as a third state besides true and false;
	 * unboxing a null into a boolean throws a NullPointerException.
	 */
	@Column(name = "is_all_customer")
	private Boolean isAllCustomer;

	@Column(name = "is_all_crop")
	private Boolean isAllCrop;

	/**
	 * Stored as a nullable Integer; this class enforces no range on it.
	 */
	@Column(name = "role_level")
	private Integer roleLevel;

	@Column(name = "description")
	private String description;

	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * Lazy loading fetches the linked user on first access, which needs an open persistence
	 * session; the created_by column holds its key.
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

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public TBRole name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Because the getter is named getIsAllCustomer, bean-style tools such as Jackson see the
	 * property as isAllCustomer.
	 */
	public Boolean getIsAllCustomer() {
		return isAllCustomer;
	}

	public TBRole isAllCustomer(Boolean isAllCustomer) {
		this.isAllCustomer = isAllCustomer;
		return this;
	}

	public void setIsAllCustomer(Boolean isAllCustomer) {
		this.isAllCustomer = isAllCustomer;
	}

	public Boolean getIsAllCrop() {
		return isAllCrop;
	}

	public TBRole isAllCrop(Boolean isAllCrop) {
		this.isAllCrop = isAllCrop;
		return this;
	}

	public void setIsAllCrop(Boolean isAllCrop) {
		this.isAllCrop = isAllCrop;
	}

	public Integer getRoleLevel() {
		return roleLevel;
	}

	public TBRole roleLevel(Integer roleLevel) {
		this.roleLevel = roleLevel;
		return this;
	}

	public void setRoleLevel(Integer roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getDescription() {
		return description;
	}

	public TBRole description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBRole createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBRole modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBRole deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	/**
	 * Chained form of setCreatedBy; it returns this so calls like new
	 * TBRole().name(n).createdBy(u) can be strung together.
	 */
	public TBRole createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBRole modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBRole deletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
		return this;
	}

	public void setDeletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
	}

	public TBCustomer getTbCustomer() {
		return tbCustomer;
	}

	public TBRole tbCustomer(TBCustomer tBCustomer) {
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
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBRole tBRole = (TBRole) o;
		// A missing id on either side makes the roles unequal. For example, two new roles with the
		// same name compare false, while two loaded roles with id 7 compare true.
		if (tBRole.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBRole.getId());
	}

	@Override
	public int hashCode() {
		// Hashes the id alone, so the value is 0 while the id is null and changes once the
		// database assigns one.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Leaves out the four associations, so printing a role does not reach into lazily loaded
		// references.
		return "TBRole{" + "id=" + getId() + ", name='" + getName() + "'" + ", isAllCustomer=" + getIsAllCustomer()
				+ ", isAllCrop=" + getIsAllCrop() + ", roleLevel=" + getRoleLevel() + ", description='"
				+ getDescription() + "'" + ", createdDate='" + getCreatedDate() + "'" + ", modifiedDate='"
				+ getModifiedDate() + "'" + ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
