package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBPermission;
import vn.prireto.tpf.repository.TBPermissionRepository;
import vn.prireto.tpf.repository.search.TBPermissionSearchRepository;
import vn.prireto.tpf.service.TBPermissionService;
import vn.prireto.tpf.service.dto.TBPermissionDTO;
import vn.prireto.tpf.service.mapper.TBPermissionMapper;

/**
 * Service Implementation for managing {@link TBPermission}.
 */
@Service
@Transactional
public class TBPermissionServiceImpl implements TBPermissionService {

    private final Logger log = LoggerFactory.getLogger(TBPermissionServiceImpl.class);

    private final TBPermissionRepository tBPermissionRepository;

    private final TBPermissionMapper tBPermissionMapper;

    private final TBPermissionSearchRepository tBPermissionSearchRepository;

    public TBPermissionServiceImpl(TBPermissionRepository tBPermissionRepository, TBPermissionMapper tBPermissionMapper, TBPermissionSearchRepository tBPermissionSearchRepository) {
        this.tBPermissionRepository = tBPermissionRepository;
        this.tBPermissionMapper = tBPermissionMapper;
        this.tBPermissionSearchRepository = tBPermissionSearchRepository;
    }

    /**
     * Save a tBPermission.
     *
     * @param tBPermissionDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBPermissionDTO save(TBPermissionDTO tBPermissionDTO) {
        log.debug("Request to save TBPermission : {}", tBPermissionDTO);
        TBPermission tBPermission = tBPermissionMapper.toEntity(tBPermissionDTO);
        // The returned instance is kept because it holds the generated id, which the DTO and the
        // search document both use.
        tBPermission = tBPermissionRepository.save(tBPermission);
        TBPermissionDTO result = tBPermissionMapper.toDto(tBPermission);
        // The index is written after the database so the document shares the entity's id. A
        // runtime exception here rolls back the save.
        tBPermissionSearchRepository.save(tBPermission);
        return result;
    }

    /**
     * Get all the tBPermissions.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBPermissionDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBPermissions");
        // The database does the paging and sorting. Page metadata is kept while the contents are
        // mapped to DTOs.
        return tBPermissionRepository.findAll(pageable)
            .map(tBPermissionMapper::toDto);
    }


    /**
     * Get one tBPermission by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBPermissionDTO> findOne(Long id) {
        log.debug("Request to get TBPermission : {}", id);
        return tBPermissionRepository.findById(id)
            .map(tBPermissionMapper::toDto);
    }

    /**
     * Delete the tBPermission by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBPermission : {}", id);
        // The row and the search document are deleted by the same id, database first.
        tBPermissionRepository.deleteById(id);
        tBPermissionSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBPermission corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBPermissionDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBPermissions for query {}", query);
        // The search engine parses the text as query-string syntax. This reads the index, so
        // results reflect what was last indexed rather than the database.
        return tBPermissionSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBPermissionMapper::toDto);
    }
}
