/*
 * Declares vendor conversion in which the address, customer and three audit-user links are carried
 * in the DTO as ids. Those ids are turned back into links through the listed mappers. fromId
 * builds a vendor holding only an id, for use as a link.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBVendor;
import vn.prireto.tpf.service.dto.TBVendorDTO;

@Mapper(componentModel = "spring", uses = {TBDetailUserMapper.class, TBAddressMapper.class, TBCustomerMapper.class})
public interface TBVendorMapper extends EntityMapper<TBVendorDTO, TBVendor> {


    // Each source path reads the id of one linked object. The toEntity mappings below reverse the
    // same five pairs.
    @Override
    @Mapping(source = "createdBy.id", target = "createdById")
    @Mapping(source = "modifiedBy.id", target = "modifiedById")
    @Mapping(source = "deletedBy.id", target = "deletedById")
    @Mapping(source = "tbAddress.id", target = "tbAddressId")
    @Mapping(source = "tbCustomer.id", target = "tbCustomerId")
    TBVendorDTO toDto(TBVendor tBVendor);

    @Override
    @Mapping(source = "createdById", target = "createdBy")
    @Mapping(source = "modifiedById", target = "modifiedBy")
    @Mapping(source = "deletedById", target = "deletedBy")
    @Mapping(source = "tbAddressId", target = "tbAddress")
    @Mapping(source = "tbCustomerId", target = "tbCustomer")
    TBVendor toEntity(TBVendorDTO tBVendorDTO);
    // A null id returns null. Otherwise it returns a new vendor with only the id set, without
    // looking up any stored data, so every other field keeps the default of a new object.
    default TBVendor fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBVendor tBVendor = new TBVendor();
        tBVendor.setId(id);
        return tBVendor;
    }
}
