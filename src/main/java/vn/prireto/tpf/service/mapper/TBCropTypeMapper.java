/*
 * Declares crop-type conversions on the shared entity-mapper contract, plus a fromId that returns
 * null for a null id and otherwise a new crop type holding only that id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBCropType;
import vn.prireto.tpf.service.dto.TBCropTypeDTO;

@Mapper(componentModel = "spring", uses = {})
public interface TBCropTypeMapper extends EntityMapper<TBCropTypeDTO, TBCropType> {

    default TBCropType fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBCropType tBCropType = new TBCropType();
        tBCropType.setId(id);
        return tBCropType;
    }
}
