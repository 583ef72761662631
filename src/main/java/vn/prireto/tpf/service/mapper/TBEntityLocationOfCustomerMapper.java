/*
 * Declares how MapStruct converts a customer's entity location, which pairs a customer and an
 * entity with pixel coordinates. Both links are flattened to ids in toDto. In toEntity they are
 * rebuilt from those ids through TBCustomerMapper and TBEntityMapper, which are listed in uses.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBEntityLocationOfCustomer;
import vn.prireto.tpf.service.dto.TBEntityLocationOfCustomerDTO;

/**
 * Mapper for the entity {@link TBEntityLocationOfCustomer} and its DTO {@link TBEntityLocationOfCustomerDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBCustomerMapper.class, TBEntityMapper.class})
public interface TBEntityLocationOfCustomerMapper extends EntityMapper<TBEntityLocationOfCustomerDTO, TBEntityLocationOfCustomer> {

    @Override
    @Mappings({
        // The dotted sources read the id of each nested object.
        @Mapping(source = "tbCustomer.id", target = "tbCustomerId"),
        @Mapping(source = "tbEntity.id", target = "tbEntityId")
    })
    TBEntityLocationOfCustomerDTO toDto(TBEntityLocationOfCustomer tBEntityLocationOfCustomer);

    @Override
    @Mappings({
        @Mapping(source = "tbCustomerId", target = "tbCustomer"),
        @Mapping(source = "tbEntityId", target = "tbEntity")
    })
    TBEntityLocationOfCustomer toEntity(TBEntityLocationOfCustomerDTO tBEntityLocationOfCustomerDTO);

    // A null id gives null. Otherwise it returns a new location carrying only that id, with no
    // pixels or links.
    default TBEntityLocationOfCustomer fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBEntityLocationOfCustomer tBEntityLocationOfCustomer = new TBEntityLocationOfCustomer();
        tBEntityLocationOfCustomer.setId(id);
        return tBEntityLocationOfCustomer;
    }
}
