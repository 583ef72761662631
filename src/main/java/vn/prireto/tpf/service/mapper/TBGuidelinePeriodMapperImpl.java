/*
 * Converts guideline periods between the TBGuidelinePeriod entity and TBGuidelinePeriodDTO, one at
 * a time or as lists. The list methods hand each element to the single-object methods. toDto
 * reduces the guideline relation to tbGuidelineId through a null-safe helper. toEntity turns that
 * id back into a guideline reference with the injected tBGuidelineMapper. Id, name and the
 * ageDayStart/ageDayEnd range are copied unchanged both ways.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBGuideline;
import vn.prireto.tpf.domain.TBGuidelinePeriod;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;

@Component
public class TBGuidelinePeriodMapperImpl implements TBGuidelinePeriodMapper {

    /**
     * Injected by Spring and used only by toEntity, to turn a guideline id back into a guideline
     * reference.
     */
    @Autowired
    private TBGuidelineMapper tBGuidelineMapper;

    @Override
    public List<TBGuidelinePeriod> toEntity(List<TBGuidelinePeriodDTO> dtoList) {
        // Null in gives null out and an empty list gives an empty list. A null element becomes a
        // null entry because toEntity(null) returns null, so the result keeps the input's size and
        // order.
        if ( dtoList == null ) {
            return null;
        }

        List<TBGuidelinePeriod> list = new ArrayList<TBGuidelinePeriod>( dtoList.size() );
        for ( TBGuidelinePeriodDTO tBGuidelinePeriodDTO : dtoList ) {
            list.add( toEntity( tBGuidelinePeriodDTO ) );
        }

        return list;
    }

    @Override
    public List<TBGuidelinePeriodDTO> toDto(List<TBGuidelinePeriod> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBGuidelinePeriodDTO> list = new ArrayList<TBGuidelinePeriodDTO>( entityList.size() );
        for ( TBGuidelinePeriod tBGuidelinePeriod : entityList ) {
            list.add( toDto( tBGuidelinePeriod ) );
        }

        return list;
    }

    @Override
    public TBGuidelinePeriodDTO toDto(TBGuidelinePeriod tBGuidelinePeriod) {
        if ( tBGuidelinePeriod == null ) {
            return null;
        }

        TBGuidelinePeriodDTO tBGuidelinePeriodDTO = new TBGuidelinePeriodDTO();

        // Read through the helper, so a period with no guideline, or a guideline with no id,
        // leaves tbGuidelineId unset instead of throwing.
        Long id = tBGuidelinePeriodTbGuidelineId( tBGuidelinePeriod );
        if ( id != null ) {
            tBGuidelinePeriodDTO.setTbGuidelineId( id );
        }
        tBGuidelinePeriodDTO.setId( tBGuidelinePeriod.getId() );
        tBGuidelinePeriodDTO.setName( tBGuidelinePeriod.getName() );
        tBGuidelinePeriodDTO.setAgeDayStart( tBGuidelinePeriod.getAgeDayStart() );
        tBGuidelinePeriodDTO.setAgeDayEnd( tBGuidelinePeriod.getAgeDayEnd() );

        return tBGuidelinePeriodDTO;
    }

    @Override
    public TBGuidelinePeriod toEntity(TBGuidelinePeriodDTO tBGuidelinePeriodDTO) {
        if ( tBGuidelinePeriodDTO == null ) {
            return null;
        }

        TBGuidelinePeriod tBGuidelinePeriod = new TBGuidelinePeriod();

        // The guideline is rebuilt from the DTO's id by tBGuidelineMapper.fromId, not copied from
        // an already loaded guideline.
        tBGuidelinePeriod.setTbGuideline( tBGuidelineMapper.fromId( tBGuidelinePeriodDTO.getTbGuidelineId() ) );
        tBGuidelinePeriod.setId( tBGuidelinePeriodDTO.getId() );
        tBGuidelinePeriod.setName( tBGuidelinePeriodDTO.getName() );
        tBGuidelinePeriod.setAgeDayStart( tBGuidelinePeriodDTO.getAgeDayStart() );
        tBGuidelinePeriod.setAgeDayEnd( tBGuidelinePeriodDTO.getAgeDayEnd() );

        return tBGuidelinePeriod;
    }

    /**
     * Returns null at the first missing link (a null period, a null guideline or a null id);
     * otherwise returns the guideline's id.
     */
    private Long tBGuidelinePeriodTbGuidelineId(TBGuidelinePeriod tBGuidelinePeriod) {
        if ( tBGuidelinePeriod == null ) {
            return null;
        }
        TBGuideline tbGuideline = tBGuidelinePeriod.getTbGuideline();
        if ( tbGuideline == null ) {
            return null;
        }
        Long id = tbGuideline.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
