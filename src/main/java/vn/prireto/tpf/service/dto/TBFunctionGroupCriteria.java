/*
 * Holds optional filters on the id and name of a function group, and builds equals, hashCode and
 * toString from exactly those two fields, so equal criteria always hash alike.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBFunctionGroup entity.
 */
public class TBFunctionGroupCriteria implements Serializable {

    /**
     * Fixed stream version for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private StringFilter name;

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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBFunctionGroupCriteria that = (TBFunctionGroupCriteria) o;
        // Null-safe comparison, so two criteria with both filters null are equal.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        name
        );
    }

    @Override
    public String toString() {
        // Skips null filters. With only id set the text is TBFunctionGroupCriteria{id=<filter
        // text>, }, and with neither set it is TBFunctionGroupCriteria{}.
        return "TBFunctionGroupCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
            "}";
    }

}
