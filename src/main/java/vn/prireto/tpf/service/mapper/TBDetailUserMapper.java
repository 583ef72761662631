/*
 * Converts detail-user entities and DTOs, carrying the role, user, customer and address links as
 * ids and adding the role's name to the DTO. Its uses list includes TBCustomerMapper, whose own
 * uses list includes this mapper in return.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;

/**
 * Mapper for the entity {@link TBDetailUser} and its DTO {@link TBDetailUserDTO}.
 */
@Mapper(componentModel = "spring", uses = {UserMapper.class, TBRoleMapper.class, TBCustomerMapper.class, TBAddressMapper.class})
public interface TBDetailUserMapper extends EntityMapper<TBDetailUserDTO, TBDetailUser> {

    // A null role, user, customer or address leaves the matching id unset, and a null role also
    // leaves tbRoleName unset.
    @Override
    @Mapping(source = "tbRole.id", target = "tbRoleId")
    @Mapping(source = "tbRole.name", target = "tbRoleName")

    @Mapping(source = "user.id", target = "userId")

    @Mapping(source = "tbCustomer.id", target = "tbCustomerId")
    @Mapping(source = "tbAddress.id", target = "tbAddressId")
    TBDetailUserDTO toDto(TBDetailUser tBDetailUser);

    // tbCrops is not mapped, so an entity built from a DTO keeps whatever value a new TBDetailUser
    // starts with for that property.
    @Override
    @Mapping(source = "tbRoleId", target = "tbRole")
    @Mapping(source = "userId", target = "user")
    @Mapping(source = "tbCustomerId", target = "tbCustomer")
    @Mapping(source = "tbAddressId", target = "tbAddress")
    @Mapping(target = "tbCrops", ignore = true)
    TBDetailUser toEntity(TBDetailUserDTO tbDetailUserDTO);

    // Builds a bare reference holding only the id, or null for a null id. TBCustomerMapperImpl
    // uses it for createdBy, modifiedBy and deletedBy.
    default TBDetailUser fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBDetailUser tBDetailUser = new TBDetailUser();
        tBDetailUser.setId(id);
        return tBDetailUser;
    }
}
