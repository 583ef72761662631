/*
 * Maps a tb_supplies row to a cached JPA entity, also an Elasticsearch document, describing one
 * supply item. It holds descriptive text columns, a quarantine period, a numeric size with a
 * separate unit string, three timestamp columns and the users linked to them. It points lazily to
 * one TBSuppliesType and one TBCustomer. It owns a many-to-many set of TBGuideline rows through
 * the tb_supplies_tb_guideline join table. Every field has a void setter and a chained method
 * returning this, and equality and hashing go by the generated id alone.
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBSupplies.
 */
@Entity
@Table(name = "tb_supplies")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbsupplies")
public class TBSupplies implements Serializable {

    /**
     * Fixed version for Java serialization; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "name")
    private String name;

    @Column(name = "ingredient")
    private String ingredient;

    /**
     * The Java field is use while the column is jhi_use, so SQL must name the column and JPQL the
     * field.
     */
    @Column(name = "jhi_use")
    private String use;

    @Column(name = "sku")
    private String sku;

    @Column(name = "description")
    private String description;

    @Column(name = "manufacturer")
    private String manufacturer;

    /**
     * A nullable Integer; this class checks no unit or range for it.
     */
    @Column(name = "quarantine_period")
    private Integer quarantinePeriod;

    @Column(name = "dosage")
    private String dosage;

    @Column(name = "packaging")
    private String packaging;

    /**
     * The field jhiSize maps to the column jhi_size; it is a nullable Double, and no code here
     * ties it to the separate unit string.
     */
    @Column(name = "jhi_size")
    private Double jhiSize;

    @Column(name = "unit")
    private String unit;

    /**
     * These three columns are Instants, points in time without a zone, and this class fills none
     * of them automatically.
     */
    @Column(name = "created_date")
    private Instant createdDate;

    @Column(name = "modified_date")
    private Instant modifiedDate;

    @Column(name = "deleted_date")
    private Instant deletedDate;

