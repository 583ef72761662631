/*
 * Holds one JHipster filter per attribute of a rule record, so a query can be narrowed on id,
 * pType, v0 to v5, the three dates, the role and function ids and the three user ids. Each of the
 * 16 fields is set and read through its own getter and setter and is null until set. equals and
 * hashCode take all 16 filters into account, and toString lists only the ones that are set.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for Casbin rules.
 */
public class CasbinCriteria implements Serializable {

    /**
     * A fixed serial version keeps the serialized identity of the class stable across recompiles
     * as long as its fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * LongFilter and StringFilter come from the JHipster filter package; each can hold conditions
     * such as equals or in for its attribute.
     */
    private LongFilter id;
    private StringFilter pType;
    private StringFilter v0;
    private StringFilter v1;
    private StringFilter v2;
    private StringFilter v3;
    private StringFilter v4;
    private StringFilter v5;
    /**
     * The dates here are LongFilters, so they are matched as numbers, not as instants as in
     * TBActivityExtendTypeCriteria.
     */
    private LongFilter createdDate;
    private LongFilter modifiedDate;
    private LongFilter deletedDate;
    private LongFilter tbRoleId;
    private LongFilter tbFunctionId;
    private LongFilter createdById;
    private LongFilter modifiedById;
    private LongFilter deletedById;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    /**
     * The lowercase p after get mirrors the field name pType.
     */
    public StringFilter getpType() {
        return pType;
    }

    public void setpType(StringFilter pType) {
        this.pType = pType;
    }

    public StringFilter getV0() {
        return v0;
    }

    public void setV0(StringFilter v0) {
        this.v0 = v0;
    }

    public StringFilter getV1() {
        return v1;
    }

    public void setV1(StringFilter v1) {
        this.v1 = v1;
    }

    public StringFilter getV2() {
        return v2;
    }

    public void setV2(StringFilter v2) {
        this.v2 = v2;
    }

    public StringFilter getV3() {
        return v3;
    }

    public void setV3(StringFilter v3) {
        this.v3 = v3;
    }

    public StringFilter getV4() {
        return v4;
    }

    public void setV4(StringFilter v4) {
        this.v4 = v4;
    }

    public StringFilter getV5() {
        return v5;
    }

    public void setV5(StringFilter v5) {
        this.v5 = v5;
    }

    public LongFilter getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(LongFilter createdDate) {
        this.createdDate = createdDate;
    }

    public LongFilter getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(LongFilter modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public LongFilter getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(LongFilter deletedDate) {
        this.deletedDate = deletedDate;
    }

    public LongFilter getTbRoleId() {
        return tbRoleId;
    }

    public void setTbRoleId(LongFilter tbRoleId) {
        this.tbRoleId = tbRoleId;
    }

    public LongFilter getTbFunctionId() {
        return tbFunctionId;
    }

    public void setTbFunctionId(LongFilter tbFunctionId) {
        this.tbFunctionId = tbFunctionId;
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
     * Two criteria are equal only when every one of the 16 filters is equal under Objects.equals,
     * where null equals null, so two fresh instances with nothing set are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so an instance of a subclass never equals a
        // CasbinCriteria.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CasbinCriteria that = (CasbinCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(pType, that.pType) &&
            Objects.equals(v0, that.v0) &&
            Objects.equals(v1, that.v1) &&
            Objects.equals(v2, that.v2) &&
            Objects.equals(v3, that.v3) &&
            Objects.equals(v4, that.v4) &&
            Objects.equals(v5, that.v5) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(tbRoleId, that.tbRoleId) &&
            Objects.equals(tbFunctionId, that.tbFunctionId) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    /**
     * Hashes the same 16 fields that equals compares, in the same order, so equal criteria always
     * give equal hash codes; a criteria used as a map key must not have its filters changed
     * afterwards, or its hash moves.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        pType,
        v0,
        v1,
        v2,
        v3,
        v4,
        v5,
        createdDate,
        modifiedDate,
        deletedDate,
        tbRoleId,
        tbFunctionId,
        createdById,
        modifiedById,
        deletedById
        );
    }

    /**
     * Adds a part only for filters that are non-null, and every part ends in ", ", so with only id
     * set the result reads CasbinCriteria{id=<filter>, } and with nothing set it reads
     * CasbinCriteria{}.
     */
    @Override
    public String toString() {
        return "CasbinCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (pType != null ? "pType=" + pType + ", " : "") +
                (v0 != null ? "v0=" + v0 + ", " : "") +
                (v1 != null ? "v1=" + v1 + ", " : "") +
                (v2 != null ? "v2=" + v2 + ", " : "") +
                (v3 != null ? "v3=" + v3 + ", " : "") +
                (v4 != null ? "v4=" + v4 + ", " : "") +
                (v5 != null ? "v5=" + v5 + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (tbRoleId != null ? "tbRoleId=" + tbRoleId + ", " : "") +
                (tbFunctionId != null ? "tbFunctionId=" + tbFunctionId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }
}
