/*
 * Converts between customer entities and customer DTOs, and TBCustomerMapperImpl provides the
 * Spring-registered implementation. Going to a DTO, the customer's linked address, region and user
 * records are flattened into ids and names. Going back, only ids are turned into bare reference
 * objects, through the fromId methods of the mappers listed in uses.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.service.dto.TBCustomerDTO;

/**
 * Mapper for the entity {@link TBCustomer} and its DTO {@link TBCustomerDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBAddressMapper.class, TBDetailUserMapper.class, TBDashboardTypeMapper.class})
public interface TBCustomerMapper extends EntityMapper<TBCustomerDTO, TBCustomer> {

    // Each source path may pass through null links. A customer without an address leaves all ten
    // address-derived DTO fields unset instead of failing.
    @Override
    @Mapping(source = "tbDashboardType.id", target = "tbDashboardTypeId")
    @Mapping(source = "tbAddress.id", target = "tbAddressId")
    @Mapping(source = "tbAddress.tbCountry.id", target = "countryId")
    @Mapping(source = "tbAddress.tbCountry.name", target = "country")
    @Mapping(source = "tbAddress.tbCity.id", target = "cityId")
    @Mapping(source = "tbAddress.tbCity.name", target = "city")
    @Mapping(source = "tbAddress.tbDistrict.id", target = "districtId")
    @Mapping(source = "tbAddress.tbDistrict.name", target = "district")
    @Mapping(source = "tbAddress.tbWard.id", target = "wardId")
    @Mapping(source = "tbAddress.tbWard.name", target = "ward")
    @Mapping(source = "tbAddress.address", target = "address")
    @Mapping(source = "createdBy.id", target = "createdById")
    @Mapping(source = "modifiedBy.id", target = "modifiedById")
    @Mapping(source = "deletedBy.id", target = "deletedById")
    TBCustomerDTO toDto(TBCustomer tBCustomer);

    // Only the five id properties are turned back into associations. The flattened country, city,
    // district, ward and address text in the DTO is not written to the entity.
    @Override
    @Mapping(source = "tbDashboardTypeId", target = "tbDashboardType")
    @Mapping(source = "tbAddressId", target = "tbAddress")
    @Mapping(source = "createdById", target = "createdBy")
    @Mapping(source = "modifiedById", target = "modifiedBy")
    @Mapping(source = "deletedById", target = "deletedBy")
    TBCustomer toEntity(TBCustomerDTO tbCustomerDTO);

    // Builds a placeholder customer holding only the given id, so other mappers can set a
    // reference to it without loading it. A null id gives a null reference.
    default TBCustomer fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBCustomer tBCustomer = new TBCustomer();
        tBCustomer.setId(id);
        return tBCustomer;
    }
}
