/*
 * Declares the MapStruct contract for object parameters. Outbound, it flattens the audit users,
 * activity type, that type's customer, control type and extend type into ids and selected scalar
 * fields. Inbound, it rebuilds those links from ids alone through the listed mappers. fromId lets
 * other mappers turn an id into a parameter reference.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBObjectParameter;
import vn.prireto.tpf.service.dto.TBObjectParameterDTO;

/**
 * Mapper for the entity TBObjectParameter and its DTO TBObjectParameterDTO.
 */
@Mapper(componentModel = "spring", uses = {TBDetailUserMapper.class, TBActivityTypeMapper.class, TBActivityExtendTypeMapper.class, TBControlTypeMapper.class})
public interface TBObjectParameterMapper extends EntityMapper<TBObjectParameterDTO, TBObjectParameter> {
    @Override
    @Mappings({
        // Customer id is read two hops away through the activity type, so it is null whenever the
        // parameter has no activity type or that type has no customer; the three ignored targets
        // stay at the DTO's defaults.
        @Mapping(source = "deletedBy.id", target = "deletedById"),
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "activityType.id", target = "activityTypeId"),
        @Mapping(source = "activityType.customer.id", target = "tbCustomerId"),
        @Mapping(source = "tbControlType.id", target = "tbControlTypeId"),
        @Mapping(source = "tbControlType.name", target = "tbControlTypeName"),
        @Mapping(source = "tbActivityExtendType.id", target = "tbActivityExtendTypeId"),
        @Mapping(source = "tbActivityExtendType.name", target = "tbActivityExtendTypeName"),
        @Mapping(source = "tbActivityExtendType.externalTable", target = "tbActivityExtendTypeExternalTable"),
        @Mapping(source = "tbActivityExtendType.objectType", target = "tbActivityExtendTypeObjectType"),
        @Mapping(source = "tbActivityExtendType.condition", target = "tbActivityExtendTypeCondition"),
        @Mapping(target = "relationTable", ignore = true),
        @Mapping(target = "foreignKey", ignore = true),
        @Mapping(target = "tbActivityExtendTypeDropDownDTOList", ignore = true),
    })
    TBObjectParameterDTO toDto(TBObjectParameter entity);

    @Override
    @Mappings({
        // Only ids come back: the names, extend-type details and tbCustomerId in the DTO have no
        // inbound mapping, so the entity's links carry only the ids given.
        @Mapping(source = "deletedById", target = "deletedBy"),
        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "activityTypeId", target = "activityType"),
        @Mapping(source = "tbActivityExtendTypeId", target = "tbActivityExtendType"),
        @Mapping(source = "tbControlTypeId", target = "tbControlType"),
    })
    TBObjectParameter toEntity(TBObjectParameterDTO dto);

    // Returns a bare parameter carrying only its id, or null for a null id.
    default TBObjectParameter fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBObjectParameter tbObjectParameter = new TBObjectParameter();
        tbObjectParameter.setId(id);
        return tbObjectParameter;
    }
}
