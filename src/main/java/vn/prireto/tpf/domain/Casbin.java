/*
 * JPA entity for one row of the casbin_rule table. A row holds a ptype column and six generic
 * string columns v0 to v5, plus links to a role, a function and the users who created, modified
 * and deleted it. Audit times are held as Long numbers. Every column has a getter, a void setter
 * and a fluent variant that returns this for chaining. Rows go into Hibernate's second-level cache
 * and are also mapped to an Elasticsearch index, and equality rests only on the database id.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A Casbin.
 */
@Entity
@Table(name = "casbin_rule")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_casbinrule")
public class Casbin implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * With IDENTITY the database assigns the key on insert, so the id stays null on a new instance
	 * until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "ptype")
	private String pType;

	/**
	 * The class gives v0 to v5 no fixed meaning; callers decide what each position carries.
	 */
	@Column(name = "v0")
	private String v0;

	@Column(name = "v1")
	private String v1;

	@Column(name = "v2")
	private String v2;

	@Column(name = "v3")
	private String v3;

	@Column(name = "v4")
	private String v4;

	@Column(name = "v5")
	private String v5;

	/**
	 * These dates are Long values, unlike the Instant dates in TBActivity. Nothing here converts
	 * them, so their unit is whatever callers store.
	 */
	@Column(name = "created_date")
	private Long createdDate;

	@Column(name = "modified_date")
	private Long modifiedDate;

	@Column(name = "deleted_date")
	private Long deletedDate;

	@ManyToOne
	@JsonIgnoreProperties("")
	private TBRole tbRole;

	@ManyToOne
	@JsonIgnoreProperties("")
	private TBFunction tbFunction;

	@ManyToOne
	@JsonIgnoreProperties("")
	@JoinColumn(name = "created_by")
	private TBDetailUser createdBy;

	@ManyToOne
	@JsonIgnoreProperties("")
	@JoinColumn(name = "modified_by")
	private TBDetailUser modifiedBy;

	@ManyToOne
	@JsonIgnoreProperties("")
	@JoinColumn(name = "deleted_by")
	private TBDetailUser deletedBy;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCreatedDate() {
		return createdDate;
	}

	/**
	 * Fluent form: sets the field and returns this, so a rule can be built as new
	 * Casbin().pType(a).v0(b).v1(c).
	 */
	public Casbin createdDate(Long createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Long createdDate) {
		this.createdDate = createdDate;
	}

	public Long getModifiedDate() {
		return modifiedDate;
	}

	public Casbin modifiedDate(Long modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Long modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Long getDeletedDate() {
		return deletedDate;
	}

	public Casbin deletedDate(Long deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Long deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBRole getTbRole() {
		return tbRole;
	}

	public Casbin tbRole(TBRole tBRole) {
		this.tbRole = tBRole;
		return this;
	}

	public void setTbRole(TBRole tBRole) {
		this.tbRole = tBRole;
	}

	public TBFunction getTbFunction() {
		return tbFunction;
	}

	public Casbin tbFunction(TBFunction tBFunction) {
		this.tbFunction = tBFunction;
		return this;
	}

	public void setTbFunction(TBFunction tBFunction) {
		this.tbFunction = tBFunction;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public Casbin createdBy(TBDetailUser detailUser) {
		this.createdBy = detailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser detailUser) {
		this.createdBy = detailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public Casbin modifiedBy(TBDetailUser detailUser) {
		this.modifiedBy = detailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser detailUser) {
		this.modifiedBy = detailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public Casbin deletedBy(TBDetailUser detailUser) {
		this.deletedBy = detailUser;
		return this;
	}

	public void setDeletedBy(TBDetailUser detailUser) {
		this.deletedBy = detailUser;
	}

	public String getpType() {
		return pType;
	}

	public void setpType(String pType) {
		this.pType = pType;
	}

	public Casbin pType(String pType) {
		this.pType = pType;
		return this;
	}

	public String getV0() {
		return v0;
	}

	public void setV0(String v0) {
		this.v0 = v0;
	}

	public Casbin v0(String v0) {
		this.v0 = v0;
		return this;
	}

	public String getV1() {
		return v1;
	}

	public void setV1(String v1) {
		this.v1 = v1;
	}

	public Casbin v1(String v1) {
		this.v1 = v1;
		return this;
	}

	public String getV2() {
		return v2;
	}

	public void setV2(String v2) {
		this.v2 = v2;
	}

	public Casbin v2(String v2) {
		this.v2 = v2;
		return this;
	}

	public String getV3() {
		return v3;
	}

	public void setV3(String v3) {
		this.v3 = v3;
	}

	public Casbin v3(String v3) {
		this.v3 = v3;
		return this;
	}

	public String getV4() {
		return v4;
	}

	public void setV4(String v4) {
		this.v4 = v4;
	}

	public Casbin v4(String v4) {
		this.v4 = v4;
		return this;
	}

	public String getV5() {
		return v5;
	}

	public void setV5(String v5) {
		this.v5 = v5;
	}

	public Casbin v5(String v5) {
		this.v5 = v5;
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Requires exactly the same runtime class, so a subclass instance such as a Hibernate
		// proxy is not equal here even when it has the same id.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Casbin casbin = (Casbin) o;
		// Two instances that both lack an id are treated as different even if every other field
		// matches. Before saving, only the same reference, caught above, counts as equal.
		if (casbin.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), casbin.getId());
	}

	@Override
	public int hashCode() {
		// Objects.hashCode returns 0 for a null id, so every unsaved rule hashes to 0 and the
		// value changes once the database assigns an id.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Prints only scalar columns and leaves out the role, function and user links, so building
		// the string never touches related entities.
		return "Casbin{" + "id=" + getId() + "id=" + getpType() + "id=" + getV0() + "id=" + getV1() + "id=" + getV2()
				+ "id=" + getV3() + "id=" + getV4() + "id=" + getV5() + ", createdDate=" + getCreatedDate()
				+ ", modifiedDate=" + getModifiedDate() + ", deletedDate=" + getDeletedDate() + "}";
	}
}
