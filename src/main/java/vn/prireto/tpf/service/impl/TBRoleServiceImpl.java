/*
 * Exposes create/update, paged listing, single lookup, deletion and full-text search for TBRole
 * records, converting between TBRoleDTO and the TBRole entity through TBRoleMapper. Writes go to
 * the relational repository first and then to the search repository, so this class keeps both
 * stores in step. Reads come from the relational store, except search, which queries only the
 * index. Every public method runs in a Spring transaction, and the three readers are marked
 * read-only.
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

import vn.prireto.tpf.domain.TBRole;
import vn.prireto.tpf.repository.TBRoleRepository;
import vn.prireto.tpf.repository.search.TBRoleSearchRepository;
import vn.prireto.tpf.service.TBRoleService;
import vn.prireto.tpf.service.dto.TBRoleDTO;
import vn.prireto.tpf.service.mapper.TBRoleMapper;

/**
 * Service Implementation for managing {@link TBRole}.
 */
@Service
@Transactional
public class TBRoleServiceImpl implements TBRoleService {

    private final Logger log = LoggerFactory.getLogger(TBRoleServiceImpl.class);

    private final TBRoleRepository tBRoleRepository;

    private final TBRoleMapper tBRoleMapper;

    private final TBRoleSearchRepository tBRoleSearchRepository;

    /**
     * Spring supplies all three collaborators through this single constructor, and the final
     * fields keep them fixed for the bean's lifetime.
     */
    public TBRoleServiceImpl(TBRoleRepository tBRoleRepository, TBRoleMapper tBRoleMapper, TBRoleSearchRepository tBRoleSearchRepository) {
        this.tBRoleRepository = tBRoleRepository;
        this.tBRoleMapper = tBRoleMapper;
        this.tBRoleSearchRepository = tBRoleSearchRepository;
    }

    @Override
    public TBRoleDTO save(TBRoleDTO tBRoleDTO) {
        log.debug("Request to save TBRole : {}", tBRoleDTO);
        TBRole tBRole = tBRoleMapper.toEntity(tBRoleDTO);
        // The repository's returned instance replaces the mapped one because it carries any id the
        // database assigned, and both the reply DTO and the indexed document need that id.
        tBRole = tBRoleRepository.save(tBRole);
        TBRoleDTO result = tBRoleMapper.toDto(tBRole);
        tBRoleSearchRepository.save(tBRole);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBRoleDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBRoles");
        return tBRoleRepository.findAll(pageable)
            .map(tBRoleMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBRoleDTO> findOne(Long id) {
        log.debug("Request to get TBRole : {}", id);
        return tBRoleRepository.findById(id)
            .map(tBRoleMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBRole : {}", id);
        tBRoleRepository.deleteById(id);
        // This call runs only after the database delete returns normally, so an exception there
        // leaves the index entry in place.
        tBRoleSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBRoleDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBRoles for query {}", query);
        return tBRoleSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBRoleMapper::toDto);
    }
}
