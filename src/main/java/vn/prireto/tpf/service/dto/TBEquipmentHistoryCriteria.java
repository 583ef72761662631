/*
 * Groups optional JHipster filters for searching equipment history entries. The entries can be
 * filtered by id, event text, time of occurrence and integer status, and by the ids of a linked
 * command, detail user and customer equipment. Each filter is null until its setter is called. The
 * object is serializable, so it can be stored or passed as a whole.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Criteria class for filtering equipment history entries.
 * Each field holds a type specific filter.
 */
public class TBEquipmentHistoryCriteria implements Serializable {

    /**
     * Serialization version, kept fixed while the set of fields stays the same.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    /**
     * StringFilter, so the event text is matched with the string operations that filter type
     * provides.
     */
    private StringFilter event;

    /**
     * InstantFilter, so dateOccurred is matched against single java.time.Instant values or ranges
     * of them.
     */
    private InstantFilter dateOccurred;

    /**
     * Status is filtered as a plain integer. The meaning of each code is not defined in this
     * class.
     */
    private IntegerFilter status;

    private LongFilter tbCommandId;

    private LongFilter tbDetailUserId;

    private LongFilter tbEquipmentOfCustomerId;



    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getEvent() {
        return event;
    }

    public void setEvent(StringFilter event) {
        this.event = event;
    }

    public InstantFilter getDateOccurred() {
        return dateOccurred;
    }

    public void setDateOccurred(InstantFilter dateOccurred) {
        this.dateOccurred = dateOccurred;
    }

    public IntegerFilter getStatus() {
        return status;
    }

    public void setStatus(IntegerFilter status) {
        this.status = status;
    }

    public LongFilter getTbCommandId() {
        return tbCommandId;
    }

    public void setTbCommandId(LongFilter tbCommandId) {
        this.tbCommandId = tbCommandId;
    }

    public LongFilter getTbEquipmentOfCustomerId() {
        return tbEquipmentOfCustomerId;
    }

    public void setTbEquipmentOfCustomerId(LongFilter tbEquipmentOfCustomerId) {
        this.tbEquipmentOfCustomerId = tbEquipmentOfCustomerId;
    }

    public LongFilter getTbDetailUserId() {
        return tbDetailUserId;
    }

    public void setTbDetailUserId(LongFilter tbDetailUserId) {
        this.tbDetailUserId = tbDetailUserId;
    }

    @Override
    public boolean equals(Object o) {
        // An object is always equal to itself, which short-circuits the comparisons below.
        if (this == o) {
            return true;
        }
        // getClass equality rather than instanceof keeps subclass instances unequal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBEquipmentHistoryCriteria that = (TBEquipmentHistoryCriteria) o;
        // Each filter pair is compared through Objects.equals, where a null filter matches only
        // another null filter.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(event, that.event) &&
            Objects.equals(dateOccurred, that.dateOccurred) &&
            Objects.equals(status, that.status) &&
            Objects.equals(tbCommandId, that.tbCommandId) &&
            Objects.equals(tbEquipmentOfCustomerId, that.tbEquipmentOfCustomerId);
    }

    @Override
    public int hashCode() {
        // Combines the seven filters in declaration order through Objects.hash. Objects.hash is
        // order-sensitive, so moving an argument changes every hash value. With all filters null
        // the result is the same value every time.
        return Objects.hash(
        id,
        event,
        dateOccurred,
        status,
        tbCommandId,
        tbDetailUserId,
        tbEquipmentOfCustomerId
        );
    }

    @Override
    public String toString() {
        // Lists only non-null filters as name=filter followed by a comma and a space. With only
        // status set the text is TBEquipmentHistoryCriteria{status=<filter>, }.
        return "TBEquipmentHistoryCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (event != null ? "event=" + event + ", " : "") +
                (dateOccurred != null ? "dateOccurred=" + dateOccurred + ", " : "") +
                (status != null ? "status=" + status + ", " : "") +
                (tbCommandId != null ? "tbCommandId=" + tbCommandId + ", " : "") +
                (tbDetailUserId != null ? "tbDetailUserId=" + tbDetailUserId + ", " : "") +
                (tbEquipmentOfCustomerId != null ? "tbEquipmentOfCustomerId=" + tbEquipmentOfCustomerId + ", " : "") +
            "}";
    }

}
