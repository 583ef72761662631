/*
 * Carries one optional JHipster filter per supplies attribute, from text fields, numbers and dates
 * to the ids of linked records, so a caller can describe a supplies search as one serializable
 * value. Each setter stores the given filter as is and each getter returns it unchanged; nothing
 * here validates or combines filters. Two criteria objects are equal, and hash alike, when every
 * filter matches. toString prints only the filters that are set, which keeps log lines short.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Criteria class holding the filtering options for TBSupplies.
 */
public class TBSuppliesCriteria implements Serializable {
    /**
     * Fixed version number for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * LongFilter is a range filter, so besides an exact value or a list of values it can hold
     * lower and upper bounds.
     */
    private LongFilter id;

    /**
     * Text filters like this one can hold an exact value, a contains fragment, a list of accepted
     * values or a specified flag; every filter field here stays null until its setter assigns it.
     */
    private StringFilter name;

    private StringFilter ingredient;

    private StringFilter use;

    private StringFilter sku;

    private StringFilter description;

    private StringFilter manufacturer;

    /**
     * Whole-number filter that supports the same range bounds as the id filter.
     */
    private IntegerFilter quarantinePeriod;

    private StringFilter dosage;

    private StringFilter packaging;

    /**
     * Decimal range filter, compared in equals and hashCode like every other field.
     */
    private DoubleFilter jhiSize;

    private StringFilter unit;

    /**
     * Instant filters that can hold before or after bounds on the created, modified and deleted
     * timestamps.
     */
    private InstantFilter createdDate;

    private InstantFilter modifiedDate;

    private InstantFilter deletedDate;

    /**
     * Id filter on the linked supplies type.
     */
    private LongFilter tbSuppliesTypeId;
    /**
     * Text filter on the supplies type name; it takes part in equals and hashCode, but toString
     * does not print it.
     */
    private StringFilter tbSuppliesTypeName;

    /**
     * Id filters for the createdBy, modifiedBy and deletedBy links.
     */
    private LongFilter createdById;

    private LongFilter modifiedById;

    private LongFilter deletedById;

    /**
     * Id filters for the linked customer and guideline records.
     */
    private LongFilter tbCustomerId;

    private LongFilter tbGuidelineId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getName() {
        return name;
    }

    public void setName(StringFilter name) {
        this.name = name;
    }

    public StringFilter getIngredient() {
        return ingredient;
    }

    public void setIngredient(StringFilter ingredient) {
        this.ingredient = ingredient;
    }

    public StringFilter getUse() {
        return use;
    }

    public void setUse(StringFilter use) {
        this.use = use;
    }

    public StringFilter getSku() {
        return sku;
    }

    public void setSku(StringFilter sku) {
        this.sku = sku;
    }

    public StringFilter getDescription() {
        return description;
    }

    public void setDescription(StringFilter description) {
        this.description = description;
    }

    public StringFilter getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(StringFilter manufacturer) {
        this.manufacturer = manufacturer;
    }

    public IntegerFilter getQuarantinePeriod() {
        return quarantinePeriod;
    }

    public void setQuarantinePeriod(IntegerFilter quarantinePeriod) {
        this.quarantinePeriod = quarantinePeriod;
    }

    public StringFilter getDosage() {
        return dosage;
    }

    public void setDosage(StringFilter dosage) {
        this.dosage = dosage;
    }

    public StringFilter getPackaging() {
        return packaging;
    }

    public void setPackaging(StringFilter packaging) {
        this.packaging = packaging;
    }

    public DoubleFilter getJhiSize() {
        return jhiSize;
    }

    public void setJhiSize(DoubleFilter jhiSize) {
        this.jhiSize = jhiSize;
    }

    public StringFilter getUnit() {
        return unit;
    }

    public void setUnit(StringFilter unit) {
        this.unit = unit;
    }

    public InstantFilter getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(InstantFilter createdDate) {
        this.createdDate = createdDate;
    }

