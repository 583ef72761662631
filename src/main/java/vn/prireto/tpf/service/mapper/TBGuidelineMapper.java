/*
 * Declares how TBGuideline maps to and from TBGuidelineDTO. The creator, modifier, deleter and
 * customer links are flattened to ids and rebuilt from them through TBDetailUserMapper and
 * TBCustomerMapper. The supplies set is turned into DTOs through TBSuppliesMapper only in the
 * entity-to-DTO direction.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBGuideline;
import vn.prireto.tpf.service.dto.TBGuidelineDTO;

/**
 * Mapper for the entity {@link TBGuideline} and its DTO {@link TBGuidelineDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBDetailUserMapper.class, TBCustomerMapper.class, TBSuppliesMapper.class})
public interface TBGuidelineMapper extends EntityMapper<TBGuidelineDTO, TBGuideline> {

    @Override
    @Mappings({
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "deletedBy.id", target = "deletedById"),
        @Mapping(source = "tbCustomer.id", target = "tbCustomerId")
    })
    TBGuidelineDTO toDto(TBGuideline tBGuideline);

    @Override
    @Mappings({
        // Each id field is turned back into a linked entity through fromId, and tbSupplies is
        // ignored, so the supplies in a DTO never reach the entity.
        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "deletedById", target = "deletedBy"),
        @Mapping(source = "tbCustomerId", target = "tbCustomer"),
        @Mapping(target = "tbSupplies", ignore = true)
    })
    TBGuideline toEntity(TBGuidelineDTO tBGuidelineDTO);

    // Builds a guideline holding only the id, or returns null for a null id; the guideline-details
    // and period mappers use it to link a guideline by its key.
    default TBGuideline fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBGuideline tBGuideline = new TBGuideline();
        tBGuideline.setId(id);
        return tBGuideline;
    }
}
