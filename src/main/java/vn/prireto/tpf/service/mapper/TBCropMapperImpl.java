/*
 * Converts crop records between the persistence entity and the transfer object, one at a time or
 * as lists, and is registered as a Spring component. Going to the DTO, each linked object is
 * flattened into ids and names by null-checking path helpers. The directly linked entity supplies
 * the net house values, and that entity's own parent supplies the area values. Going back, each id
 * becomes a stub object through the injected mappers' fromId methods. The detail-user set is
 * converted element by element through the detail-user mapper in both directions, so the injected
 * mappers must be wired before any conversion runs.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.domain.TBCropType;
import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBGuideline;
import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;

@Component
public class TBCropMapperImpl implements TBCropMapper {

    /**
     * Used only in toEntity, to turn the supplies id back into an object; toDto reads the supplies
     * fields itself.
     */
    @Autowired
    private TBSuppliesMapper tBSuppliesMapper;
    @Autowired
    private TBGuidelineMapper tBGuidelineMapper;
    @Autowired
    private TBEntityMapper tBEntityMapper;
    /**
     * Serves the created-by, modified-by and deleted-by references, and every element of the
     * detail-user set in both directions.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;
    /**
     * Its fromId, as declared in the crop-type mapper interface, returns null for a null id and
     * otherwise a new crop type holding only that id.
     */
    @Autowired
    private TBCropTypeMapper tBCropTypeMapper;

    /**
     * Null in gives null out, and an empty list gives an empty list. Otherwise each element goes
     * through the single-item toEntity in order, so the output has the same size and order, and a
     * null element becomes a null entry.
     */
    @Override
    public List<TBCrop> toEntity(List<TBCropDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBCrop> list = new ArrayList<TBCrop>( dtoList.size() );
        for ( TBCropDTO tBCropDTO : dtoList ) {
            list.add( toEntity( tBCropDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the list toEntity: null stays null, and each element is mapped by the single-item
     * toDto in order, with null elements becoming null entries.
     */
    @Override
    public List<TBCropDTO> toDto(List<TBCrop> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBCropDTO> list = new ArrayList<TBCropDTO>( entityList.size() );
        for ( TBCrop tBCrop : entityList ) {
            list.add( toDto( tBCrop ) );
        }

        return list;
    }

    /**
     * Derived values come first, through path helpers that return null when any link on their path
     * is missing. A null result skips the setter, so that DTO property keeps whatever a new DTO
     * starts with. Plain fields are then copied as they are, nulls included.
     */
    @Override
    public TBCropDTO toDto(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }

        TBCropDTO tBCropDTO = new TBCropDTO();

        // Area is read two links deep, from the parent of the crop's linked entity. For a crop
        // linked to entity 7 whose parent is entity 3 named "North", area is "North", areaId is 3
        // and netHouseId is 7.
        String area = tBCropTbEntityTbEntityName( tBCrop );
        if ( area != null ) {
            tBCropDTO.setArea( area );
        }
        Integer guidelineDuration = tBCropTbGuidelineDuration( tBCrop );
        if ( guidelineDuration != null ) {
            tBCropDTO.setGuidelineDuration( guidelineDuration );
        }
        // Net house name and id come from the directly linked entity, not from its parent.
        String netHouseName = tBCropTbEntityName( tBCrop );
        if ( netHouseName != null ) {
            tBCropDTO.setNetHouseName( netHouseName );
        }
        Long areaId = tBCropTbEntityTbEntityId( tBCrop );
        if ( areaId != null ) {
            tBCropDTO.setAreaId( areaId );
        }
        Long modifiedById = tBCropModifiedById( tBCrop );
        if ( modifiedById != null ) {
            tBCropDTO.setModifiedById( modifiedById );
        }
        Long tbSuppliesId = tBCropTbSuppliesId( tBCrop );
        if ( tbSuppliesId != null ) {
            tBCropDTO.setTbSuppliesId( tbSuppliesId );
        }
        Long netHouseId = tBCropTbEntityId( tBCrop );
        if ( netHouseId != null ) {
            tBCropDTO.setNetHouseId( netHouseId );
        }
        Long deletedById = tBCropDeletedById( tBCrop );
        if ( deletedById != null ) {
            tBCropDTO.setDeletedById( deletedById );
        }
        // The customer id is read off the linked entity, so a crop with no linked entity gets no
        // customer id.
        Long tbCustomerId = tBCropTbEntityTbCustomerId( tBCrop );
        if ( tbCustomerId != null ) {
            tBCropDTO.setTbCustomerId( tbCustomerId );
        }
        Long tbGuidelineId = tBCropTbGuidelineId( tBCrop );
        if ( tbGuidelineId != null ) {
            tBCropDTO.setTbGuidelineId( tbGuidelineId );
        }
        String suppliesName = tBCropTbSuppliesName( tBCrop );
        if ( suppliesName != null ) {
            tBCropDTO.setSuppliesName( suppliesName );
        }
        Long tbCropTypeId = tBCropTbCropTypeId( tBCrop );
        if ( tbCropTypeId != null ) {
            tBCropDTO.setTbCropTypeId( tbCropTypeId );
        }
        Long createdById = tBCropCreatedById( tBCrop );
        if ( createdById != null ) {
            tBCropDTO.setCreatedById( createdById );
        }
        // From here on values are copied without null checks, so nulls on the entity are carried
        // over as nulls.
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
        // The detail-user set is rebuilt as a new set by the helper below rather than shared with
        // the entity.
        tBCropDTO.setTbDetailUsers( tBDetailUserSetToTBDetailUserDTOSet( tBCrop.getTbDetailUsers() ) );

        return tBCropDTO;
    }

    /**
     * Each reference is rebuilt from its id alone through fromId, so linked objects carry only an
     * id. The DTO's names, area, area id, guideline duration and customer id are not read here, so
     * after a round trip the net house is the only linked entity left.
     */
    @Override
    public TBCrop toEntity(TBCropDTO tBCropDTO) {
        if ( tBCropDTO == null ) {
            return null;
        }

        TBCrop tBCrop = new TBCrop();

        // Every reference setter runs even when its id is null; with the crop-type mapper's
        // fromId, a null id gives a null reference and so clears that link.
        tBCrop.setTbCropType( tBCropTypeMapper.fromId( tBCropDTO.getTbCropTypeId() ) );
        tBCrop.setTbGuideline( tBGuidelineMapper.fromId( tBCropDTO.getTbGuidelineId() ) );
        tBCrop.setCreatedBy( tBDetailUserMapper.fromId( tBCropDTO.getCreatedById() ) );
        tBCrop.setModifiedBy( tBDetailUserMapper.fromId( tBCropDTO.getModifiedById() ) );
        tBCrop.setTbSupplies( tBSuppliesMapper.fromId( tBCropDTO.getTbSuppliesId() ) );
        // The linked entity is rebuilt from netHouseId, which matches how toDto fills netHouseId;
        // areaId is not used to rebuild the parent.
        tBCrop.setTbEntity( tBEntityMapper.fromId( tBCropDTO.getNetHouseId() ) );
        tBCrop.setDeletedBy( tBDetailUserMapper.fromId( tBCropDTO.getDeletedById() ) );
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
        // Left null when the DTO holds no set; otherwise a new set is built through the
        // detail-user mapper.
        tBCrop.setTbDetailUsers( tBDetailUserDTOSetToTBDetailUserSet( tBCropDTO.getTbDetailUsers() ) );

        return tBCrop;
    }

    /**
     * Walks from the crop to the linked entity, then to its parent, then to the name. It returns
     * null at the first missing step, so a partly filled object graph never causes a null
     * dereference.
     */
    private String tBCropTbEntityTbEntityName(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBEntity tbEntity = tBCrop.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        TBEntity tbEntity1 = tbEntity.getTbEntity();
        if ( tbEntity1 == null ) {
            return null;
        }
        String name = tbEntity1.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Returns null when the crop has no guideline or the duration is unset.
     */
    private Integer tBCropTbGuidelineDuration(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBGuideline tbGuideline = tBCrop.getTbGuideline();
        if ( tbGuideline == null ) {
            return null;
        }
        Integer duration = tbGuideline.getDuration();
        if ( duration == null ) {
            return null;
        }
        return duration;
    }

    private String tBCropTbEntityName(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBEntity tbEntity = tBCrop.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        String name = tbEntity.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Same two-level walk as the area-name helper, but it ends at the parent's id instead of its
     * name.
     */
    private Long tBCropTbEntityTbEntityId(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBEntity tbEntity = tBCrop.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        TBEntity tbEntity1 = tbEntity.getTbEntity();
        if ( tbEntity1 == null ) {
            return null;
        }
        Long id = tbEntity1.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * This helper and the one-level id helpers below share one pattern: follow a single reference,
     * then read its id, returning null if either is absent.
     */
    private Long tBCropModifiedById(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBCrop.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBCropTbSuppliesId(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBSupplies tbSupplies = tBCrop.getTbSupplies();
        if ( tbSupplies == null ) {
            return null;
        }
        Long id = tbSupplies.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBCropTbEntityId(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBEntity tbEntity = tBCrop.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        Long id = tbEntity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBCropDeletedById(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBCrop.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * The path runs from the crop to the linked entity, then to its customer, then to the id.
     */
    private Long tBCropTbEntityTbCustomerId(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBEntity tbEntity = tBCrop.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        TBCustomer tbCustomer = tbEntity.getTbCustomer();
        if ( tbCustomer == null ) {
            return null;
        }
        Long id = tbCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBCropTbGuidelineId(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBGuideline tbGuideline = tBCrop.getTbGuideline();
        if ( tbGuideline == null ) {
            return null;
        }
        Long id = tbGuideline.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private String tBCropTbSuppliesName(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBSupplies tbSupplies = tBCrop.getTbSupplies();
        if ( tbSupplies == null ) {
            return null;
        }
        String name = tbSupplies.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    private Long tBCropTbCropTypeId(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBCropType tbCropType = tBCrop.getTbCropType();
        if ( tbCropType == null ) {
            return null;
        }
        Long id = tbCropType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBCropCreatedById(TBCrop tBCrop) {
        if ( tBCrop == null ) {
            return null;
        }
        TBDetailUser createdBy = tBCrop.getCreatedBy();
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
     * Returns null for a null set. Capacity is the size divided by the 0.75 default load factor,
     * plus one, and at least 16, so filling the set needs no rehash. For example, 30 users give
     * 30/0.75 = 40, plus one makes 41; 5 users give 7, which is raised to 16. Elements that map to
     * equal DTOs merge, so the result can be smaller than the input.
     */
    protected Set<TBDetailUserDTO> tBDetailUserSetToTBDetailUserDTOSet(Set<TBDetailUser> set) {
        if ( set == null ) {
            return null;
        }

        Set<TBDetailUserDTO> set1 = new HashSet<TBDetailUserDTO>( Math.max( (int) ( set.size() / .75f ) + 1, 16 ) );
        for ( TBDetailUser tBDetailUser : set ) {
            set1.add( tBDetailUserMapper.toDto( tBDetailUser ) );
        }

        return set1;
    }

    /**
     * Inverse of the helper above, with the same null handling and capacity rule; each DTO is
     * converted through the detail-user mapper's toEntity.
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
}
