/*
 * Maps TBActivityExtendType entities to their DTO and back. toDto replaces the three user links
 * and the activity type link with their ids. toEntity rebuilds those links from the ids through
 * TBDetailUserMapper and TBActivityTypeMapper.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBActivityExtendType;
import vn.prireto.tpf.service.dto.TBActivityExtendTypeDTO;

/**
 * Mapper for the entity {@link TBActivityExtendType} and its DTO {@link TBActivityExtendTypeDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBActivityTypeMapper.class, TBDetailUserMapper.class})
public interface TBActivityExtendTypeMapper extends EntityMapper<TBActivityExtendTypeDTO, TBActivityExtendType> {

    @Override
    @Mappings({
        // The activity type link is called tbActivityType on the entity but activityTypeId on the
        // DTO, so the names must be given here. The user links follow the pattern of xxxBy to
        // xxxById.
        @Mapping(source = "deletedBy.id", target = "deletedById"),
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "tbActivityType.id", target = "activityTypeId"),
    })
    TBActivityExtendTypeDTO toDto(TBActivityExtendType tBActivityExtendType);

    @Override
    @Mappings({
        // Reverse of toDto: each id goes through fromId of the mapper for that type.
        @Mapping(source = "deletedById", target = "deletedBy"),
        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "activityTypeId", target = "tbActivityType"),
    })
    TBActivityExtendType toEntity(TBActivityExtendTypeDTO tBActivityExtendTypeDTO);

    // Gives an entity with only its id set, or null for a null id, so other mappers can link to
    // one by id.
    default TBActivityExtendType fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBActivityExtendType tBActivityExtendType = new TBActivityExtendType();
        tBActivityExtendType.setId(id);
        return tBActivityExtendType;
    }
}
