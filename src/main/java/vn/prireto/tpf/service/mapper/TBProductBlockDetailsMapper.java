/*
 * Declares the product-block-details mapping as a Spring bean that uses the product-unit, crop and
 * entity mappers. Outbound, it flattens the linked entity, crop and product unit into ids and
 * display values. The supplies name is reached two levels deep, through the crop. importQuantity
 * and description are left unset. Inbound, only the three ids are used, so display names in the
 * DTO are not carried back to the entity.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBProductBlockDetails;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsDTO;

/**
 * Mapper for the entity {@link TBProductBlockDetails} and its DTO {@link TBProductBlockDetailsDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBProductUnitMapper.class, TBCropMapper.class, TBEntityMapper.class})
public interface TBProductBlockDetailsMapper extends EntityMapper<TBProductBlockDetailsDTO, TBProductBlockDetails> {

    @Mappings({
        @Mapping(source = "tbEntity.id", target = "tbEntityId"),
        @Mapping(source = "tbEntity.name", target = "tbEntityName"),
        @Mapping(source = "tbCrop.id", target = "tbCropId"),
        @Mapping(source = "tbCrop.code", target = "tbCropCode"),
        @Mapping(source = "tbCrop.tbSupplies.name", target = "tbSuppliesName"),
        @Mapping(source = "tbProductUnit.id", target = "tbProductUnitId"),
        @Mapping(source = "tbProductUnit.name", target = "tbProductUnitName"),
        @Mapping(target = "importQuantity", ignore = true),
        @Mapping(target = "description", ignore = true),
    })
    TBProductBlockDetailsDTO toDto(TBProductBlockDetails tBProductBlockDetails);

    @Mapping(source = "tbEntityId", target = "tbEntity")
    @Mapping(source = "tbCropId", target = "tbCrop")
    @Mapping(source = "tbProductUnitId", target = "tbProductUnit")
    TBProductBlockDetails toEntity(TBProductBlockDetailsDTO tBProductBlockDetailsDTO);

    // Builds a bare record holding only the id, so that another record can link to it by id
    // without loading it; a null id gives null.
    default TBProductBlockDetails fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBProductBlockDetails tBProductBlockDetails = new TBProductBlockDetails();
        tBProductBlockDetails.setId(id);
        return tBProductBlockDetails;
    }
}
