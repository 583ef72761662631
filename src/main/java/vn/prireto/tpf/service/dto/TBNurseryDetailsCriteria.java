/*
 * Holds optional JHipster filters for searching nursery detail records by id, worker name, tray
 * number and the id of a linked activity, and any of them may be null. equals, hashCode and
 * toString cover the same four fields, so a new field must be added to all three.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

public class TBNurseryDetailsCriteria implements Serializable {
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private StringFilter workerName;

    private StringFilter trayNumber;

    /**
     * tbActivityId filters on a plain Long id, not on an activity object.
     */
    private LongFilter tbActivityId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getWorkerName() {
        return workerName;
    }

    public void setWorkerName(StringFilter workerName) {
        this.workerName = workerName;
    }

    public StringFilter getTrayNumber() {
        return trayNumber;
    }

    public void setTrayNumber(StringFilter trayNumber) {
        this.trayNumber = trayNumber;
    }

    public LongFilter getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(LongFilter tbActivityId) {
        this.tbActivityId = tbActivityId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass means a subclass instance is never equal, even when all four
        // filters match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBNurseryDetailsCriteria that = (TBNurseryDetailsCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(workerName, that.workerName) &&
            Objects.equals(trayNumber, that.trayNumber) &&
            Objects.equals(tbActivityId, that.tbActivityId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        workerName,
        trayNumber,
        tbActivityId
        );
    }

    @Override
    public String toString() {
        // Null filters are skipped and each printed one ends with a comma and space, so a criteria
        // with only workerName set prints as TBNurseryDetailsCriteria{workerName=<filter>, }.
        return "TBNurseryDetailsCriteria{" +
            (id != null ? "id=" + id + ", " : "") +
            (workerName != null ? "workerName=" + workerName + ", " : "") +
            (trayNumber != null ? "trayNumber=" + trayNumber + ", " : "") +
            (tbActivityId != null ? "tbActivityId=" + tbActivityId + ", " : "") +
            "}";
    }

}
