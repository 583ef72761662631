/*
 * Holds optional jhipster filters for querying districts by id, name and city id, one filter per
 * column, each left null when unset. equals, hashCode and toString all walk the same three fields.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBDistrict entity.
 */
public class TBDistrictCriteria implements Serializable {

    /**
     * Pins the serialized form's version so it does not depend on the class's shape.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private StringFilter name;

    private LongFilter tbCityId;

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

    public LongFilter getTbCityId() {
        return tbCityId;
    }

    public void setTbCityId(LongFilter tbCityId) {
        this.tbCityId = tbCityId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Each pair goes through the null-aware Objects.equals, so two criteria with all three
        // filters null compare equal.
        final TBDistrictCriteria that = (TBDistrictCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(tbCityId, that.tbCityId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        name,
        tbCityId
        );
    }

    @Override
    public String toString() {
        // Null filters are skipped; with only name set the output is TBDistrictCriteria{name=...,
        // }, with the separator kept before the closing brace.
        return "TBDistrictCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (tbCityId != null ? "tbCityId=" + tbCityId + ", " : "") +
            "}";
    }

}
