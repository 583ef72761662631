/*
 * Maps a row of tb_maintenance_schedule to a JPA entity describing when maintenance repeats: a
 * repeat switch and interval text, one Integer per weekday, a day of the month, and two end
 * conditions, a fixed instant or an occurrence count. It also carries audit data, three instants
 * plus the users who created, modified and deleted the record, each loaded lazily. Instances live
 * in Hibernate's second-level cache and are bound to the smf_tbmaintenanceschedule Elasticsearch
 * index. Values are stored as given, and no method here checks that they agree with one another.
 * Every value has a getter, a void setter and a fluent setter returning this.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * Maintenance Schedule
 */
@Entity
@Table(name = "tb_maintenance_schedule")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbmaintenanceschedule")
public class TBMaintenanceSchedule implements Serializable {

    /**
     * Serial version kept at 1; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identity column, so the id stays null until the insert runs, and equals treats the instance
     * as unsaved until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "description")
    private String description;

    /**
     * Nullable Integer rather than boolean, so the column can hold any number or no value at all,
     * and no check here limits it.
     */
    @Column(name = "is_repeat")
    private Integer isRepeat;

    /**
     * Free text, not parsed or validated by this class.
     */
    @Column(name = "repeat_every")
    private String repeatEvery;

    /**
     * One flag per weekday from Sunday through Saturday, each its own nullable column with no link
     * in this class to isRepeat or repeatEvery.
     */
    @Column(name = "is_repeat_on_sunday")
    private Integer isRepeatOnSunday;

    @Column(name = "is_repeat_on_monday")
    private Integer isRepeatOnMonday;

    @Column(name = "is_repeat_on_tuesday")
    private Integer isRepeatOnTuesday;

    @Column(name = "is_repeat_on_wednesday")
    private Integer isRepeatOnWednesday;

    @Column(name = "is_repeat_on_thursday")
    private Integer isRepeatOnThursday;

    @Column(name = "is_repeat_on_friday")
    private Integer isRepeatOnFriday;

    @Column(name = "is_repeat_on_saturday")
    private Integer isRepeatOnSaturday;

    /**
     * Plain Integer with no range check, so 0, 31 or a negative value is stored unchanged.
     */
    @Column(name = "day_of_month")
    private Integer dayOfMonth;

    /**
     * Both end conditions can be set at once; the class keeps them side by side without choosing
     * between them.
     */
    @Column(name = "ends_on")
    private Instant endsOn;

    @Column(name = "ends_after_x_occurrences")
    private Integer endsAfterXOccurrences;

    /**
     * Plain Instant column; nothing in this class fills it on insert, so callers set it.
     */
    @Column(name = "created_date")
    private Instant createdDate;

    @Column(name = "modified_date")
    private Instant modifiedDate;

    /**
     * Setting this only changes a column value; it removes nothing, and nothing in this class
     * reads it.
     */
    @Column(name = "deleted_date")
    private Instant deletedDate;

    /**
     * Lazy many-to-one to the creating user through created_by, so Hibernate loads the user on
     * first access, which needs an open session.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JsonIgnoreProperties("")
    @JoinColumn(name = "created_by")
    private TBDetailUser createdBy;

    /**
     * Same lazy join for the last editor, through modified_by.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JsonIgnoreProperties("")
    @JoinColumn(name = "modified_by")
    private TBDetailUser modifiedBy;

    @ManyToOne(fetch = FetchType.LAZY)
    @JsonIgnoreProperties("")
    @JoinColumn(name = "deleted_by")
    private TBDetailUser deletedBy;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return this.description;
    }

    public TBMaintenanceSchedule description(String description) {
        this.description = description;
        return this;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getIsRepeat() {
        return this.isRepeat;
    }

    /**
     * Fluent form of setIsRepeat; e.g. new
     * TBMaintenanceSchedule().isRepeat(1).isRepeatOnMonday(1).dayOfMonth(15) sets three fields and
     * returns the same instance.
     */
    public TBMaintenanceSchedule isRepeat(Integer isRepeat) {
        this.isRepeat = isRepeat;
        return this;
    }

    public void setIsRepeat(Integer isRepeat) {
        this.isRepeat = isRepeat;
    }

