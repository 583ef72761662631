/*
 * Holds one optional filter per property of a function record. The id and the tbFunctionGroupId
 * link use LongFilter, and name, typeRequest, path and method use StringFilter. Accessors store
 * and return filters unchanged, so any may be null. equals, hashCode and toString walk the same
 * six fields, keeping equality and hashing consistent, and a new field must be added to all three.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBFunction entity.
 */
public class TBFunctionCriteria implements Serializable {

    /**
     * Fixed stream version for Java serialization. Changing it breaks reading criteria serialized
     * under the old value.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private StringFilter name;

    private StringFilter typeRequest;

    private StringFilter path;

    private StringFilter method;

    /**
     * Filters on the group by its numeric id only; no property of the group itself can be filtered
     * here.
     */
    private LongFilter tbFunctionGroupId;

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

    public StringFilter getTypeRequest() {
        return typeRequest;
    }

    public void setTypeRequest(StringFilter typeRequest) {
        this.typeRequest = typeRequest;
    }

    public StringFilter getPath() {
        return path;
    }

    public void setPath(StringFilter path) {
        this.path = path;
    }

    public StringFilter getMethod() {
        return method;
    }

    public void setMethod(StringFilter method) {
        this.method = method;
    }

    public LongFilter getTbFunctionGroupId() {
        return tbFunctionGroupId;
    }

    public void setTbFunctionGroupId(LongFilter tbFunctionGroupId) {
        this.tbFunctionGroupId = tbFunctionGroupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The getClass check above ensures the cast succeeds and rules out subclasses.
        final TBFunctionCriteria that = (TBFunctionCriteria) o;
        // Null-safe comparison of each field. Criteria that differ only in whether path is null or
        // set are unequal.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(typeRequest, that.typeRequest) &&
            Objects.equals(path, that.path) &&
            Objects.equals(method, that.method) &&
            Objects.equals(tbFunctionGroupId, that.tbFunctionGroupId);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal criteria always share a hash.
        return Objects.hash(
        id,
        name,
        typeRequest,
        path,
        method,
        tbFunctionGroupId
        );
    }

    @Override
    public String toString() {
        // Omits null filters and appends ", " after each one present. With only method set the
        // text is TBFunctionCriteria{method=<filter text>, }.
        return "TBFunctionCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (typeRequest != null ? "typeRequest=" + typeRequest + ", " : "") +
                (path != null ? "path=" + path + ", " : "") +
                (method != null ? "method=" + method + ", " : "") +
                (tbFunctionGroupId != null ? "tbFunctionGroupId=" + tbFunctionGroupId + ", " : "") +
            "}";
    }

}
