/*
 * Implements the guideline mapper as a Spring component. toDto copies the scalar fields, reduces
 * the four user and customer links to ids through null-safe helpers, and maps the supplies set
 * element by element with TBSuppliesMapper. toEntity goes the other way for the scalars and links,
 * building the links through the injected mappers' fromId methods and leaving tbSupplies unset.
 * The list methods delegate to the single-object methods and keep order.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBGuideline;
import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.service.dto.TBGuidelineDTO;
import vn.prireto.tpf.service.dto.TBSuppliesDTO;

@Component
public class TBGuidelineMapperImpl implements TBGuidelineMapper {

    /**
     * One user mapper serves all three audit links: createdById, modifiedById and deletedById.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    /**
     * Rebuilds the customer link from tbCustomerId.
     */
    @Autowired
    private TBCustomerMapper tBCustomerMapper;

    /**
     * Used only by the outbound supplies conversion.
     */
    @Autowired
    private TBSuppliesMapper tBSuppliesMapper;

    @Override
    public List<TBGuideline> toEntity(List<TBGuidelineDTO> dtoList) {
        // A null list maps to null, and an empty list maps to a new empty list.
        if ( dtoList == null ) {
            return null;
        }

        List<TBGuideline> list = new ArrayList<TBGuideline>( dtoList.size() );
        for ( TBGuidelineDTO tBGuidelineDTO : dtoList ) {
            list.add( toEntity( tBGuidelineDTO ) );
        }

        return list;
    }

    @Override
    public List<TBGuidelineDTO> toDto(List<TBGuideline> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBGuidelineDTO> list = new ArrayList<TBGuidelineDTO>( entityList.size() );
        for ( TBGuideline tBGuideline : entityList ) {
            list.add( toDto( tBGuideline ) );
        }

        return list;
    }

    @Override
    public TBGuidelineDTO toDto(TBGuideline tBGuideline) {
        if ( tBGuideline == null ) {
            return null;
        }

        TBGuidelineDTO tBGuidelineDTO = new TBGuidelineDTO();

        // Each link id is set only when both the link and its id exist; the four reads are
        // independent, so their order does not change the result.
        Long id = tBGuidelineDeletedById( tBGuideline );
        if ( id != null ) {
            tBGuidelineDTO.setDeletedById( id );
        }
        Long id1 = tBGuidelineTbCustomerId( tBGuideline );
        if ( id1 != null ) {
            tBGuidelineDTO.setTbCustomerId( id1 );
        }
        Long id2 = tBGuidelineModifiedById( tBGuideline );
        if ( id2 != null ) {
            tBGuidelineDTO.setModifiedById( id2 );
        }
        Long id3 = tBGuidelineCreatedById( tBGuideline );
        if ( id3 != null ) {
            tBGuidelineDTO.setCreatedById( id3 );
        }
        // Scalars, including the three dates, are copied as they are, nulls included.
        tBGuidelineDTO.setId( tBGuideline.getId() );
        tBGuidelineDTO.setDescription( tBGuideline.getDescription() );
        tBGuidelineDTO.setCreatedDate( tBGuideline.getCreatedDate() );
        tBGuidelineDTO.setModifiedDate( tBGuideline.getModifiedDate() );
        tBGuidelineDTO.setDeletedDate( tBGuideline.getDeletedDate() );
        tBGuidelineDTO.setCode( tBGuideline.getCode() );
        tBGuidelineDTO.setName( tBGuideline.getName() );
        tBGuidelineDTO.setDuration( tBGuideline.getDuration() );
        // Unlike the other links, supplies come across as full DTOs rather than ids, and a null
        // set stays null.
        tBGuidelineDTO.setTbSupplies( tBSuppliesSetToTBSuppliesDTOSet( tBGuideline.getTbSupplies() ) );

        return tBGuidelineDTO;
    }

    @Override
    public TBGuideline toEntity(TBGuidelineDTO tBGuidelineDTO) {
        if ( tBGuidelineDTO == null ) {
            return null;
        }

        TBGuideline tBGuideline = new TBGuideline();

        // Each link is rebuilt from its id alone; the result of a null id depends on the fromId of
        // each user and customer mapper.
        tBGuideline.setTbCustomer( tBCustomerMapper.fromId( tBGuidelineDTO.getTbCustomerId() ) );
        tBGuideline.setModifiedBy( tBDetailUserMapper.fromId( tBGuidelineDTO.getModifiedById() ) );
        tBGuideline.setCreatedBy( tBDetailUserMapper.fromId( tBGuidelineDTO.getCreatedById() ) );
        tBGuideline.setDeletedBy( tBDetailUserMapper.fromId( tBGuidelineDTO.getDeletedById() ) );
        // tbSupplies is never set here, so the new entity keeps whatever supplies its constructor
        // gives it.
        tBGuideline.setId( tBGuidelineDTO.getId() );
        tBGuideline.setDescription( tBGuidelineDTO.getDescription() );
        tBGuideline.setCreatedDate( tBGuidelineDTO.getCreatedDate() );
        tBGuideline.setModifiedDate( tBGuidelineDTO.getModifiedDate() );
        tBGuideline.setDeletedDate( tBGuidelineDTO.getDeletedDate() );
        tBGuideline.setDuration( tBGuidelineDTO.getDuration() );
        tBGuideline.setCode( tBGuidelineDTO.getCode() );
        tBGuideline.setName( tBGuidelineDTO.getName() );

        return tBGuideline;
    }

    /**
     * Returns the deleter's id, or null when the guideline, the deleter or its id is missing.
     */
    private Long tBGuidelineDeletedById(TBGuideline tBGuideline) {
        if ( tBGuideline == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBGuideline.getDeletedBy();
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
     * Returns the customer's id, or null at the first missing step.
     */
    private Long tBGuidelineTbCustomerId(TBGuideline tBGuideline) {
        if ( tBGuideline == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBGuideline.getTbCustomer();
        if ( tbCustomer == null ) {
            return null;
        }
        Long id = tbCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBGuidelineModifiedById(TBGuideline tBGuideline) {
        if ( tBGuideline == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBGuideline.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBGuidelineCreatedById(TBGuideline tBGuideline) {
        if ( tBGuideline == null ) {
            return null;
        }
        TBDetailUser createdBy = tBGuideline.getCreatedBy();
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
     * A null set maps to null; otherwise each supply is converted through TBSuppliesMapper.toDto.
     */
    protected Set<TBSuppliesDTO> tBSuppliesSetToTBSuppliesDTOSet(Set<TBSupplies> set) {
        if ( set == null ) {
            return null;
        }

        // The capacity is chosen so that, at the default load factor of 0.75, no rehash happens
        // while filling. For example, 30 supplies give 30 / 0.75 + 1 = 41, while 6 give 9, which
        // is raised to the floor of 16.
        Set<TBSuppliesDTO> set1 = new HashSet<TBSuppliesDTO>( Math.max( (int) ( set.size() / .75f ) + 1, 16 ) );
        for ( TBSupplies tBSupplies : set ) {
            // Because the result is a HashSet, DTOs that compare equal under TBSuppliesDTO's
            // equals collapse into a single entry.
            set1.add( tBSuppliesMapper.toDto( tBSupplies ) );
        }

        return set1;
    }
}
