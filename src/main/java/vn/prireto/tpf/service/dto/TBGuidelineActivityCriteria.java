/*
 * Holds optional JHipster filters for looking up guideline activities. The activities can be
 * filtered by id, by the ids of linked guideline details and activity type, and by an
 * externalTable string. Filters are null until their setters are called, and the object is
 * serializable so it can be kept or passed whole.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Criteria class for filtering guideline activities.
 * Each field holds a type specific filter.
 */
public class TBGuidelineActivityCriteria implements Serializable {

    /**
     * Serialization version, fixed while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private LongFilter tbGuidelineDetailsId;

    private LongFilter tbActivityTypeId;

    /**
     * The only text filter in this class; the other three match Long ids.
     */
    private StringFilter externalTable;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public LongFilter getTbGuidelineDetailsId() {
        return tbGuidelineDetailsId;
    }

    public void setTbGuidelineDetailsId(LongFilter tbGuidelineDetailsId) {
        this.tbGuidelineDetailsId = tbGuidelineDetailsId;
    }

    public LongFilter getTbActivityTypeId() {
        return tbActivityTypeId;
    }

    public void setTbActivityTypeId(LongFilter tbActivityTypeId) {
        this.tbActivityTypeId = tbActivityTypeId;
    }

    public StringFilter getExternalTable() {
        return externalTable;
    }

    public void setExternalTable(StringFilter externalTable) {
        this.externalTable = externalTable;
    }

    @Override
    public boolean equals(Object o) {
        // An object always equals itself, which skips the filter comparisons.
        if (this == o) {
            return true;
        }
        // getClass equality keeps a subclass instance from equalling this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBGuidelineActivityCriteria that = (TBGuidelineActivityCriteria) o;
        // All four filters must match under Objects.equals, with a null filter matching only null.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(tbGuidelineDetailsId, that.tbGuidelineDetailsId) &&
            Objects.equals(tbActivityTypeId, that.tbActivityTypeId) &&
            Objects.equals(externalTable, that.externalTable);
    }

    @Override
    public int hashCode() {
        // externalTable is listed second here rather than in field order. Objects.hash is
        // order-sensitive, so reordering these arguments changes the hash values while keeping
        // them consistent with equals.
        return Objects.hash(
        id,
        externalTable,
        tbGuidelineDetailsId,
        tbActivityTypeId
        );
    }

    @Override
    public String toString() {
        // Shows only the filters that are set, each followed by a comma and a space. With only
        // externalTable set the text is TBGuidelineActivityCriteria{externalTable=<filter>, }.
        return "TBGuidelineActivityCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (tbGuidelineDetailsId != null ? "tbGuidelineDetailsId=" + tbGuidelineDetailsId + ", " : "") +
                (tbActivityTypeId != null ? "tbActivityTypeId=" + tbActivityTypeId + ", " : "") +
                (externalTable != null ? "externalTable=" + externalTable + ", " : "") +
            "}";
    }

}
