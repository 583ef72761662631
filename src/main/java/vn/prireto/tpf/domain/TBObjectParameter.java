/*
 * Maps one row of tb_object_parameter to a JPA entity, mirrored into the Elasticsearch index
 * smf_tbobjectparameter and kept in Hibernate's second-level cache. A row describes a named
 * parameter with a unit, description, group name and two Boolean flags, together with created,
 * modified and deleted timestamps. It links lazily to three TBDetailUser audit records and to one
 * TBActivityType, one TBControlType and one TBActivityExtendType. Every property except id has a
 * void setter and a chainable method that returns this. Equality and hashing rest on the generated
 * id alone.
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
 * A TBObjectParameter.
 */
@Entity
@Table(name = "tb_object_parameter")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbobjectparameter")
public class TBObjectParameter implements Serializable {

	/**
	 * Fixed serialization stamp; changing it makes earlier serialized instances fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this on insert (IDENTITY strategy), so it is null until the entity is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	@Column(name = "unit")
	private String unit;

	@Column(name = "description")
	private String description;

	/**
	 * No timestamp here is set automatically by this class; createdDate, modifiedDate and
	 * deletedDate keep whatever callers store, null included.
	 */
	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * The Boolean wrapper, like isMandatory, allows three states: true, false and null. Code that
	 * unboxes it into a boolean throws NullPointerException when the column is null.
	 */
	@Column(name = "is_guideline_using")
	private Boolean isGuidelineUsing;

	@Column(name = "is_mandatory")
	private Boolean isMandatory;

	/**
	 * Free-text grouping label; nothing in this class restricts it to known values.
	 */
	@Column(name = "group_name")
	private String groupName;

	/**
	 * Explicit join column created_by. Like modifiedBy and deletedBy, it is fetched lazily, so
	 * reading it outside an open session throws LazyInitializationException.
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
	private TBActivityType activityType;

	/**
	 * Lazy reference without an explicit join column; the column name follows the JPA defaults for
	 * the field name.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBControlType tbControlType;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBActivityExtendType tbActivityExtendType;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Chainable twin of setName that returns this. For example, new
	 * TBObjectParameter().name(n).unit(u).isMandatory(true) fills three fields in one go.
	 */
	public TBObjectParameter name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnit() {
		return unit;
	}

	public TBObjectParameter unit(String unit) {
		this.unit = unit;
		return this;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getDescription() {
		return description;
	}

	public TBObjectParameter description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBObjectParameter createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBObjectParameter modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBObjectParameter deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public Boolean getIsGuidelineUsing() {
		return isGuidelineUsing;
	}

	public TBObjectParameter isGuidelineUsing(Boolean isGuidelineUsing) {
		this.isGuidelineUsing = isGuidelineUsing;
		return this;
	}

	public void setIsGuidelineUsing(Boolean isGuidelineUsing) {
		this.isGuidelineUsing = isGuidelineUsing;
	}

	public Boolean getIsMandatory() {
		return isMandatory;
	}

	public TBObjectParameter isMandatory(Boolean isMandatory) {
		this.isMandatory = isMandatory;
		return this;
	}

	public void setIsMandatory(Boolean isMandatory) {
		this.isMandatory = isMandatory;
	}

	public String getGroupName() {
		return groupName;
	}

	public TBObjectParameter groupName(String groupName) {
		this.groupName = groupName;
		return this;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBObjectParameter createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBObjectParameter modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBObjectParameter deletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
		return this;
	}

	public void setDeletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
	}

	public TBActivityType getActivityType() {
		return activityType;
	}

	public TBObjectParameter activityType(TBActivityType tBActivityType) {
		this.activityType = tBActivityType;
		return this;
	}

	public void setActivityType(TBActivityType tBActivityType) {
		this.activityType = tBActivityType;
	}

	public TBControlType getTbControlType() {
		return tbControlType;
	}

	public TBObjectParameter tbControlType(TBControlType tBControlType) {
		this.tbControlType = tBControlType;
		return this;
	}

	public void setTbControlType(TBControlType tBControlType) {
		this.tbControlType = tBControlType;
	}

	public TBActivityExtendType getTbActivityExtendType() {
		return tbActivityExtendType;
	}

	public TBObjectParameter tbActivityExtendType(TBActivityExtendType tBActivityExtendType) {
		this.tbActivityExtendType = tBActivityExtendType;
		return this;
	}

	public void setTbActivityExtendType(TBActivityExtendType tBActivityExtendType) {
		this.tbActivityExtendType = tBActivityExtendType;
	}

	/**
	 * Equality holds only when both ids are non-null and equal and both objects share the exact
	 * runtime class. A freshly built parameter is therefore equal only to itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBObjectParameter tBObjectParameter = (TBObjectParameter) o;
		if (tBObjectParameter.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBObjectParameter.getId());
	}

	/**
	 * Consistent with equals by hashing just the id: 0 before an id exists, and for id 9,
	 * Long.hashCode gives 9.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	/**
	 * Prints the scalar columns, with the Booleans bare and the strings and times single-quoted.
	 * It omits all six lazy associations, so calling it never hits the database.
	 */
	@Override
	public String toString() {
		return "TBObjectParameter{" + "id=" + getId() + ", name='" + getName() + "'" + ", unit='" + getUnit() + "'"
				+ ", description='" + getDescription() + "'" + ", createdDate='" + getCreatedDate() + "'"
				+ ", modifiedDate='" + getModifiedDate() + "'" + ", deletedDate='" + getDeletedDate() + "'"
				+ ", isGuidelineUsing=" + getIsGuidelineUsing() + ", isMandatory=" + getIsMandatory()
				+ ", groupName='" + getGroupName() + "'" + "}";
	}
}
