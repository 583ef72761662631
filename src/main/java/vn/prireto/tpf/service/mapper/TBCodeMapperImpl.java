/*
 * Converts TBCode entities to TBCodeDTO objects and back, one at a time or as lists, and carries
 * the code's crop and its set of code details along as new nested objects. On the DTO side, the
 * created, modified and deleted user links are plain ids. toDto reads each id through a null-safe
 * helper, and toEntity turns each id back into a user object through the injected
 * TBDetailUserMapper. That mapper is also used for the crop's detail users, and toEntity calls it
 * on every call, so it must be wired in before use.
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
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;

@Component
public class TBCodeMapperImpl implements TBCodeMapper {

    /**
     * Set by Spring field injection; both directions of the user and detail-user conversion go
     * through it.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    /**
     * Maps each DTO in order through the single-item toEntity, so the result keeps the input's
     * size and order. A null element becomes a null entry, an empty list gives an empty list, and
     * a null list returns null rather than an empty list. The ArrayList is presized to the input
     * so it does not grow while filling.
     */
    @Override
    public List<TBCode> toEntity(List<TBCodeDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBCode> list = new ArrayList<TBCode>( dtoList.size() );
        for ( TBCodeDTO tBCodeDTO : dtoList ) {
            list.add( toEntity( tBCodeDTO ) );
        }

        return list;
    }

    /**
     * Same contract as the list toEntity in the other direction: order and size kept, null
     * elements map to null, null list returns null.
     */
    @Override
    public List<TBCodeDTO> toDto(List<TBCode> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBCodeDTO> list = new ArrayList<TBCodeDTO>( entityList.size() );
        for ( TBCode tBCode : entityList ) {
            list.add( toDto( tBCode ) );
        }

        return list;
    }

    /**
     * Copies scalar fields one to one and replaces each user reference with its id; the crop and
     * the code-details set are converted into new DTO objects rather than shared with the entity.
     */
    @Override
    public TBCodeDTO toDto(TBCode tbCode) {
        if ( tbCode == null ) {
            return null;
        }

        TBCodeDTO tBCodeDTO = new TBCodeDTO();

        // Each id setter runs only when the helper finds a non-null id, so a missing user, or a
        // user without an id, leaves that DTO field as a new TBCodeDTO holds it.
        Long id = tbCodeDeletedById( tbCode );
        if ( id != null ) {
            tBCodeDTO.setDeletedById( id );
        }
        Long id1 = tbCodeModifiedById( tbCode );
        if ( id1 != null ) {
            tBCodeDTO.setModifiedById( id1 );
        }
        Long id2 = tbCodeCreatedById( tbCode );
        if ( id2 != null ) {
            tBCodeDTO.setCreatedById( id2 );
        }
        tBCodeDTO.setId( tbCode.getId() );
        tBCodeDTO.setCode( tbCode.getCode() );
        tBCodeDTO.setQuantity( tbCode.getQuantity() );
        tBCodeDTO.setDescription( tbCode.getDescription() );
        tBCodeDTO.setPathImage( tbCode.getPathImage() );
        tBCodeDTO.setStatus( tbCode.getStatus() );
        tBCodeDTO.setExpiredDate( tbCode.getExpiredDate() );
        tBCodeDTO.setCreatedDate( tbCode.getCreatedDate() );
        tBCodeDTO.setModifiedDate( tbCode.getModifiedDate() );
        tBCodeDTO.setDeletedDate( tbCode.getDeletedDate() );
        // The crop goes through a local helper that copies only its listed fields and detail
        // users, not through TBCropMapper, so the flattened ids and names that mapper fills stay
        // unset here.
        tBCodeDTO.setTbCrop( tBCropToTBCropDTO( tbCode.getTbCrop() ) );
        tBCodeDTO.setTbCodeDetails( tBCodeDetailsSetToTBCodeDetailsDTOSet( tbCode.getTbCodeDetails() ) );

        return tBCodeDTO;
    }

    /**
     * Builds a new TBCode from the DTO. The crop and code details become new entity objects, and
     * the three user ids become user objects via TBDetailUserMapper.fromId, which is called even
     * when an id is null.
     */
    @Override
    public TBCode toEntity(TBCodeDTO tBCodeDTO) {
        if ( tBCodeDTO == null ) {
            return null;
        }

        TBCode tBCode = new TBCode();

        tBCode.setTbCrop( tBCropDTOToTBCrop( tBCodeDTO.getTbCrop() ) );
        tBCode.setModifiedBy( tBDetailUserMapper.fromId( tBCodeDTO.getModifiedById() ) );
        tBCode.setCreatedBy( tBDetailUserMapper.fromId( tBCodeDTO.getCreatedById() ) );
        tBCode.setDeletedBy( tBDetailUserMapper.fromId( tBCodeDTO.getDeletedById() ) );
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

        return tBCode;
    }

    /**
     * Walks from tBCode to deletedBy to its id, returning null at the first missing step so toDto
     * never dereferences a null user; the two helpers below do the same for modifiedBy and
     * createdBy.
     */
    private Long tbCodeDeletedById(TBCode tBCode) {
        if ( tBCode == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBCode.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tbCodeModifiedById(TBCode tBCode) {
        if ( tBCode == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBCode.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tbCodeCreatedById(TBCode tBCode) {
        if ( tBCode == null ) {
            return null;
        }
        TBDetailUser createdBy = tBCode.getCreatedBy();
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
     * Converts each detail user through the injected mapper into a new HashSet; if two produced
     * DTOs compare equal, the set keeps one, so the result can be smaller than the input.
     */
    protected Set<TBDetailUserDTO> tBDetailUserSetToTBDetailUserDTOSet(Set<TBDetailUser> set) {
        if ( set == null ) {
            return null;
        }

        // Capacity is the input size divided by HashSet's default 0.75 load factor, plus one, with
        // a floor of 16, so adding every element never forces a resize. For example, 30 users give
        // 30 / 0.75 = 40, plus 1 = 41; an empty set gives 1, raised to 16. The other set
        // conversions below use the same formula.
        Set<TBDetailUserDTO> set1 = new HashSet<TBDetailUserDTO>( Math.max( (int) ( set.size() / .75f ) + 1, 16 ) );
        for ( TBDetailUser tBDetailUser : set ) {
            set1.add( tBDetailUserMapper.toDto( tBDetailUser ) );
        }

        return set1;
    }

    /**
     * Copies only the crop fields listed below plus its detail users; any other TBCropDTO field
     * stays as a new DTO holds it.
     */
    protected TBCropDTO tBCropToTBCropDTO(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }

        TBCropDTO tBCropDTO = new TBCropDTO();

        tBCropDTO.setId( tBCrop.getId() );
        tBCropDTO.setQrCode( tBCrop.getQrCode() );
        tBCropDTO.setCode( tBCrop.getCode() );
        tBCropDTO.setAreaM2( tBCrop.getAreaM2() );
        tBCropDTO.setStartDate( tBCrop.getStartDate() );
        tBCropDTO.setEndDate( tBCrop.getEndDate() );
        tBCropDTO.setStatus( tBCrop.getStatus() );
        tBCropDTO.setDescription( tBCrop.getDescription() );
        tBCropDTO.setAgeDayStartAt( tBCrop.getAgeDayStartAt() );
        tBCropDTO.setCreatedDate( tBCrop.getCreatedDate() );
        tBCropDTO.setModifiedDate( tBCrop.getModifiedDate() );
        tBCropDTO.setDeletedDate( tBCrop.getDeletedDate() );
        tBCropDTO.setTbDetailUsers( tBDetailUserSetToTBDetailUserDTOSet( tBCrop.getTbDetailUsers() ) );

        return tBCropDTO;
    }

    protected TBCodeDetailsDTO tBCodeDetailsToTBCodeDetailsDTO(TBCodeDetails tBCodeDetails) {
        if ( tBCodeDetails == null ) {
            return null;
        }

        TBCodeDetailsDTO tBCodeDetailsDTO = new TBCodeDetailsDTO();

        tBCodeDetailsDTO.setId( tBCodeDetails.getId() );
        tBCodeDetailsDTO.setCode( tBCodeDetails.getCode() );
        tBCodeDetailsDTO.setNumberScan( tBCodeDetails.getNumberScan() );
        tBCodeDetailsDTO.setStatus( tBCodeDetails.getStatus() );
        tBCodeDetailsDTO.setCreatedDate( tBCodeDetails.getCreatedDate() );
        tBCodeDetailsDTO.setModifiedDate( tBCodeDetails.getModifiedDate() );
        tBCodeDetailsDTO.setDeletedDate( tBCodeDetails.getDeletedDate() );

        return tBCodeDetailsDTO;
    }

    /**
     * Converts each code detail with the helper above; null gives null, empty gives empty, and
     * details whose DTOs compare equal collapse into one entry.
     */
    protected Set<TBCodeDetailsDTO> tBCodeDetailsSetToTBCodeDetailsDTOSet(Set<TBCodeDetails> set) {
        if ( set == null ) {
            return null;
        }

        Set<TBCodeDetailsDTO> set1 = new HashSet<TBCodeDetailsDTO>( Math.max( (int) ( set.size() / .75f ) + 1, 16 ) );
        for ( TBCodeDetails tBCodeDetails : set ) {
            set1.add( tBCodeDetailsToTBCodeDetailsDTO( tBCodeDetails ) );
        }

        return set1;
    }

    /**
     * Reverse of the detail-user set conversion, using TBDetailUserMapper.toEntity per element,
     * with the same null, empty and equal-element behaviour.
     */
    protected Set<TBDetailUser> tBDetailUserDTOSetToTBDetailUserSet(Set<TBDetailUserDTO> set) {
        if ( set == null ) {
            return null;
        }

        Set<TBDetailUser> set1 = new HashSet<TBDetailUser>( Math.max( (int) ( set.size() / .75f ) + 1, 16 ) );
        for ( TBDetailUserDTO tBDetailUserDTO : set ) {
            set1.add( tBDetailUserMapper.toEntity( tBDetailUserDTO ) );
        }

        return set1;
    }

    /**
     * Uses the same field list as tBCropToTBCropDTO, so a nested crop round-trips only those
     * fields.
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
        tBCrop.setTbDetailUsers( tBDetailUserDTOSetToTBDetailUserSet( tBCropDTO.getTbDetailUsers() ) );

        return tBCrop;
    }

    protected TBCodeDetails tBCodeDetailsDTOToTBCodeDetails(TBCodeDetailsDTO tBCodeDetailsDTO) {
        if ( tBCodeDetailsDTO == null ) {
            return null;
        }

        TBCodeDetails tBCodeDetails = new TBCodeDetails();

        tBCodeDetails.setId( tBCodeDetailsDTO.getId() );
        tBCodeDetails.setCode( tBCodeDetailsDTO.getCode() );
        tBCodeDetails.setNumberScan( tBCodeDetailsDTO.getNumberScan() );
        tBCodeDetails.setStatus( tBCodeDetailsDTO.getStatus() );
        tBCodeDetails.setCreatedDate( tBCodeDetailsDTO.getCreatedDate() );
        tBCodeDetails.setModifiedDate( tBCodeDetailsDTO.getModifiedDate() );
        tBCodeDetails.setDeletedDate( tBCodeDetailsDTO.getDeletedDate() );

        return tBCodeDetails;
    }

    /**
     * Converts each detail DTO with the helper above into a new entity set; a null set gives null.
     */
    protected Set<TBCodeDetails> tBCodeDetailsDTOSetToTBCodeDetailsSet(Set<TBCodeDetailsDTO> set) {
        if ( set == null ) {
            return null;
        }

        Set<TBCodeDetails> set1 = new HashSet<TBCodeDetails>( Math.max( (int) ( set.size() / .75f ) + 1, 16 ) );
        for ( TBCodeDetailsDTO tBCodeDetailsDTO : set ) {
            set1.add( tBCodeDetailsDTOToTBCodeDetails( tBCodeDetailsDTO ) );
        }

        return set1;
    }
}
