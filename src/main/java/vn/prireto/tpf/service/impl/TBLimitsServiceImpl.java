/*
 * Stores, lists, finds by id, deletes and searches TBLimits records, mapping DTOs to entities and
 * back. Saves and deletes write to the database and then mirror the change into the search index.
 * Search queries only the index.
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

import vn.prireto.tpf.domain.TBLimits;
import vn.prireto.tpf.repository.TBLimitsRepository;
import vn.prireto.tpf.repository.search.TBLimitsSearchRepository;
import vn.prireto.tpf.service.TBLimitsService;
import vn.prireto.tpf.service.dto.TBLimitsDTO;
import vn.prireto.tpf.service.mapper.TBLimitsMapper;

/**
 * Service Implementation for managing {@link TBLimits}.
 */
@Service
@Transactional
public class TBLimitsServiceImpl implements TBLimitsService {

    private final Logger log = LoggerFactory.getLogger(TBLimitsServiceImpl.class);

    private final TBLimitsRepository tBLimitsRepository;

    private final TBLimitsMapper tBLimitsMapper;

    private final TBLimitsSearchRepository tBLimitsSearchRepository;

    public TBLimitsServiceImpl(TBLimitsRepository tBLimitsRepository, TBLimitsMapper tBLimitsMapper, TBLimitsSearchRepository tBLimitsSearchRepository) {
        this.tBLimitsRepository = tBLimitsRepository;
        this.tBLimitsMapper = tBLimitsMapper;
        this.tBLimitsSearchRepository = tBLimitsSearchRepository;
    }

    @Override
    public TBLimitsDTO save(TBLimitsDTO tBLimitsDTO) {
        log.debug("Request to save TBLimits : {}", tBLimitsDTO);
        TBLimits tBLimits = tBLimitsMapper.toEntity(tBLimitsDTO);
        // The result of save is kept so the returned DTO and the index carry persisted values such
        // as a generated id.
        tBLimits = tBLimitsRepository.save(tBLimits);
        TBLimitsDTO result = tBLimitsMapper.toDto(tBLimits);
        // Indexing follows the database write. An unchecked failure here rolls that write back.
        tBLimitsSearchRepository.save(tBLimits);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBLimitsDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBLimits");
        return tBLimitsRepository.findAll(pageable)
            .map(tBLimitsMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBLimitsDTO> findOne(Long id) {
        log.debug("Request to get TBLimits : {}", id);
        // If no row has this id, the result is an empty Optional instead of an exception.
        return tBLimitsRepository.findById(id)
            .map(tBLimitsMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBLimits : {}", id);
        // The database row goes first, so an exception here stops the index delete from running.
        tBLimitsRepository.deleteById(id);
        tBLimitsSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBLimitsDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBLimits for query {}", query);
        // Elasticsearch query-string syntax applies, and hits reflect the index rather than live
        // database rows.
        return tBLimitsSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBLimitsMapper::toDto);
    }
}
