/*
 * Declares the two-way conversion between a supplies entity and its DTO. Toward the DTO, linked
 * objects are flattened to their ids, plus the supplies type's name and description. Toward the
 * entity, those ids become linked objects again through the listed mappers.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.service.dto.TBSuppliesDTO;

/**
 * Mapper for the entity {@link TBSupplies} and its DTO {@link TBSuppliesDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBSuppliesTypeMapper.class, TBDetailUserMapper.class, TBCustomerMapper.class, TBGuidelineMapper.class})
public interface TBSuppliesMapper extends EntityMapper<TBSuppliesDTO, TBSupplies> {

    // Inventory is never filled by this mapping, so the DTO's inventory keeps its default value.
    @Mapping(source = "tbSuppliesType.id", target = "tbSuppliesTypeId")
    @Mapping(source = "tbSuppliesType.name", target = "tbSuppliesTypeName")
    @Mapping(source = "tbSuppliesType.description", target = "tbSuppliesTypeDescription")
    @Mapping(target = "inventory", ignore = true)
    @Mapping(source = "createdBy.id", target = "createdById")
    @Mapping(source = "modifiedBy.id", target = "modifiedById")
    @Mapping(source = "deletedBy.id", target = "deletedById")
    @Mapping(source = "tbCustomer.id", target = "tbCustomerId")
    TBSuppliesDTO toDto(TBSupplies tBSupplies);

    // The type's name and description are not read back; only the ids rebuild the links, and
    // guidelines are left unset.
    @Mapping(source = "tbSuppliesTypeId", target = "tbSuppliesType")
    @Mapping(source = "createdById", target = "createdBy")
    @Mapping(source = "modifiedById", target = "modifiedBy")
    @Mapping(source = "deletedById", target = "deletedBy")
    @Mapping(source = "tbCustomerId", target = "tbCustomer")
    @Mapping(target = "tbGuidelines", ignore = true)
    TBSupplies toEntity(TBSuppliesDTO tBSuppliesDTO);

    // Gives an entity that holds just the id, for use as a reference; a null id yields null, so
    // the link stays empty.
    default TBSupplies fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBSupplies tBSupplies = new TBSupplies();
        tBSupplies.setId(id);
        return tBSupplies;
    }
}
