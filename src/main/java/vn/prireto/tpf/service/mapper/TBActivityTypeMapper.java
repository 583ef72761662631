/*
 * Declares the mapping between TBActivityType and TBActivityTypeDTO: toDto flattens the deletedBy,
 * createdBy, modifiedBy and customer relations to their ids and leaves deletedImages unset,
 * toEntity maps those ids back to relation objects, and fromId builds the id-only references used
 * by other mappers.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;

/**
 * Mapper for the entity {@link TBActivityType} and its DTO {@link TBActivityTypeDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBDetailUserMapper.class, TBCustomerMapper.class})
public interface TBActivityTypeMapper extends EntityMapper<TBActivityTypeDTO, TBActivityType> {

    @Override
    @Mappings({
        @Mapping(source = "deletedBy.id", target = "deletedById"),
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "customer.id", target = "customerId"),
        @Mapping(target = "deletedImages", ignore = true)
    })
    TBActivityTypeDTO toDto(TBActivityType tBActivityType);

    @Override
    @Mappings({
        @Mapping(source = "deletedById", target = "deletedBy"),
        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "customerId", target = "customer")
    })
    TBActivityType toEntity(TBActivityTypeDTO tBActivityTypeDTO);

    // Returns null for a null id, so an absent relation stays absent; otherwise, for example,
    // fromId(7L) gives a fresh TBActivityType whose id is 7 and every other field unset, usable
    // only as a reference.
    default TBActivityType fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBActivityType tBActivityType = new TBActivityType();
        tBActivityType.setId(id);
        return tBActivityType;
    }
}
