/*
 * Declares the MapStruct contract for object updates. Outbound, it exposes the linked parameter
 * both as its id and as a nested DTO built by TBObjectParameterMapper, along with the activity id.
 * Inbound, it rebuilds both links from their ids.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBObjectUpdate;
import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;

/**
 * Mapper for the entity TBObjectUpdate and its DTO TBObjectUpdateDTO.
 */
@Mapper(componentModel = "spring", uses = {TBObjectParameterMapper.class, TBActivityMapper.class})
public interface TBObjectUpdateMapper extends EntityMapper<TBObjectUpdateDTO, TBObjectUpdate> {

    @Override
    @Mappings({
        @Mapping(source = "tbObjectParameter.id", target = "tbObjectParameterId"),
        @Mapping(source = "tbActivity.id", target = "tbActivityId"),
        @Mapping(source = "tbObjectParameter", target = "tbObjectParameterDTO"),
    })
    TBObjectUpdateDTO toDto(TBObjectUpdate entity);

    @Override
    @Mappings({
        @Mapping(source = "tbObjectParameterId", target = "tbObjectParameter"),
        @Mapping(source = "tbActivityId", target = "tbActivity"),
    })
    TBObjectUpdate toEntity(TBObjectUpdateDTO dto);

    // Gives a bare update reference with only the id set, or null for a null id.
    default TBObjectUpdate fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBObjectUpdate tbObjectUpdate = new TBObjectUpdate();
        tbObjectUpdate.setId(id);
        return tbObjectUpdate;
    }
}
