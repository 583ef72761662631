/*
 * Declares conversions for the link between a customer, a crop type and an activity type, using
 * MapStruct mappings and the three listed mappers. Toward the DTO, the nested ids and names are
 * flattened into flat properties; toward the entity, each flat id is mapped back to a reference
 * object. fromId builds a stub link holding only the id, or returns null for a null id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBCustomerHasCropType;
import vn.prireto.tpf.service.dto.TBCustomerHasCropTypeDTO;

@Mapper(componentModel = "spring", uses = {TBCropTypeMapper.class, TBCustomerMapper.class, TBActivityTypeMapper.class})
public interface TBCustomerHasCropTypeMapper extends EntityMapper<TBCustomerHasCropTypeDTO, TBCustomerHasCropType> {

    @Override
    @Mappings({
        @Mapping(source = "tbCropType.id", target = "tbCropTypeId"),
        @Mapping(source = "tbCropType.name", target = "tbCropTypeName"),
        @Mapping(source = "tbCustomer.id", target = "tbCustomerId"),
        @Mapping(source = "tbActivityType.id", target = "tbActivityTypeId"),
        @Mapping(source = "tbActivityType.name", target = "tbActivityTypeName")
    })
    TBCustomerHasCropTypeDTO toDto(TBCustomerHasCropType entity);

    @Override
    @Mappings({
        // Only ids map back to references; the two name properties are filled only toward the DTO.
        @Mapping(source = "tbCropTypeId", target = "tbCropType"),
        @Mapping(source = "tbCustomerId", target = "tbCustomer"),
        @Mapping(source = "tbActivityTypeId", target = "tbActivityType")
    })
    TBCustomerHasCropType toEntity(TBCustomerHasCropTypeDTO dto);

    default TBCustomerHasCropType fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBCustomerHasCropType tBCustomerHasCropType = new TBCustomerHasCropType();
        tBCustomerHasCropType.setId(id);
        return tBCustomerHasCropType;
    }
}
