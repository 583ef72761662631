/*
 * Maps one crop id to a set of user ids, with equality and hashing decided by the crop id alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class CropPersonInChargeDTO implements Serializable {
    private Long cropId;
    /**
     * Starts as an empty HashSet, so the getter returns a non-null set until the setter is given
     * null. Since it is a Set, adding the same id twice keeps one copy.
     */
    private Set<Long> detailUserIds = new HashSet<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CropPersonInChargeDTO cropPersonInChargeDTO = (CropPersonInChargeDTO) o;
        // A null crop id on either side means unequal, so two objects without ids match only when
        // they are the same instance.
        if(cropPersonInChargeDTO.getCropId() == null || getCropId() == null) {
            return false;
        }
        return Objects.equals(getCropId(), cropPersonInChargeDTO.getCropId());
    }

    @Override
    public int hashCode() {
        // Hashes only the crop id, with null giving 0. Objects that share a crop but have
        // different user sets collide and compare equal.
        return Objects.hashCode(getCropId());
    }

    public Set<Long> getDetailUserIds() {
        return detailUserIds;
    }

    public void setDetailUserIds(Set<Long> detailUserIds) {
        this.detailUserIds = detailUserIds;
    }

    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }
}
