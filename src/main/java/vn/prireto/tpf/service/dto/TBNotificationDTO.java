/*
 * Carries one notification between layers as plain mutable state: channel, sender and recipient
 * ids, subject, message and contents text, a status string, links to a crop and an entity by id, a
 * click action, creation and send instants, two integer flags, a type and an external id. Its
 * fields match, name for name, the attributes that the notification criteria filter on. Equality
 * and hashing depend on the id only.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBNotification entity.
 */
public class TBNotificationDTO implements Serializable {

    private Long id;

    private String channel;

    /**
     * Sender and recipient are bare numeric ids; nothing here says what kind of record they refer
     * to or checks that they exist.
     */
    private Long sendFrom;

    private Long sendTo;

    private String subject;

    private String message;

    /**
     * Status is free text here, unlike the integer status of the maintenance details DTO, and no
     * allowed values are enforced.
     */
    private String status;

    private Long tbCropId;

    private Long tbEntityId;

    private String clickAction;

    private String contents;

    private Instant createdDate;

    private Instant sendDate;

    /**
     * Integer flags rather than booleans: any int is accepted, and null means unset rather than
     * false.
     */
    private Integer isRead;

    private Integer isTestMessage;

    private String type;

    /**
     * Id from outside this record, stored as given, with no uniqueness check here.
     */
    private Long externalId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Long getSendFrom() {
        return sendFrom;
    }

    public void setSendFrom(Long sendFrom) {
        this.sendFrom = sendFrom;
    }

    public Long getSendTo() {
        return sendTo;
    }

    public void setSendTo(Long sendTo) {
        this.sendTo = sendTo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getTbCropId() {
        return tbCropId;
    }

    public void setTbCropId(Long tbCropId) {
        this.tbCropId = tbCropId;
    }

    public Long getTbEntityId() {
        return tbEntityId;
    }

    public void setTbEntityId(Long tbEntityId) {
        this.tbEntityId = tbEntityId;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public Instant getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public Instant getSendDate() {
        return sendDate;
    }

    public void setSendDate(Instant sendDate) {
        this.sendDate = sendDate;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getIsTestMessage() {
        return isTestMessage;
    }

    public void setIsTestMessage(Integer isTestMessage) {
        this.isTestMessage = isTestMessage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getExternalId() {
        return externalId;
    }

    public void setExternalId(Long externalId) {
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

        TBNotificationDTO tBNotificationDTO = (TBNotificationDTO) o;
        // A notification with a null id is unequal to every other instance, so a Set of new DTOs
        // keeps each one.
        if (tBNotificationDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBNotificationDTO.getId());
    }

    @Override
    public int hashCode() {
        // Uses only the id so that equal DTOs hash alike; changing the id of a DTO already held in
        // a HashSet, or used as a HashMap key, leaves it in the wrong bucket.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Quotes string and Instant fields but not numeric ones; message and contents are printed
        // in full, so long bodies produce long log lines.
        return "TBNotificationDTO{" +
            "id=" + getId() +
            ", channel='" + getChannel() + "'" +
            ", sendFrom=" + getSendFrom() +
            ", sendTo=" + getSendTo() +
            ", subject='" + getSubject() + "'" +
            ", message='" + getMessage() + "'" +
            ", status='" + getStatus() + "'" +
            ", tbCropId=" + getTbCropId() +
            ", tbEntityId=" + getTbEntityId() +
            ", clickAction='" + getClickAction() + "'" +
            ", contents='" + getContents() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", sendDate='" + getSendDate() + "'" +
            ", isRead=" + getIsRead() +
            ", isTestMessage=" + getIsTestMessage() +
            ", type='" + getType() + "'" +
            ", externalId=" + getExternalId() +
            "}";
    }
}
