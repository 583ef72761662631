/*
 * Collects optional JHipster filters over a crop's own columns, its links by id to a net house,
 * crop type, supplies and guideline, and its audit dates and user ids. Each of the nineteen
 * filters is independent and stays null until set. The library's filter types carry conditions
 * such as equals, in and specified; the numeric and instant filters add range bounds, and the
 * string filters add contains. equals, hashCode and toString each walk all nineteen fields in the
 * same order, so any field added later needs an entry in all three.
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
 * Filtering criteria for crops.
 */
public class TBCropCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private LongFilter id;
    private StringFilter qrCode;
    private StringFilter code;
    private DoubleFilter areaM2;
    /**
     * startDate and endDate are separate filters, each with its own bounds; nothing in this class
     * ties one to the other.
     */
    private InstantFilter startDate;
    private InstantFilter endDate;
    /**
     * Status is matched as text through a StringFilter rather than through an enum-typed filter.
     */
    private StringFilter status;
    private StringFilter description;
    /**
     * An IntegerFilter, so its bounds, such as greaterThanOrEqual, compare whole numbers.
     */
    private IntegerFilter ageDayStartAt;
    /**
     * From here through tbGuidelineId the filters hold ids of linked records, not the records
     * themselves.
     */
    private LongFilter netHouseId;
    private LongFilter tbCropTypeId;
    private LongFilter tbSuppliesId;
    private LongFilter tbGuidelineId;
    /**
     * Audit filters: instants for the three dates, then user ids for who created, changed and
     * deleted the crop.
     */
    private InstantFilter createdDate;
    private InstantFilter modifiedDate;
    private InstantFilter deletedDate;
    private LongFilter createdById;
    private LongFilter modifiedById;
    private LongFilter deletedById;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getQrCode() {
        return qrCode;
    }

    public void setQrCode(StringFilter qrCode) {
        this.qrCode = qrCode;
    }

    public StringFilter getCode() {
        return code;
    }

    public void setCode(StringFilter code) {
        this.code = code;
    }

    public DoubleFilter getAreaM2() {
        return areaM2;
    }

    public void setAreaM2(DoubleFilter areaM2) {
        this.areaM2 = areaM2;
    }

    public InstantFilter getStartDate() {
        return startDate;
    }

    public void setStartDate(InstantFilter startDate) {
        this.startDate = startDate;
    }

    public InstantFilter getEndDate() {
        return endDate;
    }

    public void setEndDate(InstantFilter endDate) {
        this.endDate = endDate;
    }

    public StringFilter getStatus() {
        return status;
    }

    public void setStatus(StringFilter status) {
        this.status = status;
    }

    public StringFilter getDescription() {
        return description;
    }

    public void setDescription(StringFilter description) {
        this.description = description;
    }

    public IntegerFilter getAgeDayStartAt() {
        return ageDayStartAt;
    }

    public void setAgeDayStartAt(IntegerFilter ageDayStartAt) {
        this.ageDayStartAt = ageDayStartAt;
    }

    public LongFilter getNetHouseId() {
        return netHouseId;
    }

    public void setNetHouseId(LongFilter netHouseId) {
        this.netHouseId = netHouseId;
    }

    public LongFilter getTbCropTypeId() {
        return tbCropTypeId;
    }

    public void setTbCropTypeId(LongFilter tbCropTypeId) {
        this.tbCropTypeId = tbCropTypeId;
    }

    public LongFilter getTbSuppliesId() {
        return tbSuppliesId;
    }

    public void setTbSuppliesId(LongFilter tbSuppliesId) {
        this.tbSuppliesId = tbSuppliesId;
    }

    public LongFilter getTbGuidelineId() {
        return tbGuidelineId;
    }

    public void setTbGuidelineId(LongFilter tbGuidelineId) {
        this.tbGuidelineId = tbGuidelineId;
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

    /**
     * Compares field by field over all nineteen filters and stops at the first mismatch. Two
     * criteria with nothing set are equal, while a filter that is null on one side and set on the
     * other makes them differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBCropCriteria that = (TBCropCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(qrCode, that.qrCode) &&
            Objects.equals(code, that.code) &&
            Objects.equals(areaM2, that.areaM2) &&
            Objects.equals(startDate, that.startDate) &&
            Objects.equals(endDate, that.endDate) &&
            Objects.equals(status, that.status) &&
            Objects.equals(description, that.description) &&
            Objects.equals(ageDayStartAt, that.ageDayStartAt) &&
            Objects.equals(netHouseId, that.netHouseId) &&
            Objects.equals(tbCropTypeId, that.tbCropTypeId) &&
            Objects.equals(tbSuppliesId, that.tbSuppliesId) &&
            Objects.equals(tbGuidelineId, that.tbGuidelineId) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    /**
     * Objects.hash over the same nineteen fields, in the order equals uses, so equal criteria
     * produce equal hashes. Each call builds a fresh array of the values.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        qrCode,
        code,
        areaM2,
        startDate,
        endDate,
        status,
        description,
        ageDayStartAt,
        netHouseId,
        tbCropTypeId,
        tbSuppliesId,
        tbGuidelineId,
        createdDate,
        modifiedDate,
        deletedDate,
        createdById,
        modifiedById,
        deletedById
        );
    }

    /**
     * Only non-null filters are printed, each as its name, an equals sign, the filter's own text
     * and a trailing comma and space. An empty criteria prints TBCropCriteria{}; with only code
     * set, the filter text is followed by a comma and space just before the closing brace.
     */
    @Override
    public String toString() {
        return "TBCropCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (qrCode != null ? "qrCode=" + qrCode + ", " : "") +
                (code != null ? "code=" + code + ", " : "") +
                (areaM2 != null ? "areaM2=" + areaM2 + ", " : "") +
                (startDate != null ? "startDate=" + startDate + ", " : "") +
                (endDate != null ? "endDate=" + endDate + ", " : "") +
                (status != null ? "status=" + status + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (ageDayStartAt != null ? "ageDayStartAt=" + ageDayStartAt + ", " : "") +
                (netHouseId != null ? "netHouseId=" + netHouseId + ", " : "") +
                (tbCropTypeId != null ? "tbCropTypeId=" + tbCropTypeId + ", " : "") +
                (tbSuppliesId != null ? "tbSuppliesId=" + tbSuppliesId + ", " : "") +
                (tbGuidelineId != null ? "tbGuidelineId=" + tbGuidelineId + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }
}
