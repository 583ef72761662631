/*
 * Sets out the mapping between TBFunctionGroup and TBFunctionGroupDTO. It adds fromId so a group
 * id can be turned into a reference entity.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBFunctionGroup;
import vn.prireto.tpf.service.dto.TBFunctionGroupDTO;

/**
 * Mapper for the entity {@link TBFunctionGroup} and its DTO {@link TBFunctionGroupDTO}.
 */
@Mapper(componentModel = "spring", uses = {})
public interface TBFunctionGroupMapper extends EntityMapper<TBFunctionGroupDTO, TBFunctionGroup> {


    // Builds a group that carries only the id. TBFunctionMapperImpl uses it to attach a group
    // reference from tbFunctionGroupId, and a null id leaves that reference null.
    default TBFunctionGroup fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBFunctionGroup tBFunctionGroup = new TBFunctionGroup();
        tBFunctionGroup.setId(id);
        return tBFunctionGroup;
    }
}
