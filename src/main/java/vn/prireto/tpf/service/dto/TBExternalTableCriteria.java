/*
 * Holds one optional filter per property of an external-table record. The id uses LongFilter,
 * name, description, foreignKey and relationTable use StringFilter, and objectType uses
 * IntegerFilter. Accessors store and return filters unchanged, so any field may be null. equals,
 * hashCode and toString walk the same six fields, which keeps equality and hashing consistent, and
 * a new field has to be added to all three.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBExternalTable entity.
 */
public class TBExternalTableCriteria implements Serializable {

    /**
     * Fixed stream version for Java serialization. Criteria serialized under another value cannot
     * be read back into this class.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private StringFilter name;

    private StringFilter description;

    private StringFilter foreignKey;

    private StringFilter relationTable;

    private IntegerFilter objectType;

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

    public StringFilter getForeignKey() {
        return foreignKey;
    }

    public void setForeignKey(StringFilter foreignKey) {
        this.foreignKey = foreignKey;
    }

    public StringFilter getRelationTable() {
        return relationTable;
    }

    public void setRelationTable(StringFilter relationTable) {
        this.relationTable = relationTable;
    }

    public IntegerFilter getObjectType() {
        return objectType;
    }

    public void setObjectType(IntegerFilter objectType) {
        this.objectType = objectType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The getClass check above guarantees this cast succeeds and excludes subclasses.
        final TBExternalTableCriteria that = (TBExternalTableCriteria) o;
        // Null-safe comparison of each field. For example, two criteria that both leave
        // description null and share every other filter are equal.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(description, that.description) &&
            Objects.equals(foreignKey, that.foreignKey) &&
            Objects.equals(relationTable, that.relationTable) &&
            Objects.equals(objectType, that.objectType);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields equals compares, so equal criteria always hash alike.
        return Objects.hash(
        id,
        name,
        description,
        foreignKey,
        relationTable,
        objectType
        );
    }

    @Override
    public String toString() {
        // Only non-null filters appear, each followed by ", ". With just objectType set the text
        // reads TBExternalTableCriteria{objectType=<filter text>, }.
        return "TBExternalTableCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (foreignKey != null ? "foreignKey=" + foreignKey + ", " : "") +
                (relationTable != null ? "relationTable=" + relationTable + ", " : "") +
                (objectType != null ? "objectType=" + objectType + ", " : "") +
            "}";
    }

}
