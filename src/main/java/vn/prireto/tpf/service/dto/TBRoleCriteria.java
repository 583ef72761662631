/*
 * Holds optional JHipster filters for searching roles: the id, name and description as text or
 * numbers, two boolean flags, an integer roleLevel, two instants and four further ids. A caller
 * fills only the filters it wants; unused ones stay null. equals, hashCode and toString all walk
 * the same twelve fields in the same order, so criteria with equal filters compare equal, hash
 * alike and print alike. Nothing here validates or combines the filters.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.BooleanFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for roles.
 */
public class TBRoleCriteria implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable after recompiling; a changed value makes
     * Java reject them on read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null means no filter for that attribute; the class never fills a field on its own.
     */
    private LongFilter id;
    private StringFilter name;
    /**
     * BooleanFilter holds only equals, in and specified conditions, with no range bounds, for both
     * isAllCustomer and isAllCrop.
     */
    private BooleanFilter isAllCustomer;
    private BooleanFilter isAllCrop;
    /**
     * An IntegerFilter range filter: for example greaterThanOrEqual set to 2 with lessThan set to
     * 5 describes levels 2, 3 and 4.
     */
    private IntegerFilter roleLevel;
    private StringFilter description;
    /**
     * Each InstantFilter can carry its own lower and upper bounds; createdDate and modifiedDate
     * are set independently.
     */
    private InstantFilter createdDate;
    private InstantFilter modifiedDate;
    /**
     * This field and the three after it are LongFilter fields over id values, separate from the
     * filter on the role's own id.
     */
    private LongFilter tbCustomerId;
    private LongFilter createdById;
    private LongFilter modifiedById;
    private LongFilter deletedById;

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

    public BooleanFilter getIsAllCustomer() {
        return isAllCustomer;
    }

    public void setIsAllCustomer(BooleanFilter isAllCustomer) {
        this.isAllCustomer = isAllCustomer;
    }

    public BooleanFilter getIsAllCrop() {
        return isAllCrop;
    }

    public void setIsAllCrop(BooleanFilter isAllCrop) {
        this.isAllCrop = isAllCrop;
    }

    public IntegerFilter getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(IntegerFilter roleLevel) {
        this.roleLevel = roleLevel;
    }

    public StringFilter getDescription() {
        return description;
    }

    public void setDescription(StringFilter description) {
        this.description = description;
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

    public LongFilter getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(LongFilter tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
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
        if (this == o) {
            return true;
        }
        // getClass() comparison keeps equals symmetric: a subclass instance is never equal to a
        // plain TBRoleCriteria.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBRoleCriteria that = (TBRoleCriteria) o;
        // True only when all twelve filter pairs match under Objects.equals, where two nulls count
        // as a match.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(isAllCustomer, that.isAllCustomer) &&
            Objects.equals(isAllCrop, that.isAllCrop) &&
            Objects.equals(roleLevel, that.roleLevel) &&
            Objects.equals(description, that.description) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(tbCustomerId, that.tbCustomerId) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields equals compares, so equal criteria always produce equal
        // hash codes.
        return Objects.hash(
        id,
        name,
        isAllCustomer,
        isAllCrop,
        roleLevel,
        description,
        createdDate,
        modifiedDate,
        tbCustomerId,
        createdById,
        modifiedById,
        deletedById
        );
    }

    @Override
    public String toString() {
        // Each non-null filter contributes "name=value, " in field order and null ones are
        // skipped; with isAllCrop and roleLevel set the output is
        // TBRoleCriteria{isAllCrop=<filter>, roleLevel=<filter>, }.
        return "TBRoleCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (isAllCustomer != null ? "isAllCustomer=" + isAllCustomer + ", " : "") +
                (isAllCrop != null ? "isAllCrop=" + isAllCrop + ", " : "") +
                (roleLevel != null ? "roleLevel=" + roleLevel + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (tbCustomerId != null ? "tbCustomerId=" + tbCustomerId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }
}
