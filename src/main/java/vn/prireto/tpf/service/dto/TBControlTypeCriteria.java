/*
 * Groups optional JHipster filters on a control type's id, name and description. A filter left
 * null marks that field as unset. Unlike the DTOs, all three methods below work over every filter
 * rather than over the id.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for control types.
 */
public class TBControlTypeCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private LongFilter id;
    private StringFilter name;
    private StringFilter description;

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

    /**
     * Compares every filter, so two criteria are equal when each pair of filters is equal or both
     * are null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBControlTypeCriteria that = (TBControlTypeCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(description, that.description);
    }

    /**
     * Combines all three filters in the same order as equals, so equal criteria hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        name,
        description
        );
    }

    /**
     * Prints only the filters that are set, each as its name, an equals sign, the filter's own
     * text and a trailing comma and space. With none set the output is TBControlTypeCriteria{}.
     */
    @Override
    public String toString() {
        return "TBControlTypeCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
            "}";
    }
}
