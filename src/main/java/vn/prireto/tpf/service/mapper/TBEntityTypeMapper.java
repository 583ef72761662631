/*
 * Declares the Spring mapper between TBEntityType and TBEntityTypeDTO, plus fromId for building
 * references.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBEntityType;
import vn.prireto.tpf.service.dto.TBEntityTypeDTO;

@Mapper(componentModel = "spring", uses = {})
public interface TBEntityTypeMapper extends EntityMapper<TBEntityTypeDTO, TBEntityType>{



    // Null id gives null; otherwise a TBEntityType with only its id set.
    default TBEntityType fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBEntityType tBEntityType = new TBEntityType();
        tBEntityType.setId(id);
        return tBEntityType;
    }
}
