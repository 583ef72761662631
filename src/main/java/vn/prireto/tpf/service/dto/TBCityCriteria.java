/*
 * Holds optional filters for finding cities by id, name or country id. equals, hashCode and
 * toString all use the same three fields, so two criteria with equal filters behave as one value.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for cities.
 */
public class TBCityCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private LongFilter id;
    private StringFilter name;
    /**
     * Matches a city's country by its id only.
     */
    private LongFilter tbCountryId;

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

    public LongFilter getTbCountryId() {
        return tbCountryId;
    }

    public void setTbCountryId(LongFilter tbCountryId) {
        this.tbCountryId = tbCountryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBCityCriteria that = (TBCityCriteria) o;
        // Uses Objects.equals per field, so a pair of nulls counts as a match. For example, two
        // empty criteria are equal.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(tbCountryId, that.tbCountryId);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, so equal criteria always produce the same
        // hash.
        return Objects.hash(
        id,
        name,
        tbCountryId
        );
    }

    @Override
    public String toString() {
        // Unset filters are omitted: an empty criteria prints TBCityCriteria{}, and a set one
        // leaves a trailing ", " before the brace.
        return "TBCityCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (tbCountryId != null ? "tbCountryId=" + tbCountryId + ", " : "") +
            "}";
    }
}