    public InstantFilter getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(InstantFilter modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public InstantFilter getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(InstantFilter deletedDate) {
        this.deletedDate = deletedDate;
    }

    public LongFilter getTbSuppliesTypeId() {
        return tbSuppliesTypeId;
    }

    public void setTbSuppliesTypeId(LongFilter tbSuppliesTypeId) {
        this.tbSuppliesTypeId = tbSuppliesTypeId;
    }

    public LongFilter getCreatedById() {
        return createdById;
    }

    public void setCreatedById(LongFilter createdById) {
        this.createdById = createdById;
    }

    public LongFilter getModifiedById() {
        return modifiedById;
    }

    public void setModifiedById(LongFilter modifiedById) {
        this.modifiedById = modifiedById;
    }

    public LongFilter getDeletedById() {
        return deletedById;
    }

    public void setDeletedById(LongFilter deletedById) {
        this.deletedById = deletedById;
    }

    public LongFilter getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(LongFilter tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    public LongFilter getTbGuidelineId() {
        return tbGuidelineId;
    }

    public void setTbGuidelineId(LongFilter tbGuidelineId) {
        this.tbGuidelineId = tbGuidelineId;
    }

    /**
     * Returns true for the same instance and false for null or any other runtime class, subclasses
     * included, because getClass is compared rather than instanceof. Otherwise all 22 filters must
     * match by Objects.equals, where two nulls count as equal. For example, two empty criteria are
     * equal, but one with name set and one without are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBSuppliesCriteria that = (TBSuppliesCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(ingredient, that.ingredient) &&
            Objects.equals(use, that.use) &&
            Objects.equals(sku, that.sku) &&
            Objects.equals(description, that.description) &&
            Objects.equals(manufacturer, that.manufacturer) &&
            Objects.equals(quarantinePeriod, that.quarantinePeriod) &&
            Objects.equals(dosage, that.dosage) &&
            Objects.equals(packaging, that.packaging) &&
            Objects.equals(jhiSize, that.jhiSize) &&
            Objects.equals(unit, that.unit) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(tbSuppliesTypeId, that.tbSuppliesTypeId) &&
            Objects.equals(tbSuppliesTypeName, that.tbSuppliesTypeName) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById) &&
            Objects.equals(tbCustomerId, that.tbCustomerId) &&
            Objects.equals(tbGuidelineId, that.tbGuidelineId);
    }

    /**
     * Hashes the same 22 fields that equals compares, so equal criteria always produce equal hash
     * codes; a field added to one of the two methods must also go into the other, or hash-based
     * collections will misbehave.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        name,
        ingredient,
        use,
        sku,
        description,
        manufacturer,
        quarantinePeriod,
        dosage,
        packaging,
        jhiSize,
        unit,
        createdDate,
        modifiedDate,
        deletedDate,
        tbSuppliesTypeId,
        tbSuppliesTypeName,
        createdById,
        modifiedById,
        deletedById,
        tbCustomerId,
        tbGuidelineId
        );
    }

    /**
     * Appends "field=value, " for each non-null filter, so the last separator stays before the
     * closing brace. With only id set the result is TBSuppliesCriteria{id=<filter text>, }, and
     * with nothing set it is TBSuppliesCriteria{}.
     */
    @Override
    public String toString() {
        return "TBSuppliesCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (ingredient != null ? "ingredient=" + ingredient + ", " : "") +
                (use != null ? "use=" + use + ", " : "") +
                (sku != null ? "sku=" + sku + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (manufacturer != null ? "manufacturer=" + manufacturer + ", " : "") +
                (quarantinePeriod != null ? "quarantinePeriod=" + quarantinePeriod + ", " : "") +
                (dosage != null ? "dosage=" + dosage + ", " : "") +
                (packaging != null ? "packaging=" + packaging + ", " : "") +
                (jhiSize != null ? "jhiSize=" + jhiSize + ", " : "") +
                (unit != null ? "unit=" + unit + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (tbSuppliesTypeId != null ? "tbSuppliesTypeId=" + tbSuppliesTypeId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
                (tbCustomerId != null ? "tbCustomerId=" + tbCustomerId + ", " : "") +
                (tbGuidelineId != null ? "tbGuidelineId=" + tbGuidelineId + ", " : "") +
            "}";
    }

    public StringFilter getTbSuppliesTypeName() {
        return tbSuppliesTypeName;
    }

    public void setTbSuppliesTypeName(StringFilter tbSuppliesTypeName) {
        this.tbSuppliesTypeName = tbSuppliesTypeName;
    }
}
