/*
 * Holds one optional JHipster filter per searchable permission attribute: the id, the integer
 * hasPermission value, three instants and five further ids. A caller sets only the filters it
 * needs through the setters and hands the object on; fields left unset stay null. equals, hashCode
 * and toString all walk the same ten fields, so criteria carrying equal filters compare equal,
 * hash alike and print alike. No field is checked, copied or given a default here.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for permissions.
 */
public class TBPermissionCriteria implements Serializable {

    /**
     * Fixed at 1 so the serialization version id stays the same across recompiles; changing it
     * makes Java reject previously serialized instances with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A null field means no filter is held for that attribute; the class never creates filters
     * itself, so every non-null value comes from a setter or a deserializer.
     */
    private LongFilter id;
    /**
     * IntegerFilter is a range filter, so besides equals, in and specified it can carry bounds
     * such as greaterThan or lessThanOrEqual.
     */
    private IntegerFilter hasPermission;
    /**
     * The three InstantFilter fields are independent; each can hold its own time bounds, and
     * setting one has no effect on the others.
     */
    private InstantFilter createdDate;
    private InstantFilter modifiedDate;
    private InstantFilter deletedDate;
    /**
     * This and the four LongFilter fields after it filter on id values under their own names,
     * separate from the filter on the permission's own id.
     */
    private LongFilter tbFunctionId;
    private LongFilter tbRoleId;
    private LongFilter createdById;
    private LongFilter modifiedById;
    private LongFilter deletedById;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public IntegerFilter getHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(IntegerFilter hasPermission) {
        this.hasPermission = hasPermission;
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

    public LongFilter getTbFunctionId() {
        return tbFunctionId;
    }

    public void setTbFunctionId(LongFilter tbFunctionId) {
        this.tbFunctionId = tbFunctionId;
    }

    public LongFilter getTbRoleId() {
        return tbRoleId;
    }

    public void setTbRoleId(LongFilter tbRoleId) {
        this.tbRoleId = tbRoleId;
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

    @Override
    public boolean equals(Object o) {
        // Identity short-cut: an object always equals itself, including when every field is null.
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a plain TBPermissionCriteria, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBPermissionCriteria that = (TBPermissionCriteria) o;
        // Objects.equals counts two nulls as a match, so filters unset on both sides agree; the
        // result is true only when all ten pairs match.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(hasPermission, that.hasPermission) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(tbFunctionId, that.tbFunctionId) &&
            Objects.equals(tbRoleId, that.tbRoleId) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, in a fixed order, so equal criteria
        // always get equal hash codes; an all-null instance still yields one fixed value.
        return Objects.hash(
        id,
        hasPermission,
        createdDate,
        modifiedDate,
        deletedDate,
        tbFunctionId,
        tbRoleId,
        createdById,
        modifiedById,
        deletedById
        );
    }

    @Override
    public String toString() {
        // Each non-null filter adds "name=value, " and a null one adds nothing. With only id set
        // the output is TBPermissionCriteria{id=<filter>, }; with nothing set it is
        // TBPermissionCriteria{}.
        return "TBPermissionCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (hasPermission != null ? "hasPermission=" + hasPermission + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (tbFunctionId != null ? "tbFunctionId=" + tbFunctionId + ", " : "") +
                (tbRoleId != null ? "tbRoleId=" + tbRoleId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }
}
