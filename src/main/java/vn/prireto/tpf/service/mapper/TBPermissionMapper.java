/*
 * Declares the permission mapping as a Spring bean that delegates linked records to the function,
 * role and detail-user mappers. Outbound, it flattens the function, the role and the three audit
 * users (creator, modifier, deleter) to their ids. The DTO name is taken from the linked function,
 * and casbinDTOList is left unfilled. Inbound, it turns each of those five ids back into a linked
 * record.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBPermission;
import vn.prireto.tpf.service.dto.TBPermissionDTO;

/**
 * Mapper for the entity {@link TBPermission} and its DTO {@link TBPermissionDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBFunctionMapper.class, TBRoleMapper.class, TBDetailUserMapper.class})
public interface TBPermissionMapper extends EntityMapper<TBPermissionDTO, TBPermission> {

    @Mappings({
        @Mapping(source = "tbFunction.id", target = "tbFunctionId"),
        @Mapping(source = "tbRole.id", target = "tbRoleId"),
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "deletedBy.id", target = "deletedById"),
        @Mapping(source = "tbFunction.name", target = "name"),
        @Mapping(target = "casbinDTOList", ignore = true),
    })
    TBPermissionDTO toDto(TBPermission tBPermission);

    @Mapping(source = "tbFunctionId", target = "tbFunction")
    @Mapping(source = "tbRoleId", target = "tbRole")
    @Mapping(source = "createdById", target = "createdBy")
    @Mapping(source = "modifiedById", target = "modifiedBy")
    @Mapping(source = "deletedById", target = "deletedBy")
    TBPermission toEntity(TBPermissionDTO tBPermissionDTO);

    // Builds a bare permission holding only the given id, so other mappers can link to a
    // permission by id without loading it; a null id gives null rather than an empty shell.
    default TBPermission fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBPermission tBPermission = new TBPermission();
        tBPermission.setId(id);
        return tBPermission;
    }
}
