/*
 * Manages TBControlType records, keeping a relational table and an Elasticsearch index in step and
 * exposing them to callers only as TBControlTypeDTO. The mapper converts in both directions. A
 * save or delete writes the table and then repeats the change on the index under the same id.
 * Paging and single lookups read the table, and text search reads the index. The class-level
 * transaction wraps every public method, and lookup methods narrow it to read-only.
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

import vn.prireto.tpf.domain.TBControlType;
import vn.prireto.tpf.repository.TBControlTypeRepository;
import vn.prireto.tpf.repository.search.TBControlTypeSearchRepository;
import vn.prireto.tpf.service.TBControlTypeService;
import vn.prireto.tpf.service.dto.TBControlTypeDTO;
import vn.prireto.tpf.service.mapper.TBControlTypeMapper;

/**
 * Service Implementation for managing {@link TBControlType}.
 */
@Service
@Transactional
public class TBControlTypeServiceImpl implements TBControlTypeService {

    private final Logger log = LoggerFactory.getLogger(TBControlTypeServiceImpl.class);

    private final TBControlTypeRepository tBControlTypeRepository;

    private final TBControlTypeMapper tBControlTypeMapper;

    private final TBControlTypeSearchRepository tBControlTypeSearchRepository;

    public TBControlTypeServiceImpl(TBControlTypeRepository tBControlTypeRepository, TBControlTypeMapper tBControlTypeMapper, TBControlTypeSearchRepository tBControlTypeSearchRepository) {
        this.tBControlTypeRepository = tBControlTypeRepository;
        this.tBControlTypeMapper = tBControlTypeMapper;
        this.tBControlTypeSearchRepository = tBControlTypeSearchRepository;
    }

    @Override
    public TBControlTypeDTO save(TBControlTypeDTO tBControlTypeDTO) {
        log.debug("Request to save TBControlType : {}", tBControlTypeDTO);
        TBControlType tBControlType = tBControlTypeMapper.toEntity(tBControlTypeDTO);
        // Reassigned because the repository's return value is the persisted entity with its id
        // set. That id is needed both for the DTO and for the index document below.
        tBControlType = tBControlTypeRepository.save(tBControlType);
        TBControlTypeDTO result = tBControlTypeMapper.toDto(tBControlType);
        // Runs after the database write, so the index copy matches the row that was just stored,
        // id included.
        tBControlTypeSearchRepository.save(tBControlType);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBControlTypeDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBControlTypes");
        // Sorting and page size come entirely from the caller's Pageable. Each entity on the page
        // is converted to a DTO.
        return tBControlTypeRepository.findAll(pageable)
            .map(tBControlTypeMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBControlTypeDTO> findOne(Long id) {
        log.debug("Request to get TBControlType : {}", id);
        // Yields an empty Optional for an unknown id instead of throwing.
        return tBControlTypeRepository.findById(id)
            .map(tBControlTypeMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBControlType : {}", id);
        tBControlTypeRepository.deleteById(id);
        // Deleting from the index after the table keeps the two stores from disagreeing about
        // which ids exist.
        tBControlTypeSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBControlTypeDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBControlTypes for query {}", query);
        // Searches only the index, using query-string parsing of the raw text. Results reflect
        // what was last indexed, not necessarily the table.
        return tBControlTypeSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBControlTypeMapper::toDto);
    }
}
