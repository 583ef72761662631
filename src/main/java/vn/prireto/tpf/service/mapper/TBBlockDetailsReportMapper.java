/*
 * Declares how block-details reports map to and from their DTO. Each of the three relations, to
 * block details, supplies type and warehouse stock, is flattened to its id in one direction and
 * rebuilt from that id in the other, through the fromId of the mappers listed in uses.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBBlockDetailsReport;
import vn.prireto.tpf.service.dto.TBBlockDetailsReportDTO;

/**
 * Mapper for the entity {@link TBBlockDetailsReport} and its DTO {@link TBBlockDetailsReportDTO}.
 */

@Mapper(componentModel = "spring", uses = {TBBlockDetailsMapper.class, TBSuppliesTypeMapper.class, TBSuppliesInWarehouseMapper.class})
public interface TBBlockDetailsReportMapper extends EntityMapper<TBBlockDetailsReportDTO, TBBlockDetailsReport> {
    // Only ids are exposed; unlike TBBlockDetailsMapper.toDto, no names or units of the related
    // records reach the DTO.
    @Override
    @Mappings({
        @Mapping(source = "tbBlockDetails.id", target = "tbBlockDetailsId"),
        @Mapping(source = "tbSuppliesType.id", target = "tbSuppliesTypeId"),
        @Mapping(source = "tbSuppliesInWarehouse.id", target = "tbSuppliesInWarehouseId"),
    })
    TBBlockDetailsReportDTO toDto(TBBlockDetailsReport tBBlockDetailsReport);

    // The source ids resolve through the listed mappers' fromId. With TBBlockDetailsMapper.fromId,
    // for example, a null tbBlockDetailsId leaves that relation null.
    @Override
    @Mappings({
        @Mapping(source = "tbBlockDetailsId", target = "tbBlockDetails"),
        @Mapping(source = "tbSuppliesTypeId", target = "tbSuppliesType"),
        @Mapping(source = "tbSuppliesInWarehouseId", target = "tbSuppliesInWarehouse"),
    })
    TBBlockDetailsReport toEntity(TBBlockDetailsReportDTO tBBlockDetailsReportDTO);

    // Returns null for a null id and otherwise a report carrying only that id.
    default TBBlockDetailsReport fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBBlockDetailsReport tBBlockDetailsReport = new TBBlockDetailsReport();
        tBBlockDetailsReport.setId(id);
        return tBBlockDetailsReport;
    }
}
