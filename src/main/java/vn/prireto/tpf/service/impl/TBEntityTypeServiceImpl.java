/*
 * Stores and looks up TBEntityType records through a relational repository and keeps a searchable
 * copy in a separate search index. Callers pass and receive DTOs; the mapper turns them into
 * entities before writing and back after reading. Writes and deletes touch the database first and
 * the index second, while findAll and findOne read only the database and search reads only the
 * index. The class-level @Transactional puts each public method in a transaction, and the three
 * reads mark it read-only.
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

import vn.prireto.tpf.domain.TBEntityType;
import vn.prireto.tpf.repository.TBEntityTypeRepository;
import vn.prireto.tpf.repository.search.TBEntityTypeSearchRepository;
import vn.prireto.tpf.service.TBEntityTypeService;
import vn.prireto.tpf.service.dto.TBEntityTypeDTO;
import vn.prireto.tpf.service.mapper.TBEntityTypeMapper;

/**
 * Service Implementation for managing {@link TBEntityType}.
 */
@Service
@Transactional
public class TBEntityTypeServiceImpl implements TBEntityTypeService {

    private final Logger log = LoggerFactory.getLogger(TBEntityTypeServiceImpl.class);

    private final TBEntityTypeRepository tBEntityTypeRepository;

    private final TBEntityTypeMapper tBEntityTypeMapper;

    private final TBEntityTypeSearchRepository tBEntityTypeSearchRepository;

    public TBEntityTypeServiceImpl(TBEntityTypeRepository tBEntityTypeRepository, TBEntityTypeMapper tBEntityTypeMapper, TBEntityTypeSearchRepository tBEntityTypeSearchRepository) {
        this.tBEntityTypeRepository = tBEntityTypeRepository;
        this.tBEntityTypeMapper = tBEntityTypeMapper;
        this.tBEntityTypeSearchRepository = tBEntityTypeSearchRepository;
    }

    @Override
    public TBEntityTypeDTO save(TBEntityTypeDTO tBEntityTypeDTO) {
        log.debug("Request to save TBEntityType : {}", tBEntityTypeDTO);
        TBEntityType tBEntityType = tBEntityTypeMapper.toEntity(tBEntityTypeDTO);
        // save inserts when the entity has no id and otherwise updates. The instance it returns is
        // used from here on so that any generated id reaches the DTO and the index.
        tBEntityType = tBEntityTypeRepository.save(tBEntityType);
        TBEntityTypeDTO result = tBEntityTypeMapper.toDto(tBEntityType);
        // The index copy is written from the saved entity, not from the incoming DTO, so it
        // matches what the database holds.
        tBEntityTypeSearchRepository.save(tBEntityType);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEntityTypeDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBEntityTypes");
        // The Pageable chooses page, size and sort. For example, page 0 with size 20 converts at
        // most the first 20 rows to DTOs.
        return tBEntityTypeRepository.findAll(pageable)
            .map(tBEntityTypeMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBEntityTypeDTO> findOne(Long id) {
        log.debug("Request to get TBEntityType : {}", id);
        return tBEntityTypeRepository.findById(id)
            .map(tBEntityTypeMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBEntityType : {}", id);
        // If this call throws, the index entry for the same id is not removed, because the next
        // line is never reached.
        tBEntityTypeRepository.deleteById(id);
        tBEntityTypeSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEntityTypeDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBEntityTypes for query {}", query);
        // Results come from the index alone, so they reflect whatever was last saved there; each
        // hit is converted to a DTO inside the returned page.
        return tBEntityTypeSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBEntityTypeMapper::toDto);
    }
}
