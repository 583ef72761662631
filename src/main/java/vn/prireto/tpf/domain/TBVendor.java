/*
 * Maps one vendor to the tb_vendor table and to an Elasticsearch index, holding its name, contact
 * details, description, audit dates and links to the users who created, modified or deleted it,
 * plus an address and a customer. Each property has a getter, a void setter and a fluent setter
 * that returns the vendor for chaining. All associations load lazily, equality uses only the
 * database id, and toString prints only the scalar columns.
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
 * A TBVendor.
 */
@Entity
@Table(name = "tb_vendor")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbvendor")
public class TBVendor implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is assigned by the database identity column, so it is null until the vendor is
     * inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "name")
    private String name;

    /**
     * Phone and email are plain strings with no format or uniqueness rule set on these columns.
     */
    @Column(name = "phone")
    private String phone;

    @Column(name = "email")
    private String email;

    @Column(name = "description")
    private String description;

    @Column(name = "created_date")
    private Instant createdDate;

    @Column(name = "modified_date")
    private Instant modifiedDate;

    /**
     * A deleted date and deleted-by user are plain columns; nothing here filters out vendors that
     * have them set.
     */
    @Column(name = "deleted_date")
    private Instant deletedDate;

    /**
     * Each audit link uses its own named join column, so the three user references can point to
     * different users or all stay null.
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

    /**
     * Lazy many-to-one with the default foreign key column name; the address row is read on first
     * access inside a session.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JsonIgnoreProperties("")
    private TBAddress tbAddress;

    /**
     * Also lazy and defaulted, so many vendors may share one customer.
     */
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

    /**
     * Fluent form of setName: sets the field and returns this, so calls like
     * vendor.name(n).phone(p).email(e) can be chained before saving.
     */
    public TBVendor name(String name) {
        this.name = name;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public TBVendor phone(String phone) {
        this.phone = phone;
        return this;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public TBVendor email(String email) {
        this.email = email;
        return this;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public TBVendor description(String description) {
        this.description = description;
        return this;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Instant getCreatedDate() {
        return createdDate;
    }

    public TBVendor createdDate(Instant createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public Instant getModifiedDate() {
        return modifiedDate;
    }

    public TBVendor modifiedDate(Instant modifiedDate) {
        this.modifiedDate = modifiedDate;
        return this;
    }

    public void setModifiedDate(Instant modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Instant getDeletedDate() {
        return deletedDate;
    }

    public TBVendor deletedDate(Instant deletedDate) {
        this.deletedDate = deletedDate;
        return this;
    }

    public void setDeletedDate(Instant deletedDate) {
        this.deletedDate = deletedDate;
    }

    public TBDetailUser getCreatedBy() {
        return createdBy;
    }

    public TBVendor createdBy(TBDetailUser tBDetailUser) {
        this.createdBy = tBDetailUser;
        return this;
    }

    public void setCreatedBy(TBDetailUser tBDetailUser) {
        this.createdBy = tBDetailUser;
    }

    public TBDetailUser getModifiedBy() {
        return modifiedBy;
    }

    public TBVendor modifiedBy(TBDetailUser tBDetailUser) {
        this.modifiedBy = tBDetailUser;
        return this;
    }

    public void setModifiedBy(TBDetailUser tBDetailUser) {
        this.modifiedBy = tBDetailUser;
    }

    public TBDetailUser getDeletedBy() {
        return deletedBy;
    }

    public TBVendor deletedBy(TBDetailUser tBDetailUser) {
        this.deletedBy = tBDetailUser;
        return this;
    }

    public void setDeletedBy(TBDetailUser tBDetailUser) {
        this.deletedBy = tBDetailUser;
    }

    public TBAddress getTbAddress() {
        return tbAddress;
    }

    public TBVendor tbAddress(TBAddress tBAddress) {
        this.tbAddress = tBAddress;
        return this;
    }

    public void setTbAddress(TBAddress tBAddress) {
        this.tbAddress = tBAddress;
    }

    public TBCustomer getTbCustomer() {
        return tbCustomer;
    }

    public TBVendor tbCustomer(TBCustomer tBCustomer) {
        this.tbCustomer = tBCustomer;
        return this;
    }

    public void setTbCustomer(TBCustomer tBCustomer) {
        this.tbCustomer = tBCustomer;
    }

    /**
     * Identical references are equal; otherwise the other object must be of exactly this class and
     * both ids non-null and equal, so unsaved vendors never equal each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBVendor tBVendor = (TBVendor) o;
        if (tBVendor.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBVendor.getId());
    }

    /**
     * Based only on the id, so it is 0 for an unsaved vendor and changes once the id is set.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Leaves out the five associations, so printing a vendor does not load the users, the
        // address or the customer.
        return "TBVendor{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", phone='" + getPhone() + "'" +
            ", email='" + getEmail() + "'" +
            ", description='" + getDescription() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            "}";
    }
}
