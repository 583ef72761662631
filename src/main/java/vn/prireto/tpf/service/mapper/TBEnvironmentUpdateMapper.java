/*
 * Declares the Spring mapper between TBEnvironmentUpdate and its DTO, naming which nested fields
 * flatten into the DTO and which DTO ids become references through the mappers in uses.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBEnvironmentUpdate;
import vn.prireto.tpf.service.dto.TBEnvironmentUpdateDTO;

@Mapper(componentModel = "spring", uses = {TBEnvironmentalParameterMapper.class, TBActivityMapper.class, TBEquipmentOfCustomerMapper.class})
public interface TBEnvironmentUpdateMapper extends EntityMapper<TBEnvironmentUpdateDTO, TBEnvironmentUpdate> {

	// Toward the DTO, the parameter gives id, name, unit and description, the activity gives only
	// its id and the equipment gives id and name.
	@Mappings({
		@Mapping(source = "tbEnvironmentalParameter.id", target = "tbEnvironmentalId"),
		@Mapping(source = "tbEnvironmentalParameter.name", target = "tbEnvironmentalName"),
		@Mapping(source = "tbEnvironmentalParameter.unit", target = "tbEnvironmentalUnit"),
		@Mapping(source = "tbEnvironmentalParameter.description", target = "tbEnvironmentalDescription"),
		@Mapping(source = "tbActivity.id", target = "tbActivityId"),
		@Mapping(source = "tbEquipmentOfCustomer.id", target = "tbEquipmentOfCustomerId"),
		@Mapping(source = "tbEquipmentOfCustomer.name", target = "tbEquipmentOfCustomerName")
	})
	@Override
	TBEnvironmentUpdateDTO toDto(TBEnvironmentUpdate entity);

	// Back toward the entity only the three ids are read, so name, unit and description on the DTO
	// are dropped.
	@Mappings({
		@Mapping(source = "tbEnvironmentalId", target = "tbEnvironmentalParameter"),
		@Mapping(source = "tbActivityId", target = "tbActivity"),
		@Mapping(source = "tbEquipmentOfCustomerId", target = "tbEquipmentOfCustomer")
	})
	@Override
	TBEnvironmentUpdate toEntity(TBEnvironmentUpdateDTO dtoEnvironmentUpdate);

	// Null id gives null; otherwise an update with only its id set.
	default TBEnvironmentUpdate fromId(Long id) {
		if (id == null) {
			return null;
		}
		TBEnvironmentUpdate tBEnvironmentUpdate = new TBEnvironmentUpdate();
		tBEnvironmentUpdate.setId(id);
		return tBEnvironmentUpdate;
	}

}