    public String getRepeatEvery() {
        return this.repeatEvery;
    }

    public TBMaintenanceSchedule repeatEvery(String repeatEvery) {
        this.repeatEvery = repeatEvery;
        return this;
    }

    public void setRepeatEvery(String repeatEvery) {
        this.repeatEvery = repeatEvery;
    }

    public Integer getIsRepeatOnSunday() {
        return this.isRepeatOnSunday;
    }

    public TBMaintenanceSchedule isRepeatOnSunday(Integer isRepeatOnSunday) {
        this.isRepeatOnSunday = isRepeatOnSunday;
        return this;
    }

    public void setIsRepeatOnSunday(Integer isRepeatOnSunday) {
        this.isRepeatOnSunday = isRepeatOnSunday;
    }

    public Integer getIsRepeatOnMonday() {
        return this.isRepeatOnMonday;
    }

    public TBMaintenanceSchedule isRepeatOnMonday(Integer isRepeatOnMonday) {
        this.isRepeatOnMonday = isRepeatOnMonday;
        return this;
    }

    public void setIsRepeatOnMonday(Integer isRepeatOnMonday) {
        this.isRepeatOnMonday = isRepeatOnMonday;
    }

    public Integer getIsRepeatOnTuesday() {
        return this.isRepeatOnTuesday;
    }

    public TBMaintenanceSchedule isRepeatOnTuesday(Integer isRepeatOnTuesday) {
        this.isRepeatOnTuesday = isRepeatOnTuesday;
        return this;
    }

    public void setIsRepeatOnTuesday(Integer isRepeatOnTuesday) {
        this.isRepeatOnTuesday = isRepeatOnTuesday;
    }

    public Integer getIsRepeatOnWednesday() {
        return this.isRepeatOnWednesday;
    }

    public TBMaintenanceSchedule isRepeatOnWednesday(Integer isRepeatOnWednesday) {
        this.isRepeatOnWednesday = isRepeatOnWednesday;
        return this;
    }

    public void setIsRepeatOnWednesday(Integer isRepeatOnWednesday) {
        this.isRepeatOnWednesday = isRepeatOnWednesday;
    }

    public Integer getIsRepeatOnThursday() {
        return this.isRepeatOnThursday;
    }

    public TBMaintenanceSchedule isRepeatOnThursday(Integer isRepeatOnThursday) {
        this.isRepeatOnThursday = isRepeatOnThursday;
        return this;
    }

    public void setIsRepeatOnThursday(Integer isRepeatOnThursday) {
        this.isRepeatOnThursday = isRepeatOnThursday;
    }

    public Integer getIsRepeatOnFriday() {
        return this.isRepeatOnFriday;
    }

    public TBMaintenanceSchedule isRepeatOnFriday(Integer isRepeatOnFriday) {
        this.isRepeatOnFriday = isRepeatOnFriday;
        return this;
    }

    public void setIsRepeatOnFriday(Integer isRepeatOnFriday) {
        this.isRepeatOnFriday = isRepeatOnFriday;
    }

    public Integer getIsRepeatOnSaturday() {
        return this.isRepeatOnSaturday;
    }

    public TBMaintenanceSchedule isRepeatOnSaturday(Integer isRepeatOnSaturday) {
        this.isRepeatOnSaturday = isRepeatOnSaturday;
        return this;
    }

    public void setIsRepeatOnSaturday(Integer isRepeatOnSaturday) {
        this.isRepeatOnSaturday = isRepeatOnSaturday;
    }

    public Integer getDayOfMonth() {
        return this.dayOfMonth;
    }

    public TBMaintenanceSchedule dayOfMonth(Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
        return this;
    }

