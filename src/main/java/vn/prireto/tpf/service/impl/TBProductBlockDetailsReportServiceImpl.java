/*
 * Stores, reads and searches TBProductBlockDetailsReport records, keeping a database repository
 * and an Elasticsearch index in step, with the mapper converting between entity and DTO. save
 * persists the entity, then indexes the saved instance. delete removes by id from the database and
 * then from the index. findAll and findOne read only the database, while search queries only the
 * index. The class-level @Transactional wraps each method, and the reads run read-only.
 */
package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBProductBlockDetailsReport;
import vn.prireto.tpf.repository.TBProductBlockDetailsReportRepository;
import vn.prireto.tpf.repository.search.TBProductBlockDetailsReportSearchRepository;
import vn.prireto.tpf.service.TBProductBlockDetailsReportService;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsReportDTO;
import vn.prireto.tpf.service.mapper.TBProductBlockDetailsReportMapper;

/**
 * Service Implementation for managing {@link TBProductBlockDetailsReport}.
 */
@Service
@Transactional
public class TBProductBlockDetailsReportServiceImpl implements TBProductBlockDetailsReportService {

    private final Logger log = LoggerFactory.getLogger(TBProductBlockDetailsReportServiceImpl.class);

    /**
     * Primary store; findAll and findOne read from it and its saved entity feeds the index.
     */
    private final TBProductBlockDetailsReportRepository tBProductBlockDetailsReportRepository;

    private final TBProductBlockDetailsReportMapper tBProductBlockDetailsReportMapper;

    /**
     * Elasticsearch index that search reads from; it stays current only through save and delete in
     * this class.
     */
    private final TBProductBlockDetailsReportSearchRepository tBProductBlockDetailsReportSearchRepository;

    public TBProductBlockDetailsReportServiceImpl(TBProductBlockDetailsReportRepository tBProductBlockDetailsReportRepository, TBProductBlockDetailsReportMapper tBProductBlockDetailsReportMapper, TBProductBlockDetailsReportSearchRepository tBProductBlockDetailsReportSearchRepository) {
        this.tBProductBlockDetailsReportRepository = tBProductBlockDetailsReportRepository;
        this.tBProductBlockDetailsReportMapper = tBProductBlockDetailsReportMapper;
        this.tBProductBlockDetailsReportSearchRepository = tBProductBlockDetailsReportSearchRepository;
    }

    /**
     * Save a tBProductBlockDetailsReport.
     *
     * @param tBProductBlockDetailsReportDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBProductBlockDetailsReportDTO save(TBProductBlockDetailsReportDTO tBProductBlockDetailsReportDTO) {
        log.debug("Request to save TBProductBlockDetailsReport : {}", tBProductBlockDetailsReportDTO);
        TBProductBlockDetailsReport tBProductBlockDetailsReport = tBProductBlockDetailsReportMapper.toEntity(tBProductBlockDetailsReportDTO);
        // Keeps the instance the repository returns so any generated id reaches both the DTO and
        // the index.
        tBProductBlockDetailsReport = tBProductBlockDetailsReportRepository.save(tBProductBlockDetailsReport);
        TBProductBlockDetailsReportDTO result = tBProductBlockDetailsReportMapper.toDto(tBProductBlockDetailsReport);
        // Indexed after the database save so the document holds the stored id; an unchecked
        // failure here rolls back the save through the surrounding transaction.
        tBProductBlockDetailsReportSearchRepository.save(tBProductBlockDetailsReport);
        return result;
    }

    /**
     * Get all the tBProductBlockDetailsReports.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBProductBlockDetailsReportDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBProductBlockDetailsReports");
        // Paging and sorting are passed to the repository, and each entity on the page is mapped
        // to a DTO.
        return tBProductBlockDetailsReportRepository.findAll(pageable)
            .map(tBProductBlockDetailsReportMapper::toDto);
    }


    /**
     * Get one tBProductBlockDetailsReport by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBProductBlockDetailsReportDTO> findOne(Long id) {
        log.debug("Request to get TBProductBlockDetailsReport : {}", id);
        // An absent id yields an empty Optional rather than an exception.
        return tBProductBlockDetailsReportRepository.findById(id)
            .map(tBProductBlockDetailsReportMapper::toDto);
    }

    /**
     * Delete the tBProductBlockDetailsReport by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBProductBlockDetailsReport : {}", id);
        // Removes from the database before the index, using the same id for both.
        tBProductBlockDetailsReportRepository.deleteById(id);
        tBProductBlockDetailsReportSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBProductBlockDetailsReport corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBProductBlockDetailsReportDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBProductBlockDetailsReports for query {}", query);
        // The string is parsed as an Elasticsearch query-string query against the index, so
        // records saved outside this service may be missing from results.
        return tBProductBlockDetailsReportSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBProductBlockDetailsReportMapper::toDto);
    }
}
