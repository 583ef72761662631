/*
 * Implements TBBlockDetailsReportMapper. The report's code, quantity and create date are copied
 * straight across. Its three links are flattened to ids going out and rebuilt from those ids
 * coming in, through the injected mappers' fromId. Nested ids are read by null-safe private
 * helpers, and the list conversions loop over the single-item methods.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBBlockDetails;
import vn.prireto.tpf.domain.TBBlockDetailsReport;
import vn.prireto.tpf.domain.TBSuppliesInWarehouse;
import vn.prireto.tpf.domain.TBSuppliesType;
import vn.prireto.tpf.service.dto.TBBlockDetailsReportDTO;

@Component
public class TBBlockDetailsReportMapperImpl implements TBBlockDetailsReportMapper {

    /**
     * All three mappers are needed only by toEntity; toDto reads ids off the entity directly.
     */
    @Autowired
    private TBBlockDetailsMapper tBBlockDetailsMapper;
    @Autowired
    private TBSuppliesTypeMapper tBSuppliesTypeMapper;
    @Autowired
    private TBSuppliesInWarehouseMapper tBSuppliesInWarehouseMapper;

    /**
     * A null list gives null; a null element gives a null entry at the same position.
     */
    @Override
    public List<TBBlockDetailsReport> toEntity(List<TBBlockDetailsReportDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBBlockDetailsReport> list = new ArrayList<TBBlockDetailsReport>( dtoList.size() );
        for ( TBBlockDetailsReportDTO tBBlockDetailsReportDTO : dtoList ) {
            list.add( toEntity( tBBlockDetailsReportDTO ) );
        }

        return list;
    }

    @Override
    public List<TBBlockDetailsReportDTO> toDto(List<TBBlockDetailsReport> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBBlockDetailsReportDTO> list = new ArrayList<TBBlockDetailsReportDTO>( entityList.size() );
        for ( TBBlockDetailsReport tBBlockDetailsReport : entityList ) {
            list.add( toDto( tBBlockDetailsReport ) );
        }

        return list;
    }

    /**
     * An id is set only when its relation and that relation's id are both non-null. Example: a
     * report linked to block details with id 12 but with no supplies type gets tbBlockDetailsId
     * 12, and tbSuppliesTypeId stays at the DTO's default.
     */
    @Override
    public TBBlockDetailsReportDTO toDto(TBBlockDetailsReport tBBlockDetailsReport) {
        if ( tBBlockDetailsReport == null ) {
            return null;
        }

        TBBlockDetailsReportDTO tBBlockDetailsReportDTO = new TBBlockDetailsReportDTO();

        Long tbSuppliesInWarehouseId = tBBlockDetailsReportTbSuppliesInWarehouseId( tBBlockDetailsReport );
        if ( tbSuppliesInWarehouseId != null ) {
            tBBlockDetailsReportDTO.setTbSuppliesInWarehouseId( tbSuppliesInWarehouseId );
        }
        Long tbBlockDetailsId = tBBlockDetailsReportTbBlockDetailsId( tBBlockDetailsReport );
        if ( tbBlockDetailsId != null ) {
            tBBlockDetailsReportDTO.setTbBlockDetailsId( tbBlockDetailsId );
        }
        Long tbSuppliesTypeId = tBBlockDetailsReportTbSuppliesTypeId( tBBlockDetailsReport );
        if ( tbSuppliesTypeId != null ) {
            tBBlockDetailsReportDTO.setTbSuppliesTypeId( tbSuppliesTypeId );
        }
        // The own fields are copied unguarded, nulls included.
        tBBlockDetailsReportDTO.setId( tBBlockDetailsReport.getId() );
        tBBlockDetailsReportDTO.setCode( tBBlockDetailsReport.getCode() );
        tBBlockDetailsReportDTO.setQuantity( tBBlockDetailsReport.getQuantity() );
        tBBlockDetailsReportDTO.setCreateDate( tBBlockDetailsReport.getCreateDate() );

        return tBBlockDetailsReportDTO;
    }

    /**
     * Example: tbBlockDetailsId 12 passes through TBBlockDetailsMapper.fromId and becomes a new
     * TBBlockDetails with only id 12 set, while a null id leaves that relation null.
     */
    @Override
    public TBBlockDetailsReport toEntity(TBBlockDetailsReportDTO tBBlockDetailsReportDTO) {
        if ( tBBlockDetailsReportDTO == null ) {
            return null;
        }

        TBBlockDetailsReport tBBlockDetailsReport = new TBBlockDetailsReport();

        tBBlockDetailsReport.setTbBlockDetails( tBBlockDetailsMapper.fromId( tBBlockDetailsReportDTO.getTbBlockDetailsId() ) );
        tBBlockDetailsReport.setTbSuppliesType( tBSuppliesTypeMapper.fromId( tBBlockDetailsReportDTO.getTbSuppliesTypeId() ) );
        tBBlockDetailsReport.setTbSuppliesInWarehouse( tBSuppliesInWarehouseMapper.fromId( tBBlockDetailsReportDTO.getTbSuppliesInWarehouseId() ) );
        tBBlockDetailsReport.setId( tBBlockDetailsReportDTO.getId() );
        tBBlockDetailsReport.setCode( tBBlockDetailsReportDTO.getCode() );
        tBBlockDetailsReport.setQuantity( tBBlockDetailsReportDTO.getQuantity() );
        tBBlockDetailsReport.setCreateDate( tBBlockDetailsReportDTO.getCreateDate() );

        return tBBlockDetailsReport;
    }

    /**
     * Null chain from report to warehouse stock to id. The next two helpers do the same for block
     * details and for supplies type.
     */
    private Long tBBlockDetailsReportTbSuppliesInWarehouseId(TBBlockDetailsReport tBBlockDetailsReport) {
        if ( tBBlockDetailsReport == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBBlockDetailsReport.getTbSuppliesInWarehouse();
        if ( tbSuppliesInWarehouse == null ) {
            return null;
        }
        Long id = tbSuppliesInWarehouse.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBBlockDetailsReportTbBlockDetailsId(TBBlockDetailsReport tBBlockDetailsReport) {
        if ( tBBlockDetailsReport == null ) {
            return null;
        }
        TBBlockDetails tbBlockDetails = tBBlockDetailsReport.getTbBlockDetails();
        if ( tbBlockDetails == null ) {
            return null;
        }
        Long id = tbBlockDetails.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBBlockDetailsReportTbSuppliesTypeId(TBBlockDetailsReport tBBlockDetailsReport) {
        if ( tBBlockDetailsReport == null ) {
            return null;
        }
        TBSuppliesType tbSuppliesType = tBBlockDetailsReport.getTbSuppliesType();
        if ( tbSuppliesType == null ) {
            return null;
        }
        Long id = tbSuppliesType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