    public void setDayOfMonth(Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public Instant getEndsOn() {
        return this.endsOn;
    }

    public TBMaintenanceSchedule endsOn(Instant endsOn) {
        this.endsOn = endsOn;
        return this;
    }

    public void setEndsOn(Instant endsOn) {
        this.endsOn = endsOn;
    }

    public Integer getEndsAfterXOccurrences() {
        return this.endsAfterXOccurrences;
    }

    /**
     * Sets the count whether or not endsOn is set, and a later endsOn call does not clear it.
     */
    public TBMaintenanceSchedule endsAfterXOccurrences(Integer endsAfterXOccurrences) {
        this.endsAfterXOccurrences = endsAfterXOccurrences;
        return this;
    }

    public void setEndsAfterXOccurrences(Integer endsAfterXOccurrences) {
        this.endsAfterXOccurrences = endsAfterXOccurrences;
    }

    public Instant getCreatedDate() {
        return this.createdDate;
    }

    public TBMaintenanceSchedule createdDate(Instant createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public Instant getModifiedDate() {
        return this.modifiedDate;
    }

    public TBMaintenanceSchedule modifiedDate(Instant modifiedDate) {
        this.modifiedDate = modifiedDate;
        return this;
    }

    public void setModifiedDate(Instant modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Instant getDeletedDate() {
        return this.deletedDate;
    }

    public TBMaintenanceSchedule deletedDate(Instant deletedDate) {
        this.deletedDate = deletedDate;
        return this;
    }

    public void setDeletedDate(Instant deletedDate) {
        this.deletedDate = deletedDate;
    }

    public TBDetailUser getCreatedBy() {
        return this.createdBy;
    }

    /**
     * The parameter is named tBDetailUser but is stored in createdBy; assigning it does not load
     * the user.
     */
    public TBMaintenanceSchedule createdBy(TBDetailUser tBDetailUser) {
        this.createdBy = tBDetailUser;
        return this;
    }

    public void setCreatedBy(TBDetailUser tBDetailUser) {
        this.createdBy = tBDetailUser;
    }

    public TBDetailUser getModifiedBy() {
        return this.modifiedBy;
    }

    public TBMaintenanceSchedule modifiedBy(TBDetailUser tBDetailUser) {
        this.modifiedBy = tBDetailUser;
        return this;
    }

    public void setModifiedBy(TBDetailUser tBDetailUser) {
        this.modifiedBy = tBDetailUser;
    }

    public TBDetailUser getDeletedBy() {
        return this.deletedBy;
    }

    public TBMaintenanceSchedule deletedBy(TBDetailUser tBDetailUser) {
        this.deletedBy = tBDetailUser;
        return this;
    }

    public void setDeletedBy(TBDetailUser tBDetailUser) {
        this.deletedBy = tBDetailUser;
    }

    /**
     * Equal only for the same reference or when both ids are non-null and match; two new schedules
     * with null ids compare unequal, and the getClass comparison means a subclass instance never
     * matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBMaintenanceSchedule tBMaintenanceSchedule = (TBMaintenanceSchedule) o;
        if (tBMaintenanceSchedule.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBMaintenanceSchedule.getId());
    }

    /**
     * Hashes the id alone: unsaved instances all give 0, and the value moves to the id's hash
     * after insert, e.g. id 42 gives 42, so a hash set that took the instance before saving files
     * it under 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Lists every scalar column but leaves out createdBy, modifiedBy and deletedBy, so printing
     * never touches the lazy user links; strings and instants are wrapped in single quotes, e.g.
     * description='Pump check'.
     */
    @Override
    public String toString() {
        return "TBMaintenanceSchedule{" +
            "id=" + getId() +
            ", description='" + getDescription() + "'" +
            ", isRepeat=" + getIsRepeat() +
            ", repeatEvery='" + getRepeatEvery() + "'" +
            ", isRepeatOnSunday=" + getIsRepeatOnSunday() +
            ", isRepeatOnMonday=" + getIsRepeatOnMonday() +
            ", isRepeatOnTuesday=" + getIsRepeatOnTuesday() +
            ", isRepeatOnWednesday=" + getIsRepeatOnWednesday() +
            ", isRepeatOnThursday=" + getIsRepeatOnThursday() +
            ", isRepeatOnFriday=" + getIsRepeatOnFriday() +
            ", isRepeatOnSaturday=" + getIsRepeatOnSaturday() +
            ", dayOfMonth=" + getDayOfMonth() +
            ", endsOn='" + getEndsOn() + "'" +
            ", endsAfterXOccurrences=" + getEndsAfterXOccurrences() +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            "}";
    }
}
