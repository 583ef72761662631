/*
 * Declares the MapStruct mapping between TBGuidelineDetailsObjectUpdate and its DTO, flattening
 * the object-parameter and guideline-activity links to ids and rebuilding them from ids. The
 * spring component model makes the implementation an injectable bean, and the uses list supplies
 * the mappers that turn those ids back into entities.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBGuidelineDetailsObjectUpdate;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsObjectUpdateDTO;

/**
 * Mapper for the entity {@link TBGuidelineDetailsObjectUpdate} and its DTO {@link TBGuidelineDetailsObjectUpdateDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBObjectParameterMapper.class, TBGuidelineActivityMapper.class})
public interface TBGuidelineDetailsObjectUpdateMapper extends EntityMapper<TBGuidelineDetailsObjectUpdateDTO, TBGuidelineDetailsObjectUpdate> {

    @Override
    @Mappings({
        // Each nested source path reads the linked object's id and yields no value when the link
        // is null.
        @Mapping(source = "tbObjectParameter.id", target = "tbObjectParameterId"),
        @Mapping(source = "tbGuidelineActivity.id", target = "tbGuidelineActivityId")
    })
    TBGuidelineDetailsObjectUpdateDTO toDto(TBGuidelineDetailsObjectUpdate tBGuidelineDetailsObjectUpdate);

    @Override
    @Mappings({
        // A Long id is mapped onto an entity-typed target through a fromId method on one of the
        // mappers in the uses list.
        @Mapping(source = "tbObjectParameterId", target = "tbObjectParameter"),
        @Mapping(source = "tbGuidelineActivityId", target = "tbGuidelineActivity")
    })
    TBGuidelineDetailsObjectUpdate toEntity(TBGuidelineDetailsObjectUpdateDTO tBGuidelineDetailsObjectUpdateDTO);

    // Builds a stub holding only the id, or returns null for a null id, so other mappers can
    // reference an update row by its key.
    default TBGuidelineDetailsObjectUpdate fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBGuidelineDetailsObjectUpdate tBGuidelineDetailsObjectUpdate = new TBGuidelineDetailsObjectUpdate();
        tBGuidelineDetailsObjectUpdate.setId(id);
        return tBGuidelineDetailsObjectUpdate;
    }
}
