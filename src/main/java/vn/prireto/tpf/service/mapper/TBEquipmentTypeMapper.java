/*
 * Declares the equipment-type mapper. Its own method builds id-only references, which the
 * equipment mapper uses in toEntity.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBEquipmentType;
import vn.prireto.tpf.service.dto.TBEquipmentTypeDTO;

/**
 * Mapper for the entity {@link TBEquipmentType} and its DTO {@link TBEquipmentTypeDTO}.
 */
@Mapper(componentModel = "spring", uses = {})
public interface TBEquipmentTypeMapper extends EntityMapper<TBEquipmentTypeDTO, TBEquipmentType> {



    // A null id gives null; otherwise the result is a new type with just that id set.
    default TBEquipmentType fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBEquipmentType tBEquipmentType = new TBEquipmentType();
        tBEquipmentType.setId(id);
        return tBEquipmentType;
    }
}
