/*
 * Converts nursery-detail entities to and from their DTO through MapStruct. Outbound, the linked
 * activity is flattened to its id; inbound, the link is rebuilt from that id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBNurseryDetails;
import vn.prireto.tpf.service.dto.TBNurseryDetailsDTO;

/**
 * Mapper for the entity TBNurseryDetails and its DTO TBNurseryDetailsDTO.
 */
@Mapper(componentModel = "spring", uses = TBActivityMapper.class)
public interface TBNurseryDetailsMapper extends EntityMapper<TBNurseryDetailsDTO, TBNurseryDetails> {

    @Override
    @Mapping(source = "tbActivity.id", target = "tbActivityId")
    TBNurseryDetailsDTO toDto(TBNurseryDetails tbNurseryDetails);

    @Override
    @Mapping(source = "tbActivityId", target = "tbActivity")
    TBNurseryDetails toEntity(TBNurseryDetailsDTO tbNurseryDetailsDTO);

    /**
     * Builds a reference holding only the id: 7 gives an entity with id 7 and no other field set,
     * and null gives null.
     */
    default TBNurseryDetails fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBNurseryDetails tBNurseryDetails = new TBNurseryDetails();
        tBNurseryDetails.setId(id);
        return tBNurseryDetails;
    }
}
