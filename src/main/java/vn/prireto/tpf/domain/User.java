/*
 * Maps an application login account to the jhi_user table and to an Elasticsearch index, with
 * login, password hash, email, activation state, activation and reset keys, creation date and a
 * many-to-many set of authorities. The password and both keys are hidden from JSON, and the
 * authority set is stored in a join table keyed by user id and authority name. Equality uses only
 * the database id.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.time.Instant;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A user.
 */
@Entity
@Table(name = "jhi_user")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_user")
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Login must be present, unique and at most 50 characters; the database enforces these
	 * constraints when the row is written.
	 */
	@Column(name = "login", length = 50, unique = true, nullable = false)
	private String login;

	/**
	 * Hidden from JSON output and stored in password_hash with at most 60 characters; the setter
	 * stores whatever string it is given.
	 */
	@JsonIgnore
	@Column(name = "password_hash", length = 60, nullable = false)
	private String password;

	@Column(name = "email", length = 254, unique = true)
	private String email;

	/**
	 * Starts as false, so a new user is inactive until setActivated(true) is called.
	 */
	@Column(name = "activated", nullable = false)
	private boolean activated = false;

	/**
	 * The activation key and reset key hold up to 20 characters each and are never serialized to
	 * JSON.
	 */
	@JsonIgnore
	@Column(name = "activation_key", length = 20)
	private String activationKey;

	@JsonIgnore
	@Column(name = "reset_key", length = 20)
	private String resetKey;

	@Column(name = "created_date")
	private Instant createdDate;

	/**
	 * Links users to authorities through jhi_user_authority, whose authority_name column refers to
	 * the authority's name. The set starts empty, so getAuthorities returns an empty set rather
	 * than null unless setAuthorities(null) was called.
	 */
	@JsonIgnore
	@ManyToMany
	@JoinTable(name = "jhi_user_authority", joinColumns = @JoinColumn(name = "user_id", referencedColumnName = "id"), inverseJoinColumns = @JoinColumn(name = "authority_name", referencedColumnName = "name"))
	@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
	private Set<Authority> authorities = new HashSet<>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean getActivated() {
		return activated;
	}

	public void setActivated(boolean activated) {
		this.activated = activated;
	}

	public String getActivationKey() {
		return activationKey;
	}

	public void setActivationKey(String activationKey) {
		this.activationKey = activationKey;
	}

	public String getResetKey() {
		return resetKey;
	}

	public void setResetKey(String resetKey) {
		this.resetKey = resetKey;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Set<Authority> getAuthorities() {
		return authorities;
	}

	public void setAuthorities(Set<Authority> authorities) {
		this.authorities = authorities;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Distinct instances are equal only when both ids are non-null and identical.
		User user = (User) o;
		if (user.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), user.getId());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	/**
	 * Prints login, email, activated and created date, but never the password or the keys.
	 */
	@Override
	public String toString() {
		return "User{" + "id=" + getId() + ", login='" + getLogin() + "'" + ", email='" + getEmail() + "'"
				+ ", activated='" + getActivated() + "'" + ", createdDate='" + getCreatedDate() + "'" + "}";
	}
}
