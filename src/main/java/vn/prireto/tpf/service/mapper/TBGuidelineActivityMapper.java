/*
 * Sets out the mapping between TBGuidelineActivity and TBGuidelineActivityDTO. The DTO holds the
 * linked TBGuidelineDetails and TBActivityType as ids and also copies the activity type's name and
 * description. The mappers listed in uses turn those ids back into reference entities.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBGuidelineActivity;
import vn.prireto.tpf.service.dto.TBGuidelineActivityDTO;

/**
 * Mapper for the entity {@link TBGuidelineActivity} and its DTO {@link TBGuidelineActivityDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBGuidelineDetailsMapper.class, TBActivityTypeMapper.class})
public interface TBGuidelineActivityMapper extends EntityMapper<TBGuidelineActivityDTO, TBGuidelineActivity> {

    // The details reference becomes its id. The activity type supplies three values: its id, its
    // name as activityTypeName, and its description as activityTypeDescription. So a type with id
    // 3 and name "X" gives tbActivityTypeId 3 and activityTypeName "X".
    @Override
    @Mappings({@Mapping(source = "tbGuidelineDetails.id", target = "tbGuidelineDetailsId"),
            @Mapping(source = "tbActivityType.id", target = "tbActivityTypeId"),
            @Mapping(source = "tbActivityType.name", target = "activityTypeName"),
            @Mapping(source = "tbActivityType.description", target = "activityTypeDescription")})
    TBGuidelineActivityDTO toDto(TBGuidelineActivity tBGuidelineActivity);

    // Only the two ids are mapped back, each into a reference entity. activityTypeName and
    // activityTypeDescription are not named here.
    @Override
    @Mappings({@Mapping(source = "tbGuidelineDetailsId", target = "tbGuidelineDetails"),
            @Mapping(source = "tbActivityTypeId", target = "tbActivityType")})
    TBGuidelineActivity toEntity(TBGuidelineActivityDTO tBGuidelineActivityDTO);

    // Returns an activity holding only the id. A null id gives null.
    default TBGuidelineActivity fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBGuidelineActivity tBGuidelineActivity = new TBGuidelineActivity();
        tBGuidelineActivity.setId(id);
        return tBGuidelineActivity;
    }
}
