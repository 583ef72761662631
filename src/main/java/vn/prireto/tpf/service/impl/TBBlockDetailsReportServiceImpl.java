package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBBlockDetailsReport;
import vn.prireto.tpf.repository.TBBlockDetailsReportRepository;
import vn.prireto.tpf.repository.search.TBBlockDetailsReportSearchRepository;
import vn.prireto.tpf.service.TBBlockDetailsReportService;
import vn.prireto.tpf.service.dto.TBBlockDetailsReportDTO;
import vn.prireto.tpf.service.mapper.TBBlockDetailsReportMapper;

/**
 * Service Implementation for managing {@link TBBlockDetailsReport}.
 */
@Service
@Transactional
public class TBBlockDetailsReportServiceImpl implements TBBlockDetailsReportService {

    private final Logger log = LoggerFactory.getLogger(TBBlockDetailsReportServiceImpl.class);

    private final TBBlockDetailsReportRepository tBBlockDetailsReportRepository;

    private final TBBlockDetailsReportMapper tBBlockDetailsReportMapper;

    private final TBBlockDetailsReportSearchRepository tBBlockDetailsReportSearchRepository;

    public TBBlockDetailsReportServiceImpl(TBBlockDetailsReportRepository tBBlockDetailsReportRepository, TBBlockDetailsReportMapper tBBlockDetailsReportMapper, TBBlockDetailsReportSearchRepository tBBlockDetailsReportSearchRepository) {
        this.tBBlockDetailsReportRepository = tBBlockDetailsReportRepository;
        this.tBBlockDetailsReportMapper = tBBlockDetailsReportMapper;
        this.tBBlockDetailsReportSearchRepository = tBBlockDetailsReportSearchRepository;
    }

    /**
     * Save a tBBlockDetailsReport.
     *
     * @param tBBlockDetailsReportDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBBlockDetailsReportDTO save(TBBlockDetailsReportDTO tBBlockDetailsReportDTO) {
        log.debug("Request to save TBBlockDetailsReport : {}", tBBlockDetailsReportDTO);

        TBBlockDetailsReport tBBlockDetailsReport = tBBlockDetailsReportMapper.toEntity(tBBlockDetailsReportDTO);
        // A DTO without an id creates a new report; one with an id overwrites the stored report.
        tBBlockDetailsReport = tBBlockDetailsReportRepository.save(tBBlockDetailsReport);
        TBBlockDetailsReportDTO result = tBBlockDetailsReportMapper.toDto(tBBlockDetailsReport);
        // The index is written with the saved entity so that its document id equals the generated
        // row id; writing before the save would index it without an id.
        tBBlockDetailsReportSearchRepository.save(tBBlockDetailsReport);
        return result;
    }

    /**
     * Get all the tBBlockDetailsReports.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBBlockDetailsReportDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBBlockDetailsReports");
        // Pages come straight from the database and are mapped one by one; this table has no
        // soft-delete filtering.
        return tBBlockDetailsReportRepository.findAll(pageable)
            .map(tBBlockDetailsReportMapper::toDto);
    }


    /**
     * Get one tBBlockDetailsReport by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBBlockDetailsReportDTO> findOne(Long id) {
        log.debug("Request to get TBBlockDetailsReport : {}", id);
        return tBBlockDetailsReportRepository.findById(id)
            .map(tBBlockDetailsReportMapper::toDto);
    }

    /**
     * Delete the tBBlockDetailsReport by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBBlockDetailsReport : {}", id);

        // This is a hard delete. The database row goes first, then the index document with the
        // same id, so later searches no longer return it.
        tBBlockDetailsReportRepository.deleteById(id);
        tBBlockDetailsReportSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBBlockDetailsReport corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBBlockDetailsReportDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBBlockDetailsReports for query {}", query);
        // The query is parsed as an index query string. The page and its total come from the
        // index, which may differ from the database if a write failed partway.
        return tBBlockDetailsReportSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBBlockDetailsReportMapper::toDto);
    }
}
