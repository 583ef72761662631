package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBWard;
import vn.prireto.tpf.repository.TBWardRepository;
import vn.prireto.tpf.repository.search.TBWardSearchRepository;
import vn.prireto.tpf.service.TBWardService;
import vn.prireto.tpf.service.dto.TBWardDTO;
import vn.prireto.tpf.service.mapper.TBWardMapper;

/**
 * Every public method runs in a transaction. Methods marked readOnly = true override it for reads.
 */
@Service
@Transactional
public class TBWardServiceImpl implements TBWardService {

    private final Logger log = LoggerFactory.getLogger(TBWardServiceImpl.class);

    private final TBWardRepository tBWardRepository;

    private final TBWardMapper tBWardMapper;

    private final TBWardSearchRepository tBWardSearchRepository;

    public TBWardServiceImpl(TBWardRepository tBWardRepository, TBWardMapper tBWardMapper, TBWardSearchRepository tBWardSearchRepository) {
        this.tBWardRepository = tBWardRepository;
        this.tBWardMapper = tBWardMapper;
        this.tBWardSearchRepository = tBWardSearchRepository;
    }

    /**
     * Save a tBWard.
     *
     * @param tBWardDTO the entity to save
     * @return the persisted entity
     */
    @Override
    public TBWardDTO save(TBWardDTO tBWardDTO) {
        log.debug("Request to save TBWard : {}", tBWardDTO);
        TBWard tBWard = tBWardMapper.toEntity(tBWardDTO);
        // Keep the instance returned by save. It is the persisted entity with the id that the DTO
        // and index entry use.
        tBWard = tBWardRepository.save(tBWard);
        TBWardDTO result = tBWardMapper.toDto(tBWard);
        // Indexing follows the database save, so the document gets the row's id.
        tBWardSearchRepository.save(tBWard);
        return result;
    }

    /**
     * Get all the tBWards.
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBWardDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBWards");
        // Page.map converts only the content and keeps the total count and page settings.
        return tBWardRepository.findAll(pageable).map(tBWardMapper::toDto);
    }

    /**
     * Get one tBWard by id.
     *
     * @param id the id of the entity
     * @return the entity
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBWardDTO> findOne(Long id) {
        log.debug("Request to get TBWard : {}", id);
        // An unknown id gives an empty Optional.
        return tBWardRepository.findById(id).map(tBWardMapper::toDto);
    }

    /**
     * Delete the tBWard by id.
     *
     * @param id the id of the entity
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBWard : {}", id);
        // Removes the row, then the index document with the same id.
        tBWardRepository.deleteById(id);
        tBWardSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBWard corresponding to the query.
     *
     * @param query the query of the search
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBWardDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBWards for query {}", query);
        // Reads from the search index, not the database. The text is parsed with query-string
        // syntax.
        return tBWardSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable).map(tBWardMapper::toDto);
    }
}
