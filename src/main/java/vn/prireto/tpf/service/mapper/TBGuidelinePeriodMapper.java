/*
 * Declares the mapping between a guideline period and its DTO. The owning guideline is exposed as
 * tbGuidelineId and rebuilt through TBGuidelineMapper.fromId, which gives a guideline holding just
 * that id, or null for a null id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBGuidelinePeriod;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;

/**
 * Mapper for the entity {@link TBGuidelinePeriod} and its DTO {@link TBGuidelinePeriodDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBGuidelineMapper.class})
public interface TBGuidelinePeriodMapper extends EntityMapper<TBGuidelinePeriodDTO, TBGuidelinePeriod> {

    @Override
    @Mapping(source = "tbGuideline.id", target = "tbGuidelineId")
    TBGuidelinePeriodDTO toDto(TBGuidelinePeriod tBGuidelinePeriod);

    @Override
    @Mapping(source = "tbGuidelineId", target = "tbGuideline")
    TBGuidelinePeriod toEntity(TBGuidelinePeriodDTO tBGuidelinePeriodDTO);

    // Builds a period carrying only the id, or returns null for a null id;
    // TBGuidelineDetailsMapperImpl uses it to link a period by its key.
    default TBGuidelinePeriod fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBGuidelinePeriod tBGuidelinePeriod = new TBGuidelinePeriod();
        tBGuidelinePeriod.setId(id);
        return tBGuidelinePeriod;
    }
}
