/*
 * Declares how equipment entities and their DTOs map to each other, as a Spring bean. Equipment
 * type, user and customer references are handed to the listed mappers.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBEquipment;
import vn.prireto.tpf.service.dto.TBEquipmentDTO;

/**
 * Mapper for the entity TBEquipment and its DTO TBEquipmentDTO.
 */
@Mapper(componentModel = "spring", uses = { TBEquipmentTypeMapper.class, TBDetailUserMapper.class, TBCustomerMapper.class } )
public interface TBEquipmentMapper extends EntityMapper<TBEquipmentDTO, TBEquipment> {

	// Flattens every reference to its id and also copies the type's name. inventory, guide and
	// guideDel are marked ignored, so toDto never fills them.
	@Mappings({ @Mapping(source = "tbEquipmentType.id", target = "tbEquipmentTypeId"),
			@Mapping(source = "tbEquipmentType.name", target = "tbEquipmentTypeName"),
			@Mapping(target = "inventory", ignore = true), @Mapping(target = "guide", ignore = true),
			@Mapping(target = "guideDel", ignore = true), @Mapping(source = "createdBy.id", target = "createdById"),
			@Mapping(source = "modifiedBy.id", target = "modifiedById"),
			@Mapping(source = "deletedBy.id", target = "deletedById"),
			@Mapping(source = "tbCustomer.id", target = "tbCustomerId") })
	TBEquipmentDTO toDto(TBEquipment tBEquipment);

	// Turns each of the five ids back into a reference through the matching used mapper.
	@Mappings({ @Mapping(source = "tbEquipmentTypeId", target = "tbEquipmentType"),
			@Mapping(source = "createdById", target = "createdBy"),
			@Mapping(source = "modifiedById", target = "modifiedBy"),
			@Mapping(source = "deletedById", target = "deletedBy"),
			@Mapping(source = "tbCustomerId", target = "tbCustomer") })
	TBEquipment toEntity(TBEquipmentDTO tBEquipmentDTO);

	// Builds a stub that holds only the id, for mappers that refer to equipment; a null id gives
	// null.
	default TBEquipment fromId(Long id) {
		if (id == null) {
			return null;
		}
		TBEquipment tBEquipment = new TBEquipment();
		tBEquipment.setId(id);
		return tBEquipment;
	}

}
