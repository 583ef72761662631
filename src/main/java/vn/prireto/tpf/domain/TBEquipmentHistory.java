/*
 * Maps a row of tb_equipment_history to a JPA entity that records an event, the instant it
 * occurred and an integer status, linked to an equipment-of-customer record, a command and a user.
 * The Hibernate cache annotation allows instances into the second-level cache with non-strict
 * read-write, and the Spring Data Elasticsearch annotation ties the type to index
 * smf_tbequipmenthistory. Fields are set through plain setters or through fluent methods that
 * return the instance, and equality rests only on the database-generated id.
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
 * A TBEquipmentHistory.
 */
@Entity
@Table(name = "tb_equipment_history")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbequipmenthistory")
public class TBEquipmentHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled in by the database on insert, so it is null on a new instance until the entity has
	 * been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "event")
	private String event;

	@Column(name = "date_occurred")
	private Instant dateOccurred;

	@Column(name = "status")
	private Integer status;

	/**
	 * The three references below are fetched lazily: the related row is loaded on first access,
	 * not together with this one.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBEquipmentOfCustomer tbEquipmentOfCustomer;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCommand tbCommand;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBDetailUser tbDetailUser;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getEvent() {
		return event;
	}

	/**
	 * Same assignment as setEvent, but returns this so calls chain, e.g. new
	 * TBEquipmentHistory().event(e).status(1) sets both fields on one instance.
	 */
	public TBEquipmentHistory event(String event) {
		this.event = event;
		return this;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public Instant getDateOccurred() {
		return dateOccurred;
	}

	public TBEquipmentHistory dateOccurred(Instant dateOccurred) {
		this.dateOccurred = dateOccurred;
		return this;
	}

	public void setDateOccurred(Instant dateOccurred) {
		this.dateOccurred = dateOccurred;
	}

	public Integer getStatus() {
		return status;
	}

	public TBEquipmentHistory status(Integer status) {
		this.status = status;
		return this;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public TBEquipmentOfCustomer getTbEquipmentOfCustomer() {
		return tbEquipmentOfCustomer;
	}

	public TBEquipmentHistory tbEquipmentOfCustomer(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
		this.tbEquipmentOfCustomer = tBEquipmentOfCustomer;
		return this;
	}

	public void setTbEquipmentOfCustomer(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
		this.tbEquipmentOfCustomer = tBEquipmentOfCustomer;
	}

	public TBCommand getTbCommand() {
		return tbCommand;
	}

	public TBEquipmentHistory tbCommand(TBCommand tBCommand) {
		this.tbCommand = tBCommand;
		return this;
	}

	public void setTbCommand(TBCommand tBCommand) {
		this.tbCommand = tBCommand;
	}

	public TBDetailUser gettbDetailUser() {
		return tbDetailUser;
	}

	public TBEquipmentHistory tbDetailUser(TBDetailUser tBDetailUser) {
		this.tbDetailUser = tBDetailUser;
		return this;
	}

	public void settbDetailUser(TBDetailUser tBDetailUser) {
		this.tbDetailUser = tBDetailUser;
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
		TBEquipmentHistory tBEquipmentHistory = (TBEquipmentHistory) o;
		// Without an id on both sides the result is false, so an unsaved instance equals nothing
		// but itself, even another with identical fields.
		if (tBEquipmentHistory.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBEquipmentHistory.getId());
	}

	@Override
	public int hashCode() {
		// Built from the id alone: 0 while the id is null, and equal instances share an id and
		// hence a hash.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Lists the id and scalar columns only; the lazy references are left out, so building the
		// text never loads them.
		return "TBEquipmentHistory{" + "id=" + getId() + ", event='" + getEvent() + "'"
				+ ", dateOccurred='" + getDateOccurred() + "'" + ", status=" + getStatus() + "}";
	}
}
