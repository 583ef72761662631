/*
 * Holds optional filters on a product unit's id, key and name, each set through its setter and
 * left null when unused; equals, hashCode and toString cover exactly these three fields.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for product units.
 */
public class TBProductUnitCriteria implements Serializable {

    /**
     * Fixed so the serialization version id does not change when the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;
    /**
     * StringFilter adds a contains condition to the equals, in and specified conditions a plain
     * filter holds.
     */
    private StringFilter key;
    private StringFilter name;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getKey() {
        return key;
    }

    public void setKey(StringFilter key) {
        this.key = key;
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
        final TBProductUnitCriteria that = (TBProductUnitCriteria) o;
        // True only when the id, key and name filters all match; two nulls count as a match.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(key, that.key) &&
            Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        key,
        name
        );
    }

    @Override
    public String toString() {
        // Only set filters print: with only name set the result is
        // TBProductUnitCriteria{name=<filter>, }, and with none set it is TBProductUnitCriteria{}.
        return "TBProductUnitCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (key != null ? "key=" + key + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
            "}";
    }
}
