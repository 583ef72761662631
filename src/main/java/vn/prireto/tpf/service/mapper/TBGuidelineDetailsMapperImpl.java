/*
 * Converts guideline-detail rows between the TBGuidelineDetails entity and TBGuidelineDetailsDTO,
 * one at a time or as lists. Going to the DTO, the linked guideline and period are flattened to
 * their ids, along with the period's name and the customer id reached through the guideline. Going
 * back, only those two ids are read, and each is turned into a linked entity by the injected
 * guideline and period mappers. The list methods hand each element to the single-object methods,
 * so every null and field rule lives there.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBGuideline;
import vn.prireto.tpf.domain.TBGuidelineDetails;
import vn.prireto.tpf.domain.TBGuidelinePeriod;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsDTO;

@Component
public class TBGuidelineDetailsMapperImpl implements TBGuidelineDetailsMapper {

    /**
     * Turns tbGuidelineId into a TBGuideline holding only that id; its fromId returns null for a
     * null id, which leaves the entity's guideline link null.
     */
    @Autowired
    private TBGuidelineMapper tBGuidelineMapper;

    /**
     * Plays the same role for tbGuidelinePeriodId, and a null id likewise gives a null period.
     */
    @Autowired
    private TBGuidelinePeriodMapper tBGuidelinePeriodMapper;

    @Override
    public List<TBGuidelineDetails> toEntity(List<TBGuidelineDetailsDTO> dtoList) {
        // A null list maps to null rather than to an empty list, while an empty list maps to a new
        // empty list.
        if ( dtoList == null ) {
            return null;
        }

        // The list is sized to the input, so it never has to grow while being filled.
        List<TBGuidelineDetails> list = new ArrayList<TBGuidelineDetails>( dtoList.size() );
        for ( TBGuidelineDetailsDTO tBGuidelineDetailsDTO : dtoList ) {
            // Order and size are kept, and a null element becomes a null entry because the
            // single-object toEntity returns null for it.
            list.add( toEntity( tBGuidelineDetailsDTO ) );
        }

        return list;
    }

    @Override
    public List<TBGuidelineDetailsDTO> toDto(List<TBGuidelineDetails> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBGuidelineDetailsDTO> list = new ArrayList<TBGuidelineDetailsDTO>( entityList.size() );
        for ( TBGuidelineDetails tBGuidelineDetails : entityList ) {
            list.add( toDto( tBGuidelineDetails ) );
        }

        return list;
    }

    @Override
    public TBGuidelineDetailsDTO toDto(TBGuidelineDetails tBGuidelineDetails) {
        if ( tBGuidelineDetails == null ) {
            return null;
        }

        TBGuidelineDetailsDTO tBGuidelineDetailsDTO = new TBGuidelineDetailsDTO();

        // Each nested value is copied only when every link in its chain exists, so a missing
        // period or guideline leaves that DTO field at its constructor value instead of throwing.
        String tbGuidelinePeriodName = tBGuidelineDetailsTbGuidelinePeriodName( tBGuidelineDetails );
        if ( tbGuidelinePeriodName != null ) {
            tBGuidelineDetailsDTO.setTbGuidelinePeriodName( tbGuidelinePeriodName );
        }
        // The customer id is two hops away, through the guideline's customer; for example, a
        // detail whose guideline has customer 7 gets tbCustomerId 7, and one whose guideline has
        // no customer leaves it unset.
        Long id = tBGuidelineDetailsTbGuidelineTbCustomerId( tBGuidelineDetails );
        if ( id != null ) {
            tBGuidelineDetailsDTO.setTbCustomerId( id );
        }
        Long id1 = tBGuidelineDetailsTbGuidelineId( tBGuidelineDetails );
        if ( id1 != null ) {
            tBGuidelineDetailsDTO.setTbGuidelineId( id1 );
        }
        Long id2 = tBGuidelineDetailsTbGuidelinePeriodId( tBGuidelineDetails );
        if ( id2 != null ) {
            tBGuidelineDetailsDTO.setTbGuidelinePeriodId( id2 );
        }
        // Plain fields are copied as they are, nulls included.
        tBGuidelineDetailsDTO.setId( tBGuidelineDetails.getId() );
        tBGuidelineDetailsDTO.setAgeDayStart( tBGuidelineDetails.getAgeDayStart() );
        tBGuidelineDetailsDTO.setAgeDayEnd( tBGuidelineDetails.getAgeDayEnd() );

        return tBGuidelineDetailsDTO;
    }

    @Override
    public TBGuidelineDetails toEntity(TBGuidelineDetailsDTO tBGuidelineDetailsDTO) {
        if ( tBGuidelineDetailsDTO == null ) {
            return null;
        }

        TBGuidelineDetails tBGuidelineDetails = new TBGuidelineDetails();

        // Only the two ids make the trip back; tbGuidelinePeriodName and tbCustomerId in the DTO
        // are not read, so the entity's guideline and period carry nothing but their ids.
        tBGuidelineDetails.setTbGuideline( tBGuidelineMapper.fromId( tBGuidelineDetailsDTO.getTbGuidelineId() ) );
        tBGuidelineDetails.setTbGuidelinePeriod( tBGuidelinePeriodMapper.fromId( tBGuidelineDetailsDTO.getTbGuidelinePeriodId() ) );
        tBGuidelineDetails.setId( tBGuidelineDetailsDTO.getId() );
        tBGuidelineDetails.setAgeDayStart( tBGuidelineDetailsDTO.getAgeDayStart() );
        tBGuidelineDetails.setAgeDayEnd( tBGuidelineDetailsDTO.getAgeDayEnd() );

        return tBGuidelineDetails;
    }

    /**
     * Walks from the detail to its period's name, returning null at the first missing link.
     */
    private String tBGuidelineDetailsTbGuidelinePeriodName(TBGuidelineDetails tBGuidelineDetails) {
        if ( tBGuidelineDetails == null ) {
            return null;
        }
        TBGuidelinePeriod tbGuidelinePeriod = tBGuidelineDetails.getTbGuidelinePeriod();
        if ( tbGuidelinePeriod == null ) {
            return null;
        }
        String name = tbGuidelinePeriod.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Walks from the detail to its guideline, then to the customer, then to the id, stopping with
     * null at any missing step.
     */
    private Long tBGuidelineDetailsTbGuidelineTbCustomerId(TBGuidelineDetails tBGuidelineDetails) {
        if ( tBGuidelineDetails == null ) {
            return null;
        }
        TBGuideline tbGuideline = tBGuidelineDetails.getTbGuideline();
        if ( tbGuideline == null ) {
            return null;
        }
        TBCustomer tbCustomer = tbGuideline.getTbCustomer();
        if ( tbCustomer == null ) {
            return null;
        }
        Long id = tbCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBGuidelineDetailsTbGuidelineId(TBGuidelineDetails tBGuidelineDetails) {
        if ( tBGuidelineDetails == null ) {
            return null;
        }
        TBGuideline tbGuideline = tBGuidelineDetails.getTbGuideline();
        if ( tbGuideline == null ) {
            return null;
        }
        Long id = tbGuideline.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the period's id, or null when the detail has no period.
     */
    private Long tBGuidelineDetailsTbGuidelinePeriodId(TBGuidelineDetails tBGuidelineDetails) {
        if ( tBGuidelineDetails == null ) {
            return null;
        }
        TBGuidelinePeriod tbGuidelinePeriod = tBGuidelineDetails.getTbGuidelinePeriod();
        if ( tbGuidelinePeriod == null ) {
            return null;
        }
        Long id = tbGuidelinePeriod.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
