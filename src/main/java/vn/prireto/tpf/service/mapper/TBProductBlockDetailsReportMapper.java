/*
 * Declares the product-block-details-report mapping as a Spring bean that uses the
 * product-block-details and crop mappers. Outbound, the linked details record and crop are
 * flattened to their ids. Inbound, those two ids are turned back into linked records; all other
 * fields map by matching name.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBProductBlockDetailsReport;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsReportDTO;

/**
 * Mapper for the entity {@link TBProductBlockDetailsReport} and its DTO {@link TBProductBlockDetailsReportDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBProductBlockDetailsMapper.class, TBCropMapper.class})
public interface TBProductBlockDetailsReportMapper
    extends EntityMapper<TBProductBlockDetailsReportDTO, TBProductBlockDetailsReport> {

    @Mapping(source = "tbProductBlockDetails.id", target = "tbProductBlockDetailsId")
    @Mapping(source = "tbCrop.id", target = "tbCropId")
    TBProductBlockDetailsReportDTO toDto(TBProductBlockDetailsReport tBProductBlockDetailsReport);

    @Mapping(source = "tbProductBlockDetailsId", target = "tbProductBlockDetails")
    @Mapping(source = "tbCropId", target = "tbCrop")
    TBProductBlockDetailsReport toEntity(TBProductBlockDetailsReportDTO tBProductBlockDetailsReportDTO);

    // Builds a bare report holding only the id, so that other records can link to it by id without
    // loading it; a null id gives null.
    default TBProductBlockDetailsReport fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBProductBlockDetailsReport tBProductBlockDetailsReport = new TBProductBlockDetailsReport();
        tBProductBlockDetailsReport.setId(id);
        return tBProductBlockDetailsReport;
    }
}
