package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBWaterType;
import vn.prireto.tpf.service.dto.TBWaterTypeDTO;

/**
 * Mapper for the entity {@link TBWaterType} and its DTO {@link TBWaterTypeDTO}.
 */
@Mapper(componentModel = "spring", uses = {})
public interface TBWaterTypeMapper extends EntityMapper<TBWaterTypeDTO, TBWaterType> {
    // Builds a reference holding only the id, for linking by key; a null id gives no reference.
    default TBWaterType fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBWaterType tBWaterType = new TBWaterType();
        tBWaterType.setId(id);
        return tBWaterType;
    }
}
