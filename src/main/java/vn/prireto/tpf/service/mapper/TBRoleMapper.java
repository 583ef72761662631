/*
 * Declares the TBRole mapping. The customer and the three user links (createdBy, modifiedBy,
 * deletedBy) are flattened to ids for the DTO and rebuilt from those ids for the entity, through
 * the customer and user mappers listed in uses. fromId builds a role reference for other mappers
 * to use.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBRole;
import vn.prireto.tpf.service.dto.TBRoleDTO;

/**
 * Mapper for the entity {@link TBRole} and its DTO {@link TBRoleDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBDetailUserMapper.class, TBCustomerMapper.class})
public interface TBRoleMapper extends EntityMapper<TBRoleDTO, TBRole> {

    @Mappings({
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "tbCustomer.id", target = "tbCustomerId"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "deletedBy.id", target = "deletedById")
    })
    TBRoleDTO toDto(TBRole tBRole);

    @Mappings({
        @Mapping(source = "tbCustomerId", target = "tbCustomer"),
        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "deletedById", target = "deletedBy")
    })
    TBRole toEntity(TBRoleDTO tBRoleDTO);

    // A null id gives null rather than an empty role.
    default TBRole fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBRole tBRole = new TBRole();
        tBRole.setId(id);
        return tBRole;
    }
}
