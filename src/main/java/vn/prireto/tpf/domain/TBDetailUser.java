/*
 * Maps tb_detail_user, the profile kept beside a User: full name, phone, birthday, an Integer
 * gender value and an fcmToken string, plus optional links to an address, a customer and a role.
 * It also reaches the crops whose tbDetailUsers set lists this user. Its primary key is not
 * generated but taken from the linked User, so a User must be attached before the row is
 * persisted. Rows are stored through JPA, held in Hibernate's second-level cache and indexed in
 * Elasticsearch under smf_tbdetailuser. Other entities refer to this type as their creator,
 * modifier and deleter.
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
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.MapsId;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBDetailUser.
 */
@Entity
@Table(name = "tb_detail_user")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbdetailuser")
public class TBDetailUser implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private Long id;

	@Column(name = "full_name")
	private String fullName;

	@Column(name = "phone")
	private String phone;

	@Column(name = "birthday")
	private Instant birthday;

	@Column(name = "gender")
	private Integer gender;

	@Column(name = "fcm_token")
	private String fcmToken;

	/**
	 * Shares the id column with User, so the foreign key and this table's primary key are one
	 * value and each TBDetailUser belongs to exactly one User; persisting therefore needs a
	 * non-null user.
	 */
	@OneToOne
	@MapsId
	@JoinColumn(name = "id")
	private User user;

	/**
	 * Lazy, like the customer and role below: the target loads only on first access, which needs
	 * an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBAddress tbAddress;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCustomer tbCustomer;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBRole tbRole;

	@ManyToMany(mappedBy = "tbDetailUsers")
	@JsonIgnore
	private Set<TBCrop> tbCrops = new HashSet<>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getFullName() {
		return fullName;
	}

	public TBDetailUser fullName(String fullName) {
		this.fullName = fullName;
		return this;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getPhone() {
		return phone;
	}

	public TBDetailUser phone(String phone) {
		this.phone = phone;
		return this;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Instant getBirthday() {
		return birthday;
	}

	public TBDetailUser birthday(Instant birthday) {
		this.birthday = birthday;
		return this;
	}

	public void setBirthday(Instant birthday) {
		this.birthday = birthday;
	}

	public Integer getGender() {
		return gender;
	}

	public TBDetailUser gender(Integer gender) {
		this.gender = gender;
		return this;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getFcmToken() {
		return fcmToken;
	}

	public TBDetailUser fcmToken(String fcmToken) {
		this.fcmToken = fcmToken;
		return this;
	}

	public void setFcmToken(String fcmToken) {
		this.fcmToken = fcmToken;
	}

	public User getUser() {
		return user;
	}

	public TBDetailUser user(User user) {
		this.user = user;
		return this;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public TBAddress getTbAddress() {
		return tbAddress;
	}

	public TBDetailUser tbAddress(TBAddress tBAddress) {
		this.tbAddress = tBAddress;
		return this;
	}

	public void setTbAddress(TBAddress tBAddress) {
		this.tbAddress = tBAddress;
	}

	public TBCustomer getTbCustomer() {
		return tbCustomer;
	}

	public TBDetailUser tbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
		return this;
	}

	public void setTbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
	}

	public TBRole getTbRole() {
		return tbRole;
	}

	public TBDetailUser tbRole(TBRole tBRole) {
		this.tbRole = tBRole;
		return this;
	}

	public void setTbRole(TBRole tBRole) {
		this.tbRole = tBRole;
	}

	public Set<TBCrop> getTbCrops() {
		return tbCrops;
	}

	/**
	 * Swaps in the caller's set reference instead of filling the existing one, so passing null
	 * makes getTbCrops return null.
	 */
	public TBDetailUser tbCrops(Set<TBCrop> tBCrops) {
		this.tbCrops = tBCrops;
		return this;
	}

	public void setTbCrops(Set<TBCrop> tBCrops) {
		this.tbCrops = tBCrops;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBDetailUser tBDetailUser = (TBDetailUser) o;
		// An unsaved instance has a null id and so equals no other instance, even one with
		// identical field values.
		if (tBDetailUser.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBDetailUser.getId());
	}

	@Override
	public int hashCode() {
		// Returns 0 until the id is set, so the hash changes once the linked User's key is copied
		// in.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Prints scalar fields only; the lazy associations and the crop set are left out so
		// printing never triggers their loading.
		return "TBDetailUser{" + "id=" + getId() + ", fullName='" + getFullName() + "'" + ", phone='" + getPhone() + "'"
				+ ", birthday='" + getBirthday() + "'" + ", gender=" + getGender()
				+ ", fcmToken='" + getFcmToken() + "'" + "}";
	}
}
