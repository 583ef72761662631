/*
 * Maps TBActivity entities to TBActivityDTO and back. toDto turns the user, activity type and crop
 * links into ids. It also copies display text: the full names of the creator and modifier, and the
 * activity type's name and description. toEntity lists only the id mappings, so links are rebuilt
 * from ids through the mappers in uses.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.service.dto.TBActivityDTO;

/**
 * Mapper for the entity {@link TBActivity} and its DTO {@link TBActivityDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBDetailUserMapper.class, TBActivityTypeMapper.class, TBCropMapper.class})
public interface TBActivityMapper extends EntityMapper<TBActivityDTO, TBActivity> {

    @Override
    @Mappings({
        // createdBy and modifiedBy give both an id and a full name, deletedBy gives only an id,
        // and the activity type gives its id, name and description.
        @Mapping(source = "deletedBy.id", target = "deletedById"),
        @Mapping(source = "createdBy.fullName", target = "createdByName"),
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "modifiedBy.fullName", target = "modifiedByName"),
        @Mapping(source = "activityType.id", target = "activityTypeId"),
        @Mapping(source = "activityType.name", target = "activityTypeName"),
        @Mapping(source = "activityType.description", target = "activityTypeDescription"),
        @Mapping(source = "crop.id", target = "cropId"),
    })
    TBActivityDTO toDto(TBActivity entity);

    @Override
    @Mappings({
        // The name and description fields that toDto fills have no entry here. Only the ids become
        // links.
        @Mapping(source = "deletedById", target = "deletedBy"),
        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "activityTypeId", target = "activityType"),
        @Mapping(source = "cropId", target = "crop"),
    })
    TBActivity toEntity(TBActivityDTO dto);

    // Gives a TBActivity with only its id set, so other mappers can link to an activity by id. A
    // null id gives null.
    default TBActivity fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBActivity tBActivity = new TBActivity();
        tBActivity.setId(id);
        return tBActivity;
    }
}
