/*
 * Declares the MapStruct mapping between TBLimits and TBLimitsDTO. The related guideline details,
 * object parameter and environmental parameter are resolved by the mappers listed in uses.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBLimits;
import vn.prireto.tpf.service.dto.TBLimitsDTO;

/**
 * Mapper for the entity {@link TBLimits} and its DTO {@link TBLimitsDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBGuidelineDetailsMapper.class, TBObjectParameterMapper.class, TBEnvironmentalParameterMapper.class})
public interface TBLimitsMapper extends EntityMapper<TBLimitsDTO, TBLimits> {

    // Reduces the three relations to their ids and also copies the environmental parameter's name
    // and unit into environmentName and environmentUnit.
    @Mapping(source = "tbGuidelineDetails.id", target = "tbGuidelineDetailsId")
    @Mapping(source = "tbObjectParameter.id", target = "tbObjectParameterId")
    @Mapping(source = "tbEnvironmentalParameter.id", target = "tbEnvironmentalParameterId")
    @Mapping(source = "tbEnvironmentalParameter.name", target = "environmentName")
    @Mapping(source = "tbEnvironmentalParameter.unit", target = "environmentUnit")
    TBLimitsDTO toDto(TBLimits tBLimits);

    @Mapping(source = "tbGuidelineDetailsId", target = "tbGuidelineDetails")
    @Mapping(source = "tbObjectParameterId", target = "tbObjectParameter")
    @Mapping(source = "tbEnvironmentalParameterId", target = "tbEnvironmentalParameter")
    TBLimits toEntity(TBLimitsDTO tBLimitsDTO);

    // Returns null for a null id; otherwise returns a new TBLimits carrying only that id, for
    // mappers that need a TBLimits reference built from an id.
    default TBLimits fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBLimits tBLimits = new TBLimits();
        tBLimits.setId(id);
        return tBLimits;
    }
}
