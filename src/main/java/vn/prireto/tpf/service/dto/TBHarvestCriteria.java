/*
 * Holds optional JHipster filters for querying harvests. It covers id, total quantity, collected
 * quantity at three levels, removed quantity, loss percentage and the related activity id. A null
 * field imposes no condition, while a set DoubleFilter or LongFilter carries its own comparisons,
 * such as equality or greater-than bounds. All eight filters take part in equals, hashCode and
 * toString. Two criteria objects are therefore equal, and hash alike, only when every slot holds
 * equal filters or both hold null.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for harvests.
 */
public class TBHarvestCriteria implements Serializable {

    /**
     * Kept fixed so serialized criteria stay readable after recompiling; changing it breaks
     * deserialization of forms serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    /**
     * The quantity and percentage filters compare double values, matching the Double fields of the
     * harvest DTO.
     */
    private DoubleFilter totalQuantity;

    private DoubleFilter collectedQuantityLv1;

    private DoubleFilter collectedQuantityLv2;

    private DoubleFilter collectedQuantityLv3;

    private DoubleFilter removedQuantity;

    private DoubleFilter lossPercent;

    private LongFilter tbActivityId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public DoubleFilter getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(DoubleFilter totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public DoubleFilter getCollectedQuantityLv1() {
        return collectedQuantityLv1;
    }

    public void setCollectedQuantityLv1(DoubleFilter collectedQuantityLv1) {
        this.collectedQuantityLv1 = collectedQuantityLv1;
    }

    public DoubleFilter getCollectedQuantityLv2() {
        return collectedQuantityLv2;
    }

    public void setCollectedQuantityLv2(DoubleFilter collectedQuantityLv2) {
        this.collectedQuantityLv2 = collectedQuantityLv2;
    }

    public DoubleFilter getCollectedQuantityLv3() {
        return collectedQuantityLv3;
    }

    public void setCollectedQuantityLv3(DoubleFilter collectedQuantityLv3) {
        this.collectedQuantityLv3 = collectedQuantityLv3;
    }

    public DoubleFilter getRemovedQuantity() {
        return removedQuantity;
    }

    public void setRemovedQuantity(DoubleFilter removedQuantity) {
        this.removedQuantity = removedQuantity;
    }

    public DoubleFilter getLossPercent() {
        return lossPercent;
    }

    public void setLossPercent(DoubleFilter lossPercent) {
        this.lossPercent = lossPercent;
    }

    public LongFilter getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(LongFilter tbActivityId) {
        this.tbActivityId = tbActivityId;
    }

    /**
     * Compares all eight filters in declaration order with Objects.equals and stops at the first
     * mismatch. A null slot matches only another null slot.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBHarvestCriteria that = (TBHarvestCriteria) o;
        return 
            Objects.equals(id, that.id) &&
            Objects.equals(totalQuantity, that.totalQuantity) &&
            Objects.equals(collectedQuantityLv1, that.collectedQuantityLv1) &&
            Objects.equals(collectedQuantityLv2, that.collectedQuantityLv2) &&
            Objects.equals(collectedQuantityLv3, that.collectedQuantityLv3) &&
            Objects.equals(removedQuantity, that.removedQuantity) &&
            Objects.equals(lossPercent, that.lossPercent) &&
            Objects.equals(tbActivityId, that.tbActivityId);
    }

    /**
     * Objects.hash runs over the same eight fields as equals, which keeps the two consistent. When
     * every filter is null, the result is one fixed value shared by all such instances.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        totalQuantity,
        collectedQuantityLv1,
        collectedQuantityLv2,
        collectedQuantityLv3,
        removedQuantity,
        lossPercent,
        tbActivityId
        );
    }

    /**
     * Each present filter appends "name=value, ", and null ones add nothing. With only
     * tbActivityId set, the output is "TBHarvestCriteria{tbActivityId=", then the filter's text,
     * then ", }".
     */
    @Override
    public String toString() {
        return "TBHarvestCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (totalQuantity != null ? "totalQuantity=" + totalQuantity + ", " : "") +
                (collectedQuantityLv1 != null ? "collectedQuantityLv1=" + collectedQuantityLv1 + ", " : "") +
                (collectedQuantityLv2 != null ? "collectedQuantityLv2=" + collectedQuantityLv2 + ", " : "") +
                (collectedQuantityLv3 != null ? "collectedQuantityLv3=" + collectedQuantityLv3 + ", " : "") +
                (removedQuantity != null ? "removedQuantity=" + removedQuantity + ", " : "") +
                (lossPercent != null ? "lossPercent=" + lossPercent + ", " : "") +
                (tbActivityId != null ? "tbActivityId=" + tbActivityId + ", " : "") +
            "}";
    }

}
