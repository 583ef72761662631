/*
 * Declares how TBCrop and TBCropDTO map both ways, with componentModel spring so the
 * implementation is a Spring bean and the mappers listed in uses are wired into it. Properties not
 * named in the mappings are matched by name.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.service.dto.TBCropDTO;

/**
 * Mapper for the entity {@link TBCrop} and its DTO {@link TBCropDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBSuppliesMapper.class, TBGuidelineMapper.class, TBEntityMapper.class,
    TBDetailUserMapper.class, TBCropTypeMapper.class})
public interface TBCropMapper extends EntityMapper<TBCropDTO, TBCrop> {

    // Flattens associations into ids and names. The net house is tbEntity itself, the area is that
    // entity's own tbEntity, and the customer comes from the net house's tbCustomer. MapStruct
    // checks each step of a nested path for null, so a crop without a net house gets null area and
    // customer fields. The two guideline period fields are ignored and stay unset.
    @Override
    @Mappings({
            @Mapping(source = "tbSupplies.id", target = "tbSuppliesId"),
            @Mapping(source = "tbSupplies.name", target = "suppliesName"),
            @Mapping(source = "tbGuideline.id", target = "tbGuidelineId"),
            @Mapping(source = "tbGuideline.duration", target = "guidelineDuration"),

            @Mapping(source = "tbEntity.id", target = "netHouseId"),
            @Mapping(source = "tbEntity.name", target = "netHouseName"),
            @Mapping(source = "tbEntity.tbEntity.id", target = "areaId"),
            @Mapping(source = "tbEntity.tbEntity.name", target = "area"),

            @Mapping(source = "createdBy.id", target = "createdById"),
            @Mapping(source = "modifiedBy.id", target = "modifiedById"),
            @Mapping(source = "deletedBy.id", target = "deletedById"),

            @Mapping(source = "tbEntity.tbCustomer.id", target = "tbCustomerId"),
            @Mapping(source = "tbCropType.id", target = "tbCropTypeId"),

            @Mapping(target = "tbGuidelinePeriodId", ignore = true),
            @Mapping(target = "tbGuidelinePeriodName", ignore = true)
    })
    TBCropDTO toDto(TBCrop Crop);

    // Turns each id back into an association object with a Long-to-type method that MapStruct
    // finds among the mappers in uses, such as TBDetailUserMapper.fromId for the three user ids.
    @Override
    @Mappings({
        @Mapping(source = "tbCropTypeId", target = "tbCropType"),
        @Mapping(source = "tbSuppliesId", target = "tbSupplies"),
        @Mapping(source = "tbGuidelineId", target = "tbGuideline"),
        @Mapping(source = "netHouseId", target = "tbEntity"),

        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "deletedById", target = "deletedBy")
    })
    TBCrop toEntity(TBCropDTO TBCropDTO);

    // Builds a TBCrop holding only the id, so a crop id can stand for a crop; a null id gives
    // null.
    default TBCrop fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBCrop tBCrop = new TBCrop();
        tBCrop.setId(id);
        return tBCrop;
    }
}
