/*
 * Converts Casbin entities to CasbinDTO and back. Going out, the role, function and three user
 * links become plain ids. Coming back, those ids become links again through the mappers in uses.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.Casbin;
import vn.prireto.tpf.service.dto.CasbinDTO;

/**
 * Mapper for the entity {@link Casbin} and its DTO {@link CasbinDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBRoleMapper.class, TBFunctionMapper.class,
                                           TBDetailUserMapper.class})
public interface CasbinMapper extends EntityMapper<CasbinDTO, Casbin> {

    @Override
    @Mappings({

        // Each path reads the id of a linked object, so the DTO carries only ids and never the
        // linked objects themselves.
        @Mapping(source = "tbRole.id", target = "tbRoleId"),


        @Mapping(source = "tbFunction.id", target = "tbFunctionId"),


        @Mapping(source = "createdBy.id", target = "createdById"),


        @Mapping(source = "modifiedBy.id", target = "modifiedById"),


        @Mapping(source = "deletedBy.id", target = "deletedById")

    })
    CasbinDTO toDto(Casbin entity);

    @Override
    @Mappings({

        // Each Long id goes to the matching mapper's fromId to become a linked object.
        @Mapping(source = "tbRoleId", target = "tbRole"),


        @Mapping(source = "tbFunctionId", target = "tbFunction"),


        @Mapping(source = "createdById", target = "createdBy"),


        @Mapping(source = "modifiedById", target = "modifiedBy"),


        @Mapping(source = "deletedById", target = "deletedBy")

	})
    Casbin toEntity(CasbinDTO dto);

    // Gives a Casbin with only its id set, so other mappers can link to a Casbin by id. A null id
    // gives null, not an empty object.
    default Casbin fromId(Long id) {
        if (id == null) {
            return null;
        }
        Casbin casbin = new Casbin();
        casbin.setId(id);
        return casbin;
    }
}
