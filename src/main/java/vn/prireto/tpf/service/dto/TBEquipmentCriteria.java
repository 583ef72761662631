/*
 * Collects optional jhipster filters for searching equipment. They filter by id, by sku, name,
 * manufacturer and specs text, by three timestamps, and by the ids of the equipment type, the
 * customer and the creating, modifying and deleting users. Every field starts null and is set
 * through its setter. equals, hashCode and toString each read the same thirteen fields, so a new
 * filter must be added to all three to keep them consistent.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBEquipment entity.
 */
public class TBEquipmentCriteria implements Serializable {

    /**
     * Declared so the serialized form carries a fixed version instead of one computed from the
     * class shape.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    /**
     * Text filter on the sku column; exact, list and substring matching are available through
     * StringFilter.
     */
    private StringFilter sku;

    private StringFilter name;

    private StringFilter manufacturer;

    /**
     * Matches the specs column as a single text value; a contains test can find a fragment within
     * it.
     */
    private StringFilter specs;

    /**
     * This and the next two InstantFilter fields can each take a range, so one request can ask for
     * items created inside a time window.
     */
    private InstantFilter createdDate;

    private InstantFilter modifiedDate;

    private InstantFilter deletedDate;

    /**
     * Filters by equipment type id, matching the tbEquipmentTypeId field that TBEquipmentDTO
     * carries.
     */
    private LongFilter tbEquipmentTypeId;

    /**
     * These three user-id filters pair by name with the three timestamp filters: creator, modifier
     * and deleter.
     */
    private LongFilter createdById;

    private LongFilter modifiedById;

    private LongFilter deletedById;

    private LongFilter tbCustomerId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getSku() {
        return sku;
    }

    public void setSku(StringFilter sku) {
        this.sku = sku;
    }

    public StringFilter getName() {
        return name;
    }

    public void setName(StringFilter name) {
        this.name = name;
    }

    public StringFilter getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(StringFilter manufacturer) {
        this.manufacturer = manufacturer;
    }

    public StringFilter getSpecs() {
        return specs;
    }

    public void setSpecs(StringFilter specs) {
        this.specs = specs;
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

    public LongFilter getTbEquipmentTypeId() {
        return tbEquipmentTypeId;
    }

    public void setTbEquipmentTypeId(LongFilter tbEquipmentTypeId) {
        this.tbEquipmentTypeId = tbEquipmentTypeId;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // A subclass never equals this class. Otherwise every one of the thirteen filters must
        // match, with null equal to null.
        final TBEquipmentCriteria that = (TBEquipmentCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(sku, that.sku) &&
            Objects.equals(name, that.name) &&
            Objects.equals(manufacturer, that.manufacturer) &&
            Objects.equals(specs, that.specs) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(tbEquipmentTypeId, that.tbEquipmentTypeId) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById) &&
            Objects.equals(tbCustomerId, that.tbCustomerId);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields in the same order as equals, so equal criteria hash
        // alike.
        return Objects.hash(
        id,
        sku,
        name,
        manufacturer,
        specs,
        createdDate,
        modifiedDate,
        deletedDate,
        tbEquipmentTypeId,
        createdById,
        modifiedById,
        deletedById,
        tbCustomerId
        );
    }

    @Override
    public String toString() {
        // Null filters are omitted and each kept one ends in ', '; with only sku set the text is
        // TBEquipmentCriteria{sku=..., }.
        return "TBEquipmentCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (sku != null ? "sku=" + sku + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (manufacturer != null ? "manufacturer=" + manufacturer + ", " : "") +
                (specs != null ? "specs=" + specs + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (tbEquipmentTypeId != null ? "tbEquipmentTypeId=" + tbEquipmentTypeId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
                (tbCustomerId != null ? "tbCustomerId=" + tbCustomerId + ", " : "") +
            "}";
    }

}
