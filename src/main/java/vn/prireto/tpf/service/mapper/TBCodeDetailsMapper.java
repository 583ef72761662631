/*
 * Declares, as a MapStruct Spring component, how TBCodeDetails entities and their DTOs convert.
 * The creating, modifying and deleting users are reduced to ids and rebuilt through
 * TBDetailUserMapper.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBCodeDetails;
import vn.prireto.tpf.service.dto.TBCodeDetailsCreationDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;

/**
 * Mapper for the entity {@link TBCodeDetails} and its DTO {@link TBCodeDetailsDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBDetailUserMapper.class})
public interface TBCodeDetailsMapper extends EntityMapper<TBCodeDetailsDTO, TBCodeDetails> {

    // Each user's id is read through a nested path, so the DTO carries only createdById,
    // modifiedById and deletedById rather than user objects.
    @Mappings({
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "deletedBy.id", target = "deletedById")
    })
    TBCodeDetailsDTO toDto(TBCodeDetails s);

    @Mappings({
        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "deletedById", target = "deletedBy"),
    })
    TBCodeDetails toEntity(TBCodeDetailsDTO tBCodeDetailsDTO);

    // Accepts the creation DTO, whose tbCode is mapped onto the entity's tbCode along with the
    // same user-id conversions as the other toEntity.
    @Mappings({
            @Mapping(source = "tbCode", target = "tbCode"),
            @Mapping(source = "createdById", target = "createdBy"),
            @Mapping(source = "modifiedById", target = "modifiedBy"),
            @Mapping(source = "deletedById", target = "deletedBy"),
    })
    TBCodeDetails toEntity(TBCodeDetailsCreationDTO creationDTO);

    // Builds a reference holding only the id, so other mappers can link to a TBCodeDetails by id;
    // a null id gives null rather than an empty entity.
    default TBCodeDetails fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBCodeDetails TBCodeDetails = new TBCodeDetails();
        TBCodeDetails.setId(id);
        return TBCodeDetails;
    }
}
