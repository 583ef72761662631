/*
 * Holds one optional JHipster filter (LongFilter, StringFilter, BooleanFilter or InstantFilter)
 * per searchable activity-type attribute, so each attribute can carry its own condition. The
 * object is a mutable bag of filters: each setter replaces a whole filter, and a field left null
 * holds no condition at all. Unlike the DTOs, equals, hashCode and toString cover every filter
 * field. As a result, two criteria built with identical conditions behave as the same value and
 * can serve as map keys.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.BooleanFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for activity types.
 */
public class TBActivityTypeCriteria implements Serializable {

    /**
     * Fixed version id for Java serialization. Changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;
    private StringFilter name;
    private StringFilter description;
    private StringFilter urlLogo;
    private BooleanFilter isGuidelineUsing;
    private BooleanFilter isCanDelete;
    /**
     * Filters on the customer id as a number, not on a customer object.
     */
    private LongFilter customerId;
    private InstantFilter createdDate;
    private InstantFilter modifiedDate;
    private InstantFilter deletedDate;
    private LongFilter createdById;
    private LongFilter modifiedById;
    private LongFilter deletedById;

    /**
     * Returns the stored filter itself, not a copy. Mutating it through this getter therefore also
     * changes this criteria's equality and hash code.
     */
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

    public StringFilter getDescription() {
        return description;
    }

    public void setDescription(StringFilter description) {
        this.description = description;
    }

    public StringFilter getUrlLogo() {
        return urlLogo;
    }

    public void setUrlLogo(StringFilter urlLogo) {
        this.urlLogo = urlLogo;
    }

    public BooleanFilter getIsGuidelineUsing() {
        return isGuidelineUsing;
    }

    public void setIsGuidelineUsing(BooleanFilter isGuidelineUsing) {
        this.isGuidelineUsing = isGuidelineUsing;
    }

    public BooleanFilter getIsCanDelete() {
        return isCanDelete;
    }

    public void setIsCanDelete(BooleanFilter isCanDelete) {
        this.isCanDelete = isCanDelete;
    }

    public LongFilter getCustomerId() {
        return customerId;
    }

    public void setCustomerId(LongFilter customerId) {
        this.customerId = customerId;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBActivityTypeCriteria that = (TBActivityTypeCriteria) o;
        // Compares every filter with Objects.equals, which treats two nulls as equal, so two
        // freshly built criteria with nothing set are equal. A single difference makes the result
        // false, for example name set on one side and null on the other.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(description, that.description) &&
            Objects.equals(urlLogo, that.urlLogo) &&
            Objects.equals(isGuidelineUsing, that.isGuidelineUsing) &&
            Objects.equals(isCanDelete, that.isCanDelete) &&
            Objects.equals(customerId, that.customerId) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    @Override
    public int hashCode() {
        // Objects.hash covers the same thirteen fields that equals compares, which keeps the
        // equals/hashCode contract. A new filter field must be added here, to equals and to
        // toString together.
        return Objects.hash(
        id,
        name,
        description,
        urlLogo,
        isGuidelineUsing,
        isCanDelete,
        customerId,
        createdDate,
        modifiedDate,
        deletedDate,
        createdById,
        modifiedById,
        deletedById
        );
    }

    @Override
    public String toString() {
        // Null filters are skipped and each printed filter is followed by ", ". A criteria with
        // only name set therefore prints TBActivityTypeCriteria{name=<filter>, } with a trailing
        // separator, and an empty one prints TBActivityTypeCriteria{}.
        return "TBActivityTypeCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (urlLogo != null ? "urlLogo=" + urlLogo + ", " : "") +
                (isGuidelineUsing != null ? "isGuidelineUsing=" + isGuidelineUsing + ", " : "") +
                (isCanDelete != null ? "isCanDelete=" + isCanDelete + ", " : "") +
                (customerId != null ? "customerId=" + customerId + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }
}
