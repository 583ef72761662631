/*
 * Declares the MapStruct mapping between TBLocationOfCustomer and its DTO. The customer relation
 * is reduced to tbCustomerId and rebuilt from it through TBCustomerMapper.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBLocationOfCustomer;
import vn.prireto.tpf.service.dto.TBLocationOfCustomerDTO;

/**
 * Mapper for the entity {@link TBLocationOfCustomer} and its DTO {@link TBLocationOfCustomerDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBCustomerMapper.class})
public interface TBLocationOfCustomerMapper extends EntityMapper<TBLocationOfCustomerDTO, TBLocationOfCustomer> {

    @Mapping(source = "tbCustomer.id", target = "tbCustomerId")
    TBLocationOfCustomerDTO toDto(TBLocationOfCustomer tBLocationOfCustomer);

    @Mapping(source = "tbCustomerId", target = "tbCustomer")
    TBLocationOfCustomer toEntity(TBLocationOfCustomerDTO tBLocationOfCustomerDTO);

    // A null id gives null; otherwise returns a new location holding only that id, for use as a
    // reference built from an id.
    default TBLocationOfCustomer fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBLocationOfCustomer tBLocationOfCustomer = new TBLocationOfCustomer();
        tBLocationOfCustomer.setId(id);
        return tBLocationOfCustomer;
    }
}
