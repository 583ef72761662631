/*
 * Sets out the mapping between TBGuidelineDetails and TBGuidelineDetailsDTO. The DTO holds the
 * linked guideline and guideline period as ids, and also carries the period's name and the id of
 * the guideline's customer. fromId builds a details reference from a bare id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBGuidelineDetails;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsDTO;

/**
 * Mapper for the entity {@link TBGuidelineDetails} and its DTO {@link TBGuidelineDetailsDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBGuidelineMapper.class, TBGuidelinePeriodMapper.class})
public interface TBGuidelineDetailsMapper extends EntityMapper<TBGuidelineDetailsDTO, TBGuidelineDetails> {

    // tbCustomerId is read two levels deep, through the guideline and then its tbCustomer. So
    // details whose guideline belongs to customer 5 give tbCustomerId 5. tbGuidelinePeriodName
    // comes from the linked period.
    @Override
    @Mappings({@Mapping(source = "tbGuideline.id", target = "tbGuidelineId"),
            @Mapping(source = "tbGuidelinePeriod.id", target = "tbGuidelinePeriodId"),
            @Mapping(source = "tbGuideline.tbCustomer.id", target = "tbCustomerId"),
            @Mapping(source = "tbGuidelinePeriod.name", target = "tbGuidelinePeriodName")})
    TBGuidelineDetailsDTO toDto(TBGuidelineDetails tBGuidelineDetails);

    // Only tbGuidelineId and tbGuidelinePeriodId are named for the reverse direction. The mappers
    // in uses turn them into the tbGuideline and tbGuidelinePeriod references.
    @Override
    @Mappings({@Mapping(source = "tbGuidelineId", target = "tbGuideline"),
            @Mapping(source = "tbGuidelinePeriodId", target = "tbGuidelinePeriod")})
    TBGuidelineDetails toEntity(TBGuidelineDetailsDTO tBGuidelineDetailsDTO);

    // Returns a details entity holding only the id. TBGuidelineActivityMapperImpl calls it to
    // attach details from tbGuidelineDetailsId, and a null id gives null.
    default TBGuidelineDetails fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBGuidelineDetails tBGuidelineDetails = new TBGuidelineDetails();
        tBGuidelineDetails.setId(id);
        return tBGuidelineDetails;
    }
}
