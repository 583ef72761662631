/*
 * Carries one object-update record: an id, an index string, a times count and the ids of its
 * object parameter and activity, plus an optional nested parameter DTO. Equality and hashing use
 * the id only, so the nested DTO and the other fields never affect them.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBObjectUpdate entity.
 */
public class TBObjectUpdateDTO implements Serializable {

    private Long id;

    private String index;

    /**
     * Boxed count: null means unset, and no range is checked.
     */
    private Integer times;

    private Long tbObjectParameterId;

    private Long tbActivityId;

    /**
     * Held alongside tbObjectParameterId, but the two setters are independent, so nothing here
     * keeps the nested DTO in step with that id. Serializing this object while this field is set
     * requires TBObjectParameterDTO to be Serializable as well.
     */
    private TBObjectParameterDTO tbObjectParameterDTO;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public Long getTbObjectParameterId() {
        return tbObjectParameterId;
    }

    public void setTbObjectParameterId(Long tbObjectParameterId) {
        this.tbObjectParameterId = tbObjectParameterId;
    }

    public Long getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(Long tbActivityId) {
        this.tbActivityId = tbActivityId;
    }

    public TBObjectParameterDTO getTbObjectParameterDTO() {
        return tbObjectParameterDTO;
    }

    public void setTbObjectParameterDTO(TBObjectParameterDTO tbObjectParameterDTO) {
        this.tbObjectParameterDTO = tbObjectParameterDTO;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBObjectUpdateDTO tBObjectUpdateDTO = (TBObjectUpdateDTO) o;
        // A null id on either side makes distinct instances unequal, whatever the nested DTO
        // holds.
        if (tBObjectUpdateDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBObjectUpdateDTO.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Appends the nested DTO through its own toString, or prints null when it is unset.
        return "TBObjectUpdateDTO{" +
            "id=" + getId() +
            ", index='" + getIndex() + "'" +
            ", times=" + getTimes() +
            ", tbObjectParameterId=" + getTbObjectParameterId() +
            ", tbActivityId=" + getTbActivityId() +
            ", tbObjectParameterDTO=" + getTbObjectParameterDTO() +
            "}";
    }
}
