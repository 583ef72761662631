/*
 * Collects optional per-field filters for querying notifications, one JHipster filter per
 * notification attribute, typed by column: LongFilter for ids, StringFilter for text,
 * InstantFilter for timestamps and IntegerFilter for the integer flags. A null field places no
 * condition on that attribute. A set filter carries its own conditions, such as equals, in or
 * specified, plus range bounds for the numeric and instant types. The object behaves as a value:
 * equals and hashCode compare every filter, and toString lists only the filters that are set.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for notifications.
 */
public class TBNotificationCriteria implements Serializable {

    /**
     * Explicit version so Java serialization does not derive one from the class shape; adding or
     * removing a filter leaves this id unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every filter starts null, which toString below treats as unset and omits.
     */
    private LongFilter id;
    private StringFilter channel;
    /**
     * Sender and recipient are filtered as numeric ids, so they accept range bounds such as
     * greaterThan as well as equals and in.
     */
    private LongFilter sendFrom;
    private LongFilter sendTo;
    private StringFilter subject;
    private StringFilter message;
    private StringFilter status;
    private LongFilter tbCropId;
    private LongFilter tbEntityId;
    private StringFilter clickAction;
    private StringFilter contents;
    /**
     * Instant filters take range bounds, e.g. greaterThanOrEqual and lessThan on sendDate to
     * select a half-open time window.
     */
    private InstantFilter createdDate;
    private InstantFilter sendDate;
    /**
     * isRead and isTestMessage are integer filters, not BooleanFilter, so a query matches an exact
     * number such as equals=1 rather than true.
     */
    private IntegerFilter isRead;
    private IntegerFilter isTestMessage;
    private StringFilter type;
    private LongFilter externalId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getChannel() {
        return channel;
    }

    public void setChannel(StringFilter channel) {
        this.channel = channel;
    }

    public LongFilter getSendFrom() {
        return sendFrom;
    }

    public void setSendFrom(LongFilter sendFrom) {
        this.sendFrom = sendFrom;
    }

    public LongFilter getSendTo() {
        return sendTo;
    }

    public void setSendTo(LongFilter sendTo) {
        this.sendTo = sendTo;
    }

    public StringFilter getSubject() {
        return subject;
    }

    public void setSubject(StringFilter subject) {
        this.subject = subject;
    }

    public StringFilter getMessage() {
        return message;
    }

    public void setMessage(StringFilter message) {
        this.message = message;
    }

    public StringFilter getStatus() {
        return status;
    }

    public void setStatus(StringFilter status) {
        this.status = status;
    }

    public LongFilter getTbCropId() {
        return tbCropId;
    }

    public void setTbCropId(LongFilter tbCropId) {
        this.tbCropId = tbCropId;
    }

    public LongFilter getTbEntityId() {
        return tbEntityId;
    }

    public void setTbEntityId(LongFilter tbEntityId) {
        this.tbEntityId = tbEntityId;
    }

    public StringFilter getClickAction() {
        return clickAction;
    }

    public void setClickAction(StringFilter clickAction) {
        this.clickAction = clickAction;
    }

    public StringFilter getContents() {
        return contents;
    }

    public void setContents(StringFilter contents) {
        this.contents = contents;
    }

    public InstantFilter getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(InstantFilter createdDate) {
        this.createdDate = createdDate;
    }

    public InstantFilter getSendDate() {
        return sendDate;
    }

    public void setSendDate(InstantFilter sendDate) {
        this.sendDate = sendDate;
    }

    public IntegerFilter getIsRead() {
        return isRead;
    }

    public void setIsRead(IntegerFilter isRead) {
        this.isRead = isRead;
    }

    public IntegerFilter getIsTestMessage() {
        return isTestMessage;
    }

    public void setIsTestMessage(IntegerFilter isTestMessage) {
        this.isTestMessage = isTestMessage;
    }

    public StringFilter getType() {
        return type;
    }

    public void setType(StringFilter type) {
        this.type = type;
    }

    public LongFilter getExternalId() {
        return externalId;
    }

    public void setExternalId(LongFilter externalId) {
        this.externalId = externalId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Two criteria are equal only if all seventeen filters match pairwise under
        // Objects.equals, so null equals null and a set filter never equals an unset one.
        final TBNotificationCriteria that = (TBNotificationCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(channel, that.channel) &&
            Objects.equals(sendFrom, that.sendFrom) &&
            Objects.equals(sendTo, that.sendTo) &&
            Objects.equals(subject, that.subject) &&
            Objects.equals(message, that.message) &&
            Objects.equals(status, that.status) &&
            Objects.equals(tbCropId, that.tbCropId) &&
            Objects.equals(tbEntityId, that.tbEntityId) &&
            Objects.equals(clickAction, that.clickAction) &&
            Objects.equals(contents, that.contents) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(sendDate, that.sendDate) &&
            Objects.equals(isRead, that.isRead) &&
            Objects.equals(isTestMessage, that.isTestMessage) &&
            Objects.equals(type, that.type) &&
            Objects.equals(externalId, that.externalId);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the seventeen fields that equals compares, so equal criteria give equal
        // hashes; a new field has to be added to equals, hashCode and toString together to keep
        // that true.
        return Objects.hash(
        id,
        channel,
        sendFrom,
        sendTo,
        subject,
        message,
        status,
        tbCropId,
        tbEntityId,
        clickAction,
        contents,
        createdDate,
        sendDate,
        isRead,
        isTestMessage,
        type,
        externalId
        );
    }

    @Override
    public String toString() {
        // Each set filter adds "name=value, " and each null one adds nothing, so criteria with
        // only channel set print as TBNotificationCriteria{channel=..., } and empty criteria print
        // as TBNotificationCriteria{}.
        return "TBNotificationCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (channel != null ? "channel=" + channel + ", " : "") +
                (sendFrom != null ? "sendFrom=" + sendFrom + ", " : "") +
                (sendTo != null ? "sendTo=" + sendTo + ", " : "") +
                (subject != null ? "subject=" + subject + ", " : "") +
                (message != null ? "message=" + message + ", " : "") +
                (status != null ? "status=" + status + ", " : "") +
                (tbCropId != null ? "tbCropId=" + tbCropId + ", " : "") +
                (tbEntityId != null ? "tbEntityId=" + tbEntityId + ", " : "") +
                (clickAction != null ? "clickAction=" + clickAction + ", " : "") +
                (contents != null ? "contents=" + contents + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (sendDate != null ? "sendDate=" + sendDate + ", " : "") +
                (isRead != null ? "isRead=" + isRead + ", " : "") +
                (isTestMessage != null ? "isTestMessage=" + isTestMessage + ", " : "") +
                (type != null ? "type=" + type + ", " : "") +
                (externalId != null ? "externalId=" + externalId + ", " : "") +
            "}";
    }
}
