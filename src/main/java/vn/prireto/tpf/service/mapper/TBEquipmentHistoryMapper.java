/*
 * Declares how equipment history entities and their DTOs map to each other. The declarations are
 * exposed as a Spring bean, and the command, equipment and user mappers are brought in to resolve
 * references.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBEquipmentHistory;
import vn.prireto.tpf.service.dto.TBEquipmentHistoryDTO;

/**
 * Mapper for the entity TBEquipmentHistory and its DTO TBEquipmentHistoryDTO.
 */
@Mapper(componentModel = "spring", uses = { TBCommandMapper.class, TBEquipmentOfCustomerMapper.class,
		TBDetailUserMapper.class })
public interface TBEquipmentHistoryMapper extends EntityMapper<TBEquipmentHistoryDTO, TBEquipmentHistory> {

	// Flattens the command, user and equipment references to their ids, and also copies the
	// equipment's name into deviceName and the command's description into tbCommandDescription.
	@Mappings({ @Mapping(source = "tbCommand.id", target = "tbCommandId"),
			@Mapping(source = "tbDetailUser.id", target = "tbDetailUserId"),
			@Mapping(source = "tbEquipmentOfCustomer.id", target = "tbEquipmentOfCustomerId"),
			@Mapping(source = "tbEquipmentOfCustomer.name", target = "deviceName"),
			@Mapping(source = "tbCommand.description", target = "tbCommandDescription") })
	TBEquipmentHistoryDTO toDto(TBEquipmentHistory tBEquipmentHistory);

	// Only the three ids are mapped back to references; the implementation below reads neither
	// deviceName nor tbCommandDescription.
	@Mappings({ @Mapping(source = "tbCommandId", target = "tbCommand"),
			@Mapping(source = "tbDetailUserId", target = "tbDetailUser"),
			@Mapping(source = "tbEquipmentOfCustomerId", target = "tbEquipmentOfCustomer") })
	TBEquipmentHistory toEntity(TBEquipmentHistoryDTO tBEquipmentHistoryDTO);

	// Builds a stub that holds only the id, for mappers that refer to equipment history; a null id
	// gives null.
	default TBEquipmentHistory fromId(Long id) {
		if (id == null) {
			return null;
		}
		TBEquipmentHistory tBEquipmentHistory = new TBEquipmentHistory();
		tBEquipmentHistory.setId(id);
		return tBEquipmentHistory;
	}
}
