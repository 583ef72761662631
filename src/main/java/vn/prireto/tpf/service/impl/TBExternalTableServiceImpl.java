package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBExternalTable;
import vn.prireto.tpf.repository.TBExternalTableRepository;
import vn.prireto.tpf.repository.search.TBExternalTableSearchRepository;
import vn.prireto.tpf.service.TBExternalTableService;
import vn.prireto.tpf.service.dto.TBExternalTableDTO;
import vn.prireto.tpf.service.mapper.TBExternalTableMapper;

/**
 * Service Implementation for managing {@link TBExternalTable}.
 */
@Service
@Transactional
public class TBExternalTableServiceImpl implements TBExternalTableService {

    /**
     * Every public method is transactional through the class annotation; the lookups mark
     * themselves read-only.
     */
    private final Logger log = LoggerFactory.getLogger(TBExternalTableServiceImpl.class);

    private final TBExternalTableRepository tBExternalTableRepository;

    private final TBExternalTableMapper tBExternalTableMapper;

    private final TBExternalTableSearchRepository tBExternalTableSearchRepository;

    /**
     * Constructor injection keeps all three dependencies final and required.
     */
    public TBExternalTableServiceImpl(TBExternalTableRepository tBExternalTableRepository, TBExternalTableMapper tBExternalTableMapper, TBExternalTableSearchRepository tBExternalTableSearchRepository) {
        this.tBExternalTableRepository = tBExternalTableRepository;
        this.tBExternalTableMapper = tBExternalTableMapper;
        this.tBExternalTableSearchRepository = tBExternalTableSearchRepository;
    }

    /**
     * Save a tBExternalTable.
     *
     * @param tBExternalTableDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBExternalTableDTO save(TBExternalTableDTO tBExternalTableDTO) {
        log.debug("Request to save TBExternalTable : {}", tBExternalTableDTO);
        TBExternalTable tBExternalTable = tBExternalTableMapper.toEntity(tBExternalTableDTO);
        // The instance returned by save carries the generated id, so later steps must use it, not
        // the unsaved one.
        tBExternalTable = tBExternalTableRepository.save(tBExternalTable);
        TBExternalTableDTO result = tBExternalTableMapper.toDto(tBExternalTable);
        // Indexed after the row is stored so the document gets the id; a runtime exception here
        // undoes the save.
        tBExternalTableSearchRepository.save(tBExternalTable);
        return result;
    }

    /**
     * Get all the tBExternalTables.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBExternalTableDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBExternalTables");
        // Page.map converts each element and keeps the page size, number and total.
        return tBExternalTableRepository.findAll(pageable)
            .map(tBExternalTableMapper::toDto);
    }


    /**
     * Get one tBExternalTable by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBExternalTableDTO> findOne(Long id) {
        log.debug("Request to get TBExternalTable : {}", id);
        // No row means an empty Optional, and no mapping takes place.
        return tBExternalTableRepository.findById(id)
            .map(tBExternalTableMapper::toDto);
    }

    /**
     * Delete the tBExternalTable by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBExternalTable : {}", id);
        // The row is removed before the document, so if the row delete throws, the index keeps its
        // copy.
        tBExternalTableRepository.deleteById(id);
        tBExternalTableSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBExternalTable corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBExternalTableDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBExternalTables for query {}", query);
        // Query-string syntax means field names, wildcards and boolean operators are interpreted
        // and malformed input fails in Elasticsearch. Results are read from the index.
        return tBExternalTableSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBExternalTableMapper::toDto);
    }
}
