/*
 * Holds the fields of one object parameter as plain mutable properties, so they can be passed
 * between the service layer and its callers and serialized. Besides its own name, unit,
 * description and audit values, it carries ids and descriptive strings of related records, such as
 * the control type and the activity extend type, plus a list of drop-down entries. All of these
 * are filled and read through the setters and getters. Identity rests on id alone: equals and
 * hashCode ignore every other field, and toString prints only the id, the text fields, the audit
 * values, the activity type and the customer.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;
import java.util.Objects;

/**
 * A DTO for the {@link vn.prireto.tpf.domain.TBObjectParameter} entity.
 */
public class TBObjectParameterDTO implements Serializable {

    /**
     * A fixed serialization version keeps the stream identity of the class stable across
     * recompiles, instead of letting a computed value change whenever members change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Sole input to equals and hashCode; while it is null the DTO equals no other instance.
     */
    private Long id;
    private String name;

    private String unit;

    private String description;

    /**
     * Audit timestamps are held as Instant values, which are absolute points in time with no zone;
     * each stays null until set.
     */
    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    /**
     * Only the ids of related records are held, never the records themselves; the setters'
     * parameter names differ from these field names, but each value is stored unchanged.
     */
    private Long deletedById;
    private Long createdById;
    private Long modifiedById;
    private Long activityTypeId;
    private Long tbCustomerId;

    private Long tbControlTypeId;
    
    /**
     * A plain copy of a name kept next to its id; nothing here keeps the two in step, so whoever
     * fills the DTO must set both.
     */
    private String tbControlTypeName;
    /**
     * The extend-type strings, relationTable and foreignKey are independent values; nothing in
     * this class ties them to tbActivityExtendTypeId or checks their content.
     */
    private Long tbActivityExtendTypeId;
    
    private String tbActivityExtendTypeName;
    
    private String tbActivityExtendTypeExternalTable;
    
    private String tbActivityExtendTypeObjectType;
    
    private String tbActivityExtendTypeCondition;
    private String relationTable;
    private String foreignKey;
    /**
     * The setter keeps the caller's own list and the getter returns that same list, so a change
     * made through either side is seen by the other; the field is null unless set.
     */
    private List<TBActivityExtendTypeDropDownDTO> tbActivityExtendTypeDropDownDTOList;
    /**
     * Boolean wrappers give each flag three states: true, false, or null when never set; unboxing
     * a null flag to boolean throws NullPointerException.
     */
    private Boolean isGuidelineUsing;
    
    private Boolean isMandatory;
    private String groupName;
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Instant getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public Instant getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Instant modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Instant getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(Instant deletedDate) {
        this.deletedDate = deletedDate;
    }

    public Long getDeletedById() {
        return deletedById;
    }

    public void setDeletedById(Long tBDetailUserId) {
        this.deletedById = tBDetailUserId;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public void setCreatedById(Long tBDetailUserId) {
        this.createdById = tBDetailUserId;
    }

    public Long getModifiedById() {
        return modifiedById;
    }

    public void setModifiedById(Long tBDetailUserId) {
        this.modifiedById = tBDetailUserId;
    }

    public Long getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(Long tBActivityTypeId) {
        this.activityTypeId = tBActivityTypeId;
    }

    public Long getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(Long tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    public Long getTbControlTypeId() {
        return tbControlTypeId;
    }

    public void setTbControlTypeId(Long tbControlTypeId) {
        this.tbControlTypeId = tbControlTypeId;
    }

    public Long getTbActivityExtendTypeId() {
        return tbActivityExtendTypeId;
    }

    public void setTbActivityExtendTypeId(Long tbActivityExtendTypeId) {
        this.tbActivityExtendTypeId = tbActivityExtendTypeId;
    }

    /**
     * A getIs prefix with a Boolean return type makes the bean property name isGuidelineUsing, not
     * guidelineUsing.
     */
    public Boolean getIsGuidelineUsing() {
        return isGuidelineUsing;
    }

    public void setIsGuidelineUsing(Boolean isGuidelineUsing) {
        this.isGuidelineUsing = isGuidelineUsing;
    }

    public String getTbActivityExtendTypeName() {
        return tbActivityExtendTypeName;
    }

    public void setTbActivityExtendTypeName(String tbActivityExtendTypeName) {
        this.tbActivityExtendTypeName = tbActivityExtendTypeName;
    }

    public String getTbActivityExtendTypeExternalTable() {
        return tbActivityExtendTypeExternalTable;
    }

    public void setTbActivityExtendTypeExternalTable(String tbActivityExtendTypeExternalTable) {
        this.tbActivityExtendTypeExternalTable = tbActivityExtendTypeExternalTable;
    }

    public String getTbActivityExtendTypeObjectType() {
        return tbActivityExtendTypeObjectType;
    }

    public void setTbActivityExtendTypeObjectType(String tbActivityExtendTypeObjectType) {
        this.tbActivityExtendTypeObjectType = tbActivityExtendTypeObjectType;
    }

    public String getTbActivityExtendTypeCondition() {
        return tbActivityExtendTypeCondition;
    }

    public void setTbActivityExtendTypeCondition(String tbActivityExtendTypeCondition) {
        this.tbActivityExtendTypeCondition = tbActivityExtendTypeCondition;
    }

    public String getRelationTable() {
        return relationTable;
    }

    public void setRelationTable(String relationTable) {
        this.relationTable = relationTable;
    }

    public String getForeignKey() {
        return foreignKey;
    }

    public void setForeignKey(String foreignKey) {
        this.foreignKey = foreignKey;
    }

    public String getTbControlTypeName() {
        return tbControlTypeName;
    }

    public void setTbControlTypeName(String tbControlTypeName) {
        this.tbControlTypeName = tbControlTypeName;
    }

    public Boolean getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(Boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<TBActivityExtendTypeDropDownDTO> getTbActivityExtendTypeDropDownDTOList() {
        return tbActivityExtendTypeDropDownDTOList;
    }

    public void setTbActivityExtendTypeDropDownDTOList(List<TBActivityExtendTypeDropDownDTO> tbActivityExtendTypeDropDownDTOList) {
        this.tbActivityExtendTypeDropDownDTOList = tbActivityExtendTypeDropDownDTOList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof stops an instance of a subclass from
        // equaling an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBObjectParameterDTO tBObjectParameterDTO = (TBObjectParameterDTO) o;
        // Equal only when both ids are non-null and match. For example, id 5 with name A equals id
        // 5 with name B, while two DTOs with null ids are unequal unless they are the same object.
        if (tBObjectParameterDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBObjectParameterDTO.getId());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, so every DTO without an id shares one hash; this
        // still agrees with equals, because equal DTOs always have equal ids.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Text and date values are wrapped in single quotes, related ids are labelled without the
        // Id suffix, and a null field prints as null.
        return "TBObjectParameterDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", unit='" + getUnit() + "'" +
            ", description='" + getDescription() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", deletedBy=" + getDeletedById() +
            ", createdBy=" + getCreatedById() +
            ", modifiedBy=" + getModifiedById() +
            ", activityType=" + getActivityTypeId() +
            ", customer=" + getTbCustomerId() +
            "}";
    }
}
