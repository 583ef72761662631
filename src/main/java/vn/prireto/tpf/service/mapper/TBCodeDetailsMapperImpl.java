/*
 * Implements TBCodeDetailsMapper by copying fields one by one between TBCodeDetails and its two
 * DTO forms. On the way out, a null-safe helper reduces each of the created, modified and deleted
 * user references to its id. On the way in, each id goes to the injected TBDetailUserMapper's
 * fromId. The creation-DTO path also rebuilds a whole TBCode: tBCodeDTOToTBCode copies the code,
 * converts its code-details set back through toEntity and converts its crop through
 * tBCropDTOToTBCrop. That method in turn converts the crop's users through TBDetailUserMapper. The
 * list and set methods delegate to the single-item conversions and return null for null input.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCode;
import vn.prireto.tpf.domain.TBCodeDetails;
import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.service.dto.TBCodeDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsCreationDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;

@Component
public class TBCodeDetailsMapperImpl implements TBCodeDetailsMapper {

    /**
     * Used both for fromId on the three user ids and for toEntity on whole user DTOs inside a
     * crop.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    @Override
    public List<TBCodeDetails> toEntity(List<TBCodeDetailsDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }

        // Capacity matches the input size; each element goes through toEntity, so a null element
        // stays null in the output.
        List<TBCodeDetails> list = new ArrayList<TBCodeDetails>( dtoList.size() );
        for (TBCodeDetailsDTO tBCodeDetailsDTO : dtoList) {
            list.add(toEntity(tBCodeDetailsDTO) );
        }

        return list;
    }

    @Override
    public List<TBCodeDetailsDTO> toDto(List<TBCodeDetails> entityList) {
        if (entityList == null) {
            return null;
        }

        // The output has the input's order and size, with one toDto call per element.
        List<TBCodeDetailsDTO> list = new ArrayList<TBCodeDetailsDTO>(entityList.size() );
        for (TBCodeDetails tBCodeDetails : entityList) {
            list.add(toDto(tBCodeDetails));
        }

        return list;
    }

    @Override
    public TBCodeDetailsDTO toDto(TBCodeDetails tBCodeDetails) {
        if (tBCodeDetails == null) {
            return null;
        }

        TBCodeDetailsDTO tBCodeDetailsDTO = new TBCodeDetailsDTO();

        // Each id is set only when its helper finds the whole chain present, so a missing user
        // leaves that DTO field at its default.
        Long deletedById = tBCodeDetailsDeletedById( tBCodeDetails );
        if ( deletedById != null ) {
            tBCodeDetailsDTO.setDeletedById( deletedById );
        }
        Long modifiedById = tBCodeDetailsModifiedById( tBCodeDetails );
        if ( modifiedById != null ) {
            tBCodeDetailsDTO.setModifiedById( modifiedById );
        }
        Long createdById = tBCodeDetailsCreatedById( tBCodeDetails );
        if ( createdById != null ) {
            tBCodeDetailsDTO.setCreatedById( createdById );
        }
        tBCodeDetailsDTO.setId( tBCodeDetails.getId() );
        tBCodeDetailsDTO.setCode( tBCodeDetails.getCode() );
        tBCodeDetailsDTO.setNumberScan( tBCodeDetails.getNumberScan() );
        tBCodeDetailsDTO.setStatus( tBCodeDetails.getStatus() );
        tBCodeDetailsDTO.setCreatedDate( tBCodeDetails.getCreatedDate() );
        tBCodeDetailsDTO.setModifiedDate( tBCodeDetails.getModifiedDate() );
        tBCodeDetailsDTO.setDeletedDate( tBCodeDetails.getDeletedDate() );

        return tBCodeDetailsDTO;
    }

    @Override
    public TBCodeDetails toEntity(TBCodeDetailsDTO tBCodeDetailsDTO) {
        if ( tBCodeDetailsDTO == null ) {
            return null;
        }

        TBCodeDetails tBCodeDetails = new TBCodeDetails();

        // The DTO keeps only user ids, so fromId turns each one back into a user reference;
        // TBDetailUserMapper decides what a null id produces.
        tBCodeDetails.setModifiedBy( tBDetailUserMapper.fromId( tBCodeDetailsDTO.getModifiedById() ) );
        tBCodeDetails.setCreatedBy( tBDetailUserMapper.fromId( tBCodeDetailsDTO.getCreatedById() ) );
        tBCodeDetails.setDeletedBy( tBDetailUserMapper.fromId( tBCodeDetailsDTO.getDeletedById() ) );
        tBCodeDetails.setId( tBCodeDetailsDTO.getId() );
        tBCodeDetails.setCode( tBCodeDetailsDTO.getCode() );
        tBCodeDetails.setNumberScan( tBCodeDetailsDTO.getNumberScan() );
        tBCodeDetails.setStatus( tBCodeDetailsDTO.getStatus() );
        tBCodeDetails.setCreatedDate( tBCodeDetailsDTO.getCreatedDate() );
        tBCodeDetails.setModifiedDate( tBCodeDetailsDTO.getModifiedDate() );
        tBCodeDetails.setDeletedDate( tBCodeDetailsDTO.getDeletedDate() );

        return tBCodeDetails;
    }

    @Override
    public TBCodeDetails toEntity(TBCodeDetailsCreationDTO tBCodeDetailsCreationDTO) {
        if ( tBCodeDetailsCreationDTO == null ) {
            return null;
        }

        TBCodeDetails tBCodeDetails = new TBCodeDetails();

        tBCodeDetails.setModifiedBy( tBDetailUserMapper.fromId( tBCodeDetailsCreationDTO.getModifiedById() ) );
        tBCodeDetails.setTbCode( tBCodeDTOToTBCode( tBCodeDetailsCreationDTO.getTbCode() ) );
        tBCodeDetails.setCreatedBy( tBDetailUserMapper.fromId( tBCodeDetailsCreationDTO.getCreatedById() ) );
        tBCodeDetails.setDeletedBy( tBDetailUserMapper.fromId( tBCodeDetailsCreationDTO.getDeletedById() ) );
        tBCodeDetails.setId( tBCodeDetailsCreationDTO.getId() );
        tBCodeDetails.setCode( tBCodeDetailsCreationDTO.getCode() );
        tBCodeDetails.setNumberScan( tBCodeDetailsCreationDTO.getNumberScan() );
        tBCodeDetails.setStatus( tBCodeDetailsCreationDTO.getStatus() );
        tBCodeDetails.setCreatedDate( tBCodeDetailsCreationDTO.getCreatedDate() );
        tBCodeDetails.setModifiedDate( tBCodeDetailsCreationDTO.getModifiedDate() );
        tBCodeDetails.setDeletedDate( tBCodeDetailsCreationDTO.getDeletedDate() );

        return tBCodeDetails;
    }

    /**
     * Returns null if the details, its deletedBy user or that user's id is missing, so toDto never
     * dereferences null; the next two helpers do the same for modifiedBy and createdBy.
     */
    private Long tBCodeDetailsDeletedById(TBCodeDetails tBCodeDetails) {
        if ( tBCodeDetails == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBCodeDetails.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBCodeDetailsModifiedById(TBCodeDetails tBCodeDetails) {
        if ( tBCodeDetails == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBCodeDetails.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBCodeDetailsCreatedById(TBCodeDetails tBCodeDetails) {
        if ( tBCodeDetails == null ) {
            return null;
        }
        TBDetailUser createdBy = tBCodeDetails.getCreatedBy();
        if ( createdBy == null ) {
            return null;
        }
        Long id = createdBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Converts each DTO with this class's toEntity, so user ids inside nested details are resolved
     * the same way as at top level.
     */
    protected Set<TBCodeDetails> tBCodeDetailsDTOSetToTBCodeDetailsSet(Set<TBCodeDetailsDTO> set) {
        if ( set == null ) {
            return null;
        }

        // Sized to hold every element without rehashing at HashSet's default 0.75 load factor,
        // with 16 as the floor. For example, 30 elements give 30 / 0.75 + 1 = 41, while 5 give 7,
        // which is raised to 16.
        Set<TBCodeDetails> set1 = new HashSet<TBCodeDetails>( Math.max( (int) ( set.size() / .75f ) + 1, 16 ) );
        for ( TBCodeDetailsDTO tBCodeDetailsDTO : set ) {
            set1.add( toEntity( tBCodeDetailsDTO ) );
        }

        return set1;
    }

    protected Set<TBDetailUser> tBDetailUserDTOSetToTBDetailUserSet(Set<TBDetailUserDTO> set) {
        if ( set == null ) {
            return null;
        }

        Set<TBDetailUser> set1 = new HashSet<TBDetailUser>( Math.max( (int) ( set.size() / .75f ) + 1, 16 ) );
        for ( TBDetailUserDTO tBDetailUserDTO : set ) {
            // Whole user DTOs, not ids, are converted here by the user mapper's toEntity.
            set1.add( tBDetailUserMapper.toEntity( tBDetailUserDTO ) );
        }

        return set1;
    }

    /**
     * Copies every crop field directly and converts the crop's users set; a null crop DTO yields
     * null, which leaves the code without a crop.
     */
    protected TBCrop tBCropDTOToTBCrop(TBCropDTO tBCropDTO) {
        if ( tBCropDTO == null ) {
            return null;
        }

        TBCrop tBCrop = new TBCrop();

        tBCrop.setId( tBCropDTO.getId() );
        tBCrop.setQrCode( tBCropDTO.getQrCode() );
        tBCrop.setCode( tBCropDTO.getCode() );
        tBCrop.setAreaM2( tBCropDTO.getAreaM2() );
        tBCrop.setStartDate( tBCropDTO.getStartDate() );
        tBCrop.setEndDate( tBCropDTO.getEndDate() );
        tBCrop.setStatus( tBCropDTO.getStatus() );
        tBCrop.setDescription( tBCropDTO.getDescription() );
        tBCrop.setAgeDayStartAt( tBCropDTO.getAgeDayStartAt() );
        tBCrop.setCreatedDate( tBCropDTO.getCreatedDate() );
        tBCrop.setModifiedDate( tBCropDTO.getModifiedDate() );
        tBCrop.setDeletedDate( tBCropDTO.getDeletedDate() );
        // A null users set stays null rather than becoming empty.
        tBCrop.setTbDetailUsers( tBDetailUserDTOSetToTBDetailUserSet( tBCropDTO.getTbDetailUsers() ) );

        return tBCrop;
    }

    /**
     * Rebuilds a code from its DTO for the creation path. Nested details go through the plain
     * toEntity, which does not touch tbCode, so the conversion stops at one level instead of
     * recursing.
     */
    protected TBCode tBCodeDTOToTBCode(TBCodeDTO tBCodeDTO) {
        if ( tBCodeDTO == null ) {
            return null;
        }

        TBCode tBCode = new TBCode();

        tBCode.setId( tBCodeDTO.getId() );
        tBCode.setCode( tBCodeDTO.getCode() );
        tBCode.setQuantity( tBCodeDTO.getQuantity() );
        tBCode.setDescription( tBCodeDTO.getDescription() );
        tBCode.setPathImage( tBCodeDTO.getPathImage() );
        tBCode.setStatus( tBCodeDTO.getStatus() );
        tBCode.setCreatedDate( tBCodeDTO.getCreatedDate() );
        tBCode.setExpiredDate( tBCodeDTO.getExpiredDate() );
        tBCode.setModifiedDate( tBCodeDTO.getModifiedDate() );
        tBCode.setTbCodeDetails( tBCodeDetailsDTOSetToTBCodeDetailsSet( tBCodeDTO.getTbCodeDetails() ) );
        tBCode.setDeletedDate( tBCodeDTO.getDeletedDate() );
        tBCode.setTbCrop( tBCropDTOToTBCrop( tBCodeDTO.getTbCrop() ) );

        return tBCode;
    }
}
