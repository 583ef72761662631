package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBFunctionGroup;
import vn.prireto.tpf.repository.TBFunctionGroupRepository;
import vn.prireto.tpf.repository.search.TBFunctionGroupSearchRepository;
import vn.prireto.tpf.service.TBFunctionGroupService;
import vn.prireto.tpf.service.dto.TBFunctionGroupDTO;
import vn.prireto.tpf.service.mapper.TBFunctionGroupMapper;

/**
 * Service Implementation for managing {@link TBFunctionGroup}.
 */
@Service
@Transactional
public class TBFunctionGroupServiceImpl implements TBFunctionGroupService {

    /**
     * The class-level annotation wraps each public method in a transaction; reads are set
     * read-only.
     */
    private final Logger log = LoggerFactory.getLogger(TBFunctionGroupServiceImpl.class);

    private final TBFunctionGroupRepository tBFunctionGroupRepository;

    private final TBFunctionGroupMapper tBFunctionGroupMapper;

    private final TBFunctionGroupSearchRepository tBFunctionGroupSearchRepository;

    /**
     * The collaborators are supplied through the constructor and never change afterwards.
     */
    public TBFunctionGroupServiceImpl(TBFunctionGroupRepository tBFunctionGroupRepository, TBFunctionGroupMapper tBFunctionGroupMapper, TBFunctionGroupSearchRepository tBFunctionGroupSearchRepository) {
        this.tBFunctionGroupRepository = tBFunctionGroupRepository;
        this.tBFunctionGroupMapper = tBFunctionGroupMapper;
        this.tBFunctionGroupSearchRepository = tBFunctionGroupSearchRepository;
    }

    /**
     * Save a tBFunctionGroup.
     *
     * @param tBFunctionGroupDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBFunctionGroupDTO save(TBFunctionGroupDTO tBFunctionGroupDTO) {
        log.debug("Request to save TBFunctionGroup : {}", tBFunctionGroupDTO);
        TBFunctionGroup tBFunctionGroup = tBFunctionGroupMapper.toEntity(tBFunctionGroupDTO);
        // Use the saved instance from here on, since it holds the generated id that the DTO and
        // the index rely on.
        tBFunctionGroup = tBFunctionGroupRepository.save(tBFunctionGroup);
        TBFunctionGroupDTO result = tBFunctionGroupMapper.toDto(tBFunctionGroup);
        // This must follow the database save so the document has the id; a runtime exception here
        // rolls back the database write.
        tBFunctionGroupSearchRepository.save(tBFunctionGroup);
        return result;
    }

    /**
     * Get all the tBFunctionGroups.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBFunctionGroupDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBFunctionGroups");
        // Mapping the page keeps the total and paging details; only the content changes type.
        return tBFunctionGroupRepository.findAll(pageable)
            .map(tBFunctionGroupMapper::toDto);
    }


    /**
     * Get one tBFunctionGroup by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBFunctionGroupDTO> findOne(Long id) {
        log.debug("Request to get TBFunctionGroup : {}", id);
        // Returns an empty Optional when the id is not found; the mapper runs only on a hit.
        return tBFunctionGroupRepository.findById(id)
            .map(tBFunctionGroupMapper::toDto);
    }

    /**
     * Delete the tBFunctionGroup by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBFunctionGroup : {}", id);
        // Both stores are addressed by the same id, database first; a failure there stops the
        // index delete.
        tBFunctionGroupRepository.deleteById(id);
        tBFunctionGroupSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBFunctionGroup corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBFunctionGroupDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBFunctionGroups for query {}", query);
        // The query is parsed as a Lucene query string, so operators and wildcards take effect and
        // invalid syntax errors out. Data comes from the index, not the tables.
        return tBFunctionGroupSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBFunctionGroupMapper::toDto);
    }
}
