/*
 * Bundles optional JHipster filters for searching supplies-usage records. It holds an id filter,
 * text filters on dosage and how-to-use, decimal range filters on quantity and cost, and id
 * filters for five linked records: block details, customer equipment, in-warehouse supplies,
 * activity and guideline activity. Setters store each filter as given and getters return it
 * unchanged. Equality and hashing cover all ten fields, and toString lists only the non-null ones.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Criteria class holding the filtering options for TBSuppliesUsingDetails.
 */
public class TBSuppliesUsingDetailsCriteria implements Serializable {
    /**
     * Serialization version; changing it stops criteria serialized earlier from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id range filter; like every filter in this class, it stays null until its setter is called.
     */
    private LongFilter id;

    /**
     * Text filter that can hold an exact value, a contains fragment, a list of values or a
     * specified flag.
     */
    private StringFilter dosage;

    /**
     * Decimal range filters; quantity and cost can each take a lower and an upper bound, for
     * example 1.0 and 5.0.
     */
    private DoubleFilter quantity;

    private DoubleFilter cost;

    /**
     * Text filter on the how-to-use instructions, with the same options as the dosage filter.
     */
    private StringFilter howToUse;

    /**
     * Id filters on the five linked records; each matches on the related record's id, not on its
     * contents.
     */
    private LongFilter tbBlockDetailsId;

    private LongFilter tbEquipmentOfCustomerId;

    private LongFilter tbSuppliesInWarehouseId;

    private LongFilter tbActivityId;

    private LongFilter tbGuidelineActivityId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getDosage() {
        return dosage;
    }

    public void setDosage(StringFilter dosage) {
        this.dosage = dosage;
    }

    public DoubleFilter getQuantity() {
        return quantity;
    }

    public void setQuantity(DoubleFilter quantity) {
        this.quantity = quantity;
    }

    public DoubleFilter getCost() {
        return cost;
    }

    public void setCost(DoubleFilter cost) {
        this.cost = cost;
    }

    public StringFilter getHowToUse() {
        return howToUse;
    }

    public void setHowToUse(StringFilter howToUse) {
        this.howToUse = howToUse;
    }

    public LongFilter getTbBlockDetailsId() {
        return tbBlockDetailsId;
    }

    public void setTbBlockDetailsId(LongFilter tbBlockDetailsId) {
        this.tbBlockDetailsId = tbBlockDetailsId;
    }

    public LongFilter getTbEquipmentOfCustomerId() {
        return tbEquipmentOfCustomerId;
    }

    public void setTbEquipmentOfCustomerId(LongFilter tbEquipmentOfCustomerId) {
        this.tbEquipmentOfCustomerId = tbEquipmentOfCustomerId;
    }

    public LongFilter getTbSuppliesInWarehouseId() {
        return tbSuppliesInWarehouseId;
    }

    public void setTbSuppliesInWarehouseId(LongFilter tbSuppliesInWarehouseId) {
        this.tbSuppliesInWarehouseId = tbSuppliesInWarehouseId;
    }

    public LongFilter getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(LongFilter tbActivityId) {
        this.tbActivityId = tbActivityId;
    }

    public LongFilter getTbGuidelineActivityId() {
        return tbGuidelineActivityId;
    }

    public void setTbGuidelineActivityId(LongFilter tbGuidelineActivityId) {
        this.tbGuidelineActivityId = tbGuidelineActivityId;
    }

    /**
     * After the identity and exact-class checks, all ten filters must match by Objects.equals. For
     * example, criteria with quantity set and cost null equal another only if that one's cost is
     * also null and its quantity filter is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBSuppliesUsingDetailsCriteria that = (TBSuppliesUsingDetailsCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(dosage, that.dosage) &&
            Objects.equals(quantity, that.quantity) &&
            Objects.equals(cost, that.cost) &&
            Objects.equals(howToUse, that.howToUse) &&
            Objects.equals(tbBlockDetailsId, that.tbBlockDetailsId) &&
            Objects.equals(tbEquipmentOfCustomerId, that.tbEquipmentOfCustomerId) &&
            Objects.equals(tbSuppliesInWarehouseId, that.tbSuppliesInWarehouseId) &&
            Objects.equals(tbActivityId, that.tbActivityId) &&
            Objects.equals(tbGuidelineActivityId, that.tbGuidelineActivityId);
    }

    /**
     * Built from the same ten fields as equals, so equal criteria hash alike; a field added here
     * must also be added to equals, and the reverse.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        dosage,
        quantity,
        cost,
        howToUse,
        tbBlockDetailsId,
        tbEquipmentOfCustomerId,
        tbSuppliesInWarehouseId,
        tbActivityId,
        tbGuidelineActivityId
        );
    }

    /**
     * Prints only non-null filters, each followed by ", ". With only tbActivityId set the text is
     * TBSuppliesUsingDetailsCriteria{tbActivityId=<filter text>, }, and an empty criteria object
     * prints just the class name and braces.
     */
    @Override
    public String toString() {
        return "TBSuppliesUsingDetailsCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (dosage != null ? "dosage=" + dosage + ", " : "") +
                (quantity != null ? "quantity=" + quantity + ", " : "") +
                (cost != null ? "cost=" + cost + ", " : "") +
                (howToUse != null ? "howToUse=" + howToUse + ", " : "") +
                (tbBlockDetailsId != null ? "tbBlockDetailsId=" + tbBlockDetailsId + ", " : "") +
                (tbEquipmentOfCustomerId != null ? "tbEquipmentOfCustomerId=" + tbEquipmentOfCustomerId + ", " : "") +
                (tbSuppliesInWarehouseId != null ? "tbSuppliesInWarehouseId=" + tbSuppliesInWarehouseId + ", " : "") +
                (tbActivityId != null ? "tbActivityId=" + tbActivityId + ", " : "") +
                (tbGuidelineActivityId != null ? "tbGuidelineActivityId=" + tbGuidelineActivityId + ", " : "") +
            "}";
    }

}