    /**
     * Lazy link to the user in the created_by column; it is fetched on first access, which needs
     * an open persistence session.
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
    private TBSuppliesType tbSuppliesType;

    @ManyToOne(fetch = FetchType.LAZY)
    @JsonIgnoreProperties("")
    private TBCustomer tbCustomer;

    @ManyToMany
    @JsonIgnore
    @JoinTable(name = "tb_supplies_tb_guideline",
               joinColumns = @JoinColumn(name = "tb_supplies_id", referencedColumnName = "id"),
               inverseJoinColumns = @JoinColumn(name = "tb_guideline_id", referencedColumnName = "id"))
    private Set<TBGuideline> tbGuidelines = new HashSet<>();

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
     * Chained setter, so new TBSupplies().name(n).sku(s) builds an item in one expression; the
     * void setX methods make the same assignment without returning anything.
     */
    public TBSupplies name(String name) {
        this.name = name;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIngredient() {
        return ingredient;
    }

    public TBSupplies ingredient(String ingredient) {
        this.ingredient = ingredient;
        return this;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public String getUse() {
        return use;
    }

    public TBSupplies use(String use) {
        this.use = use;
        return this;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getSku() {
        return sku;
    }

    public TBSupplies sku(String sku) {
        this.sku = sku;
        return this;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getDescription() {
        return description;
    }

    public TBSupplies description(String description) {
        this.description = description;
        return this;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public TBSupplies manufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public Integer getQuarantinePeriod() {
        return quarantinePeriod;
    }

    public TBSupplies quarantinePeriod(Integer quarantinePeriod) {
        this.quarantinePeriod = quarantinePeriod;
        return this;
    }

    public void setQuarantinePeriod(Integer quarantinePeriod) {
        this.quarantinePeriod = quarantinePeriod;
    }

    public String getDosage() {
        return dosage;
    }

    public TBSupplies dosage(String dosage) {
        this.dosage = dosage;
        return this;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getPackaging() {
        return packaging;
    }

    public TBSupplies packaging(String packaging) {
        this.packaging = packaging;
        return this;
    }

    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    public Double getJhiSize() {
        return jhiSize;
    }

    public TBSupplies jhiSize(Double jhiSize) {
        this.jhiSize = jhiSize;
        return this;
    }

    public void setJhiSize(Double jhiSize) {
        this.jhiSize = jhiSize;
    }

    public String getUnit() {
        return unit;
    }

    public TBSupplies unit(String unit) {
        this.unit = unit;
        return this;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Instant getCreatedDate() {
        return createdDate;
    }

    public TBSupplies createdDate(Instant createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public Instant getModifiedDate() {
        return modifiedDate;
    }

    public TBSupplies modifiedDate(Instant modifiedDate) {
        this.modifiedDate = modifiedDate;
        return this;
    }

    public void setModifiedDate(Instant modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Instant getDeletedDate() {
        return deletedDate;
    }

    public TBSupplies deletedDate(Instant deletedDate) {
        this.deletedDate = deletedDate;
        return this;
    }

    public void setDeletedDate(Instant deletedDate) {
        this.deletedDate = deletedDate;
    }

    public TBDetailUser getCreatedBy() {
        return createdBy;
    }

    public TBSupplies createdBy(TBDetailUser tBDetailUser) {
        this.createdBy = tBDetailUser;
        return this;
    }

    public void setCreatedBy(TBDetailUser tBDetailUser) {
        this.createdBy = tBDetailUser;
    }

    public TBDetailUser getModifiedBy() {
        return modifiedBy;
    }

    public TBSupplies modifiedBy(TBDetailUser tBDetailUser) {
        this.modifiedBy = tBDetailUser;
        return this;
    }

    public void setModifiedBy(TBDetailUser tBDetailUser) {
        this.modifiedBy = tBDetailUser;
    }

    public TBDetailUser getDeletedBy() {
        return deletedBy;
    }

    public TBSupplies deletedBy(TBDetailUser tBDetailUser) {
        this.deletedBy = tBDetailUser;
        return this;
    }

    public void setDeletedBy(TBDetailUser tBDetailUser) {
        this.deletedBy = tBDetailUser;
    }

    /**
     * The type is loaded lazily, so reading it outside an open session can yield an uninitialized
     * Hibernate proxy.
     */
    public TBSuppliesType getTbSuppliesType() {
        return tbSuppliesType;
    }

    public TBSupplies tbSuppliesType(TBSuppliesType tBSuppliesType) {
        this.tbSuppliesType = tBSuppliesType;
        return this;
    }

    public void setTbSuppliesType(TBSuppliesType tBSuppliesType) {
        this.tbSuppliesType = tBSuppliesType;
    }

    public TBCustomer getTbCustomer() {
        return tbCustomer;
    }

    public TBSupplies tbCustomer(TBCustomer tBCustomer) {
        this.tbCustomer = tBCustomer;
        return this;
    }

    public void setTbCustomer(TBCustomer tBCustomer) {
        this.tbCustomer = tBCustomer;
    }

    /**
     * Returns the live set held by the entity, so adding or removing guidelines through it changes
     * the relation saved for this supply.
     */
    public Set<TBGuideline> getTbGuidelines() {
        return tbGuidelines;
    }

    /**
     * Stores the given set itself rather than a copy and returns this, so later changes to the
     * caller's set show up in this entity.
     */
    public TBSupplies tbGuidelines(Set<TBGuideline> tBGuidelines) {
        this.tbGuidelines = tBGuidelines;
        return this;
    }

    public void setTbGuidelines(Set<TBGuideline> tBGuidelines) {
        this.tbGuidelines = tBGuidelines;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Runtime classes must match exactly, so an instance of a subclass never equals a
        // TBSupplies.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBSupplies tBSupplies = (TBSupplies) o;
        // Unsaved supplies never equal each other. For example, two new items with the same sku
        // compare false, while two loaded items with id 12 compare true.
        if (tBSupplies.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBSupplies.getId());
    }

    @Override
    public int hashCode() {
        // The hash is 0 while the id is null; once the database assigns an id the hash follows it,
        // so the value changes across the first insert.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // The associations, including the guideline set, are left out, so printing does not pull
        // in any lazy link or collection.
        return "TBSupplies{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", ingredient='" + getIngredient() + "'" +
            ", use='" + getUse() + "'" +
            ", sku='" + getSku() + "'" +
            ", description='" + getDescription() + "'" +
            ", manufacturer='" + getManufacturer() + "'" +
            ", quarantinePeriod=" + getQuarantinePeriod() +
            ", dosage='" + getDosage() + "'" +
            ", packaging='" + getPackaging() + "'" +
            ", jhiSize=" + getJhiSize() +
            ", unit='" + getUnit() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            "}";
    }
}
