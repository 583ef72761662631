/*
 * Keeps Casbin records in the relational repository and repeats each write and delete in the
 * search index. save maps the DTO to an entity, stores it, and indexes the stored entity. findAll
 * and search read from the index, while findOne reads from the repository. The class-level
 * @Transactional wraps each public method, and the read methods run read-only.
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

import vn.prireto.tpf.domain.Casbin;
import vn.prireto.tpf.repository.CasbinRepository;
import vn.prireto.tpf.repository.search.CasbinSearchRepository;
import vn.prireto.tpf.service.CasbinService;
import vn.prireto.tpf.service.dto.CasbinDTO;
import vn.prireto.tpf.service.mapper.CasbinMapper;

/**
 * Service Implementation for managing {@link Casbin}.
 */
@Service
@Transactional
public class CasbinServiceImpl implements CasbinService {

    private final Logger log = LoggerFactory.getLogger(CasbinServiceImpl.class);

    private final CasbinRepository casbinRepository;

    private final CasbinMapper casbinMapper;

    private final CasbinSearchRepository casbinSearchRepository;

    public CasbinServiceImpl(CasbinRepository casbinRepository, CasbinMapper casbinMapper,
                             CasbinSearchRepository casbinSearchRepository) {
        this.casbinRepository = casbinRepository;
        this.casbinMapper = casbinMapper;
        this.casbinSearchRepository = casbinSearchRepository;
    }

    @Override
    public CasbinDTO save(CasbinDTO casbinDTO) {
        log.debug("Request to save Casbin : {}", casbinDTO);
        Casbin casbin = casbinMapper.toEntity(casbinDTO);
        // The entity returned by the repository replaces the mapped one, so the id it carries is
        // both returned and indexed.
        casbin = casbinRepository.save(casbin);
        CasbinDTO result = casbinMapper.toDto(casbin);
        // The index is written after the repository save; a runtime exception here rolls back the
        // repository write under Spring's default rollback rule.
        casbinSearchRepository.save(casbin);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<CasbinDTO> findAll(Pageable pageable) {
        log.debug("Request to get all Casbin");
        // Pages come from the search index, so a record saved to the repository but never indexed
        // is not listed.
        return casbinSearchRepository.findAll(pageable).map(casbinMapper::toDto);
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<CasbinDTO> findOne(Long id) {
        log.debug("Request to get Permission : {}", id);
        return casbinRepository.findById(id).map(casbinMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete Casbin : {}", id);
        casbinRepository.deleteById(id);
        // Both stores are deleted by the same id, in the same order as save writes them.
        casbinSearchRepository.deleteById(id);
    }

    @Override
    public void deleteByRoleId(Long id) {
        log.debug("Request to delete Casbin by roleId : {}", id);
        casbinRepository.deleteCasbinByTbRoleId(id);
        // Removes every entry tied to that role id from the repository and then from the index.
        casbinSearchRepository.deleteByTbRoleId(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<CasbinDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of Casbin for query {}", query);
        // queryStringQuery hands the raw text to Elasticsearch query_string syntax, so field:value
        // terms and AND/OR operators in the query apply.
        return casbinSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable).map(casbinMapper::toDto);
    }
}
