/*
 * Declares how MapStruct converts TBEntity records, which link to a parent TBEntity, an address, a
 * customer, an entity type and three audit references. toDto flattens each link to an id field.
 * toEntity rebuilds the links from those ids through the mappers listed in uses. fromId lets other
 * mappers build an id-only TBEntity from a DTO id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.service.dto.TBEntityDTO;

/**
 * Mapper for the entity {@link TBEntity} and its DTO {@link TBEntityDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBAddressMapper.class, TBDetailUserMapper.class, TBCustomerMapper.class, TBEntityTypeMapper.class})
public interface TBEntityMapper extends EntityMapper<TBEntityDTO, TBEntity> {

    @Override
    @Mappings({
        // The parent is read from the entity's own tbEntity field into parentId. The four ignored
        // DTO targets receive nothing here and keep whatever the DTO starts with.
        @Mapping(source = "tbEntity.id", target = "parentId"),
        @Mapping(source = "tbAddress.id", target = "tbAddressId"),
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "deletedBy.id", target = "deletedById"),
        @Mapping(source = "tbCustomer.id", target = "tbCustomerId"),
        @Mapping(source = "tbEntityType.id", target = "tbEntityTypeId"),
        @Mapping(target = "detailUserDTOS", ignore = true),
        @Mapping(target = "color", ignore = true),
        @Mapping(target = "tbCropDTOS", ignore = true),
        @Mapping(target = "totalDevice", ignore = true)
    })
    TBEntityDTO toDto(TBEntity tBEntity);

    @Override
    @Mappings({
        // parentId is turned back into the tbEntity link. This fromId is the method that resolves
        // it.
        @Mapping(source = "parentId", target = "tbEntity"),
        @Mapping(source = "tbAddressId", target = "tbAddress"),
        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "deletedById", target = "deletedBy"),
        @Mapping(source = "tbCustomerId", target = "tbCustomer"),
        @Mapping(source = "tbEntityTypeId", target = "tbEntityType")
    })
    TBEntity toEntity(TBEntityDTO tBEntityDTO);

    // A null id gives null. Otherwise it returns a new TBEntity with only its id set.
    default TBEntity fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBEntity tBEntity = new TBEntity();
        tBEntity.setId(id);
        return tBEntity;
    }
}
