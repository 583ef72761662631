/*
 * Holds optional JHipster filters for searching wards by id, name and district id. Equality,
 * hashing and toString cover all three fields.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for wards.
 */
public class TBWardCriteria implements Serializable {

    /**
     * Fixed serialization version. Changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;
    private StringFilter name;
    /**
     * Matches wards by district id only, not by district name.
     */
    private LongFilter tbDistrictId;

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

    public LongFilter getTbDistrictId() {
        return tbDistrictId;
    }

    public void setTbDistrictId(LongFilter tbDistrictId) {
        this.tbDistrictId = tbDistrictId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBWardCriteria that = (TBWardCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(tbDistrictId, that.tbDistrictId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        name,
        tbDistrictId
        );
    }

    @Override
    public String toString() {
        // Skips null filters and ends each present one with ", ", so with only tbDistrictId set
        // the output is TBWardCriteria{tbDistrictId=..., }.
        return "TBWardCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (tbDistrictId != null ? "tbDistrictId=" + tbDistrictId + ", " : "") +
            "}";
    }
}
