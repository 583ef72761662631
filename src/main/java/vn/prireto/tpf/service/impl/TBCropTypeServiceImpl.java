/*
 * Manages TBCropType records across a relational repository and an Elasticsearch index, speaking
 * TBCropTypeDTO to callers through the mapper. Each save or delete changes the database first and
 * then applies the same change to the index by id. Paged and single reads use the database, while
 * search queries the index only. The class annotation puts every public method in a transaction,
 * and reads override it as read-only.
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

import vn.prireto.tpf.domain.TBCropType;
import vn.prireto.tpf.repository.TBCropTypeRepository;
import vn.prireto.tpf.repository.search.TBCropTypeSearchRepository;
import vn.prireto.tpf.service.TBCropTypeService;
import vn.prireto.tpf.service.dto.TBCropTypeDTO;
import vn.prireto.tpf.service.mapper.TBCropTypeMapper;

/**
 * Service Implementation for managing {@link TBCropType}.
 */
@Service
@Transactional
public class TBCropTypeServiceImpl implements TBCropTypeService {

    private final Logger log = LoggerFactory.getLogger(TBCropTypeServiceImpl.class);

    private final TBCropTypeRepository tBCropTypeRepository;

    private final TBCropTypeMapper tBCropTypeMapper;

    private final TBCropTypeSearchRepository tBCropTypeSearchRepository;

    public TBCropTypeServiceImpl(TBCropTypeRepository tBCropTypeRepository, TBCropTypeMapper tBCropTypeMapper, TBCropTypeSearchRepository tBCropTypeSearchRepository) {
        this.tBCropTypeRepository = tBCropTypeRepository;
        this.tBCropTypeMapper = tBCropTypeMapper;
        this.tBCropTypeSearchRepository = tBCropTypeSearchRepository;
    }

    @Override
    public TBCropTypeDTO save(TBCropTypeDTO tBCropTypeDTO) {
        log.debug("Request to save TBCropType : {}", tBCropTypeDTO);
        TBCropType tBCropType = tBCropTypeMapper.toEntity(tBCropTypeDTO);
        // The repository's return value replaces the local entity because it holds the assigned id
        // used for the DTO and the index document.
        tBCropType = tBCropTypeRepository.save(tBCropType);
        TBCropTypeDTO result = tBCropTypeMapper.toDto(tBCropType);
        // Indexed only after the database accepted the row, so both stores use one id.
        tBCropTypeSearchRepository.save(tBCropType);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBCropTypeDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBCropTypes");
        // Pages and sorts exactly as the caller's Pageable asks, mapping each entity to a DTO.
        return tBCropTypeRepository.findAll(pageable)
            .map(tBCropTypeMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBCropTypeDTO> findOne(Long id) {
        log.debug("Request to get TBCropType : {}", id);
        // An unknown id produces an empty Optional, not an exception.
        return tBCropTypeRepository.findById(id)
            .map(tBCropTypeMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBCropType : {}", id);
        tBCropTypeRepository.deleteById(id);
        // Removes the matching index document after the row so search stays consistent with the
        // table.
        tBCropTypeSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBCropTypeDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBCropTypes for query {}", query);
        // Raw text is parsed as query-string syntax against the index. Unindexed crop types are
        // not returned.
        return tBCropTypeSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBCropTypeMapper::toDto);
    }
}
