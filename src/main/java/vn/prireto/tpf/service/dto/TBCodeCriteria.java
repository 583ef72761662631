/*
 * Wraps a single optional LongFilter on the code id and follows the same equals, hashCode and
 * toString pattern as the other criteria classes.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for codes.
 */
public class TBCodeCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private LongFilter id;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBCodeCriteria that = (TBCodeCriteria) o;
        return
            Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the one field in an array, so the result differs from the filter's
        // own hashCode. An unset id hashes to 31, not 0.
        return Objects.hash(
        id
        );
    }

    @Override
    public String toString() {
        // With id unset this prints TBCodeCriteria{}; with id set, a trailing ", " comes before
        // the closing brace.
        return "TBCodeCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
            "}";
    }
}
