package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBGuidelineActivity;
import vn.prireto.tpf.repository.TBGuidelineActivityRepository;
import vn.prireto.tpf.repository.search.TBGuidelineActivitySearchRepository;
import vn.prireto.tpf.service.TBGuidelineActivityService;
import vn.prireto.tpf.service.dto.TBGuidelineActivityDTO;
import vn.prireto.tpf.service.mapper.TBGuidelineActivityMapper;

/**
 * Service Implementation for managing {@link TBGuidelineActivity}.
 */
@Service
@Transactional
public class TBGuidelineActivityServiceImpl implements TBGuidelineActivityService {

    /**
     * The class annotation makes each public method transactional; the read methods mark
     * themselves read-only.
     */
    private final Logger log = LoggerFactory.getLogger(TBGuidelineActivityServiceImpl.class);

    private final TBGuidelineActivityRepository tBGuidelineActivityRepository;

    private final TBGuidelineActivityMapper tBGuidelineActivityMapper;

    private final TBGuidelineActivitySearchRepository tBGuidelineActivitySearchRepository;

    /**
     * Dependencies come through the constructor and are final, so none can be swapped after
     * creation.
     */
    public TBGuidelineActivityServiceImpl(TBGuidelineActivityRepository tBGuidelineActivityRepository, TBGuidelineActivityMapper tBGuidelineActivityMapper, TBGuidelineActivitySearchRepository tBGuidelineActivitySearchRepository) {
        this.tBGuidelineActivityRepository = tBGuidelineActivityRepository;
        this.tBGuidelineActivityMapper = tBGuidelineActivityMapper;
        this.tBGuidelineActivitySearchRepository = tBGuidelineActivitySearchRepository;
    }

    /**
     * Save a tBGuidelineActivity.
     *
     * @param tBGuidelineActivityDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBGuidelineActivityDTO save(TBGuidelineActivityDTO tBGuidelineActivityDTO) {
        log.debug("Request to save TBGuidelineActivity : {}", tBGuidelineActivityDTO);
        TBGuidelineActivity tBGuidelineActivity = tBGuidelineActivityMapper.toEntity(tBGuidelineActivityDTO);
        // Keep the instance returned by save; its generated id is needed both for the returned DTO
        // and for the search document.
        tBGuidelineActivity = tBGuidelineActivityRepository.save(tBGuidelineActivity);
        TBGuidelineActivityDTO result = tBGuidelineActivityMapper.toDto(tBGuidelineActivity);
        // Must follow the database save so the document is indexed with the id; a runtime
        // exception here rolls back the stored row.
        tBGuidelineActivitySearchRepository.save(tBGuidelineActivity);
        return result;
    }

    /**
     * Get all the tBGuidelineActivities.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBGuidelineActivityDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBGuidelineActivities");
        // Page.map leaves the paging metadata intact and converts only the content.
        return tBGuidelineActivityRepository.findAll(pageable)
            .map(tBGuidelineActivityMapper::toDto);
    }


    /**
     * Get one tBGuidelineActivity by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBGuidelineActivityDTO> findOne(Long id) {
        log.debug("Request to get TBGuidelineActivity : {}", id);
        // When nothing matches the id, an empty Optional comes back and the mapper is skipped.
        return tBGuidelineActivityRepository.findById(id)
            .map(tBGuidelineActivityMapper::toDto);
    }

    /**
     * Delete the tBGuidelineActivity by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBGuidelineActivity : {}", id);
        // The row is deleted before the index entry; an exception from the database leaves the
        // indexed copy in place.
        tBGuidelineActivityRepository.deleteById(id);
        tBGuidelineActivitySearchRepository.deleteById(id);
    }

    /**
     * Search for the tBGuidelineActivity corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBGuidelineActivityDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBGuidelineActivities for query {}", query);
        // The text is parsed as a Lucene query string, so field names, wildcards and AND/OR work
        // and bad syntax is rejected by Elasticsearch. Results reflect the index rather than the
        // database.
        return tBGuidelineActivitySearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBGuidelineActivityMapper::toDto);
    }
}
