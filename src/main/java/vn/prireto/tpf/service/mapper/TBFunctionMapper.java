/*
 * Sets out the mapping between TBFunction and TBFunctionDTO. In the DTO, the associated
 * TBFunctionGroup is held as a plain tbFunctionGroupId.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBFunction;
import vn.prireto.tpf.service.dto.TBFunctionDTO;

/**
 * Mapper for the entity {@link TBFunction} and its DTO {@link TBFunctionDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBFunctionGroupMapper.class})
public interface TBFunctionMapper extends EntityMapper<TBFunctionDTO, TBFunction> {

    // Flattens the group to its id. A function with a group whose id is 7 gives tbFunctionGroupId
    // 7.
    @Override
    @Mapping(source = "tbFunctionGroup.id", target = "tbFunctionGroupId")
    TBFunctionDTO toDto(TBFunction tBFunction);

    // Rebuilds the group from tbFunctionGroupId through the fromId of TBFunctionGroupMapper, which
    // is listed in uses. The result is a group holding only the id.
    @Override
    @Mapping(source = "tbFunctionGroupId", target = "tbFunctionGroup")
    TBFunction toEntity(TBFunctionDTO tBFunctionDTO);

    // Returns a function holding only the id. A null id gives null.
    default TBFunction fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBFunction tBFunction = new TBFunction();
        tBFunction.setId(id);
        return tBFunction;
    }
}
