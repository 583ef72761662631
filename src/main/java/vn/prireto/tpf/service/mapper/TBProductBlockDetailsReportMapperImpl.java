/*
 * Converts TBProductBlockDetailsReport entities to DTOs and back, one at a time or as lists, as a
 * Spring component. Going to the DTO, two private helpers reduce the crop and product block
 * details links to their ids, and the plain fields are copied across. Going back, each id is
 * passed to the injected mapper's fromId to set the link again. The list methods loop over the
 * single-item methods, so all null handling lives in those.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.domain.TBProductBlockDetails;
import vn.prireto.tpf.domain.TBProductBlockDetailsReport;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsReportDTO;

@Component
public class TBProductBlockDetailsReportMapperImpl implements TBProductBlockDetailsReportMapper {

    /**
     * Both injected mappers are used only by toEntity; toDto reads the ids straight off the linked
     * objects.
     */
    @Autowired
    private TBProductBlockDetailsMapper tBProductBlockDetailsMapper;
    @Autowired
    private TBCropMapper tBCropMapper;

    @Override
    public List<TBProductBlockDetailsReport> toEntity(List<TBProductBlockDetailsReportDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBProductBlockDetailsReport> list = new ArrayList<TBProductBlockDetailsReport>( dtoList.size() );
        for ( TBProductBlockDetailsReportDTO tBProductBlockDetailsReportDTO : dtoList ) {
            list.add( toEntity( tBProductBlockDetailsReportDTO ) );
        }

        return list;
    }

    @Override
    public List<TBProductBlockDetailsReportDTO> toDto(List<TBProductBlockDetailsReport> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBProductBlockDetailsReportDTO> list = new ArrayList<TBProductBlockDetailsReportDTO>( entityList.size() );
        for ( TBProductBlockDetailsReport tBProductBlockDetailsReport : entityList ) {
            list.add( toDto( tBProductBlockDetailsReport ) );
        }

        return list;
    }

    @Override
    public TBProductBlockDetailsReportDTO toDto(TBProductBlockDetailsReport tBProductBlockDetailsReport) {
        if ( tBProductBlockDetailsReport == null ) {
            return null;
        }

        TBProductBlockDetailsReportDTO tBProductBlockDetailsReportDTO = new TBProductBlockDetailsReportDTO();

        // An id is set only when the whole path resolves. If the report has no block details, or
        // they have no id, the setter is skipped and the DTO field keeps the value a new DTO
        // starts with.
        Long id = tBProductBlockDetailsReportTbProductBlockDetailsId( tBProductBlockDetailsReport );
        if ( id != null ) {
            tBProductBlockDetailsReportDTO.setTbProductBlockDetailsId( id );
        }
        Long id1 = tBProductBlockDetailsReportTbCropId( tBProductBlockDetailsReport );
        if ( id1 != null ) {
            tBProductBlockDetailsReportDTO.setTbCropId( id1 );
        }
        // The plain fields are copied without a null check, so a null on the entity becomes a null
        // on the DTO.
        tBProductBlockDetailsReportDTO.setId( tBProductBlockDetailsReport.getId() );
        tBProductBlockDetailsReportDTO.setCode( tBProductBlockDetailsReport.getCode() );
        tBProductBlockDetailsReportDTO.setProductLevel1( tBProductBlockDetailsReport.getProductLevel1() );
        tBProductBlockDetailsReportDTO.setProductLevel2( tBProductBlockDetailsReport.getProductLevel2() );
        tBProductBlockDetailsReportDTO.setProductLevel3( tBProductBlockDetailsReport.getProductLevel3() );
        tBProductBlockDetailsReportDTO.setCreateDate( tBProductBlockDetailsReport.getCreateDate() );

        return tBProductBlockDetailsReportDTO;
    }

    @Override
    public TBProductBlockDetailsReport toEntity(TBProductBlockDetailsReportDTO tBProductBlockDetailsReportDTO) {
        if ( tBProductBlockDetailsReportDTO == null ) {
            return null;
        }

        TBProductBlockDetailsReport tBProductBlockDetailsReport = new TBProductBlockDetailsReport();

        // The ids are passed to fromId even when null, so both links are always set to whatever
        // fromId returns. Only ids travel back: a DTO with tbCropId 7 gets a crop from
        // tBCropMapper.fromId(7).
        tBProductBlockDetailsReport.setTbCrop( tBCropMapper.fromId( tBProductBlockDetailsReportDTO.getTbCropId() ) );
        tBProductBlockDetailsReport.setTbProductBlockDetails( tBProductBlockDetailsMapper.fromId( tBProductBlockDetailsReportDTO.getTbProductBlockDetailsId() ) );
        tBProductBlockDetailsReport.setId( tBProductBlockDetailsReportDTO.getId() );
        tBProductBlockDetailsReport.setCode( tBProductBlockDetailsReportDTO.getCode() );
        tBProductBlockDetailsReport.setProductLevel1( tBProductBlockDetailsReportDTO.getProductLevel1() );
        tBProductBlockDetailsReport.setProductLevel2( tBProductBlockDetailsReportDTO.getProductLevel2() );
        tBProductBlockDetailsReport.setProductLevel3( tBProductBlockDetailsReportDTO.getProductLevel3() );
        tBProductBlockDetailsReport.setCreateDate( tBProductBlockDetailsReportDTO.getCreateDate() );

        return tBProductBlockDetailsReport;
    }

    /**
     * Follows report, then block details, then id, and returns null at the first missing link, so
     * toDto never calls a getter on a null link.
     */
    private Long tBProductBlockDetailsReportTbProductBlockDetailsId(TBProductBlockDetailsReport tBProductBlockDetailsReport) {
        if ( tBProductBlockDetailsReport == null ) {
            return null;
        }
        TBProductBlockDetails tbProductBlockDetails = tBProductBlockDetailsReport.getTbProductBlockDetails();
        if ( tbProductBlockDetails == null ) {
            return null;
        }
        Long id = tbProductBlockDetails.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Does the same for the crop: a report whose tbCrop is null gives null here instead of a
     * NullPointerException.
     */
    private Long tBProductBlockDetailsReportTbCropId(TBProductBlockDetailsReport tBProductBlockDetailsReport) {
        if ( tBProductBlockDetailsReport == null ) {
            return null;
        }
        TBCrop tbCrop = tBProductBlockDetailsReport.getTbCrop();
        if ( tbCrop == null ) {
            return null;
        }
        Long id = tbCrop.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
