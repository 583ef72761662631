/*
 * Gives callers save, paged listing, lookup by id, delete and full-text search for TBGuideline,
 * converting between DTOs and entities with the mapper. Saves and deletes update the database and
 * then the search index, in that order. Search reads only the index.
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

import vn.prireto.tpf.domain.TBGuideline;
import vn.prireto.tpf.repository.TBGuidelineRepository;
import vn.prireto.tpf.repository.search.TBGuidelineSearchRepository;
import vn.prireto.tpf.service.TBGuidelineService;
import vn.prireto.tpf.service.dto.TBGuidelineDTO;
import vn.prireto.tpf.service.mapper.TBGuidelineMapper;

/**
 * Service Implementation for managing {@link TBGuideline}.
 */
@Service
@Transactional
public class TBGuidelineServiceImpl implements TBGuidelineService {

    private final Logger log = LoggerFactory.getLogger(TBGuidelineServiceImpl.class);

    private final TBGuidelineRepository tBGuidelineRepository;

    private final TBGuidelineMapper tBGuidelineMapper;

    private final TBGuidelineSearchRepository tBGuidelineSearchRepository;

    public TBGuidelineServiceImpl(TBGuidelineRepository tBGuidelineRepository, TBGuidelineMapper tBGuidelineMapper, TBGuidelineSearchRepository tBGuidelineSearchRepository) {
        this.tBGuidelineRepository = tBGuidelineRepository;
        this.tBGuidelineMapper = tBGuidelineMapper;
        this.tBGuidelineSearchRepository = tBGuidelineSearchRepository;
    }

    @Override
    public TBGuidelineDTO save(TBGuidelineDTO tBGuidelineDTO) {
        log.debug("Request to save TBGuideline : {}", tBGuidelineDTO);
        TBGuideline tBGuideline = tBGuidelineMapper.toEntity(tBGuidelineDTO);
        // The entity returned by the repository replaces the local one, so the result and the
        // index see persisted values such as a new id.
        tBGuideline = tBGuidelineRepository.save(tBGuideline);
        TBGuidelineDTO result = tBGuidelineMapper.toDto(tBGuideline);
        // This runs only after the database save succeeds. An unchecked exception here rolls that
        // save back.
        tBGuidelineSearchRepository.save(tBGuideline);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBGuidelineDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBGuidelines");
        // The entities are mapped to DTOs, and the page size, number and total stay the same.
        return tBGuidelineRepository.findAll(pageable)
            .map(tBGuidelineMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBGuidelineDTO> findOne(Long id) {
        log.debug("Request to get TBGuideline : {}", id);
        return tBGuidelineRepository.findById(id)
            .map(tBGuidelineMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBGuideline : {}", id);
        // If the database delete throws, the index entry below is left untouched.
        tBGuidelineRepository.deleteById(id);
        tBGuidelineSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBGuidelineDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBGuidelines for query {}", query);
        // The text is parsed by Elasticsearch as a query string, and hits are read from the index.
        return tBGuidelineSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBGuidelineMapper::toDto);
    }
}
