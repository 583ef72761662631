/*
 * Declares, as a MapStruct Spring component, the conversion between TBCode and its DTO. The
 * creating, modifying and deleting users are reduced to ids and restored through
 * TBDetailUserMapper.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBCode;
import vn.prireto.tpf.service.dto.TBCodeDTO;

/**
 * Mapper for the entity {@link TBCode} and its DTO {@link TBCodeDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBDetailUserMapper.class})
public interface TBCodeMapper extends EntityMapper<TBCodeDTO, TBCode> {

    @Mappings({
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "deletedBy.id", target = "deletedById")
    })
    TBCodeDTO toDto(TBCode s);

    // Maps the DTO's tbCrop onto the entity alongside the three user-id conversions.
    @Mappings({
            @Mapping(source = "tbCrop", target = "tbCrop"),
            @Mapping(source = "createdById", target = "createdBy"),
            @Mapping(source = "modifiedById", target = "modifiedBy"),
            @Mapping(source = "deletedById", target = "deletedBy"),
    })
    TBCode toEntity(TBCodeDTO tBCodeDTO);

    // Gives other mappers a TBCode that holds only its id; a null id returns null.
    default TBCode fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBCode TBCode = new TBCode();
        TBCode.setId(id);
        return TBCode;
    }
}
