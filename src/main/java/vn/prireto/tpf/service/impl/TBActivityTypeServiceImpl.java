/*
 * Manages activity-type records that are kept both in a relational repository and in a search
 * index, and converts between entity and DTO through the mapper. Every write goes through save,
 * which persists to the repository first and then indexes the returned entity, so both stores hold
 * the same state. Deletion is soft: delete loads the record through findOne, stamps the deletion
 * time and the current user's id, and writes it back through save. The findAll, findOne and
 * findOneByName methods hide records that have a deletion date, while search reads the index
 * directly.
 */
package vn.prireto.tpf.service.impl;

import java.time.Instant;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.repository.TBActivityTypeRepository;
import vn.prireto.tpf.repository.search.TBActivityTypeSearchRepository;
import vn.prireto.tpf.service.TBActivityTypeService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBActivityTypeMapper;

/**
 * Service Implementation for managing {@link TBActivityType}.
 */
@Service
@Transactional
public class TBActivityTypeServiceImpl implements TBActivityTypeService {

    private final Logger log = LoggerFactory.getLogger(TBActivityTypeServiceImpl.class);

    private final TBActivityTypeRepository tBActivityTypeRepository;

    private final TBActivityTypeMapper tBActivityTypeMapper;

    private final TBActivityTypeSearchRepository tBActivityTypeSearchRepository;

    private final UserService userService;

    public TBActivityTypeServiceImpl(TBActivityTypeRepository tBActivityTypeRepository,
                                     TBActivityTypeMapper tBActivityTypeMapper,
                                     TBActivityTypeSearchRepository tBActivityTypeSearchRepository,
                                     UserService userService) {
        this.tBActivityTypeRepository = tBActivityTypeRepository;
        this.tBActivityTypeMapper = tBActivityTypeMapper;
        this.tBActivityTypeSearchRepository = tBActivityTypeSearchRepository;
        this.userService = userService;
    }

    /**
     * Save a tBActivityType.
     *
     * @param tBActivityTypeDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBActivityTypeDTO save(TBActivityTypeDTO tBActivityTypeDTO) {
        log.debug("Request to save TBActivityType : {}", tBActivityTypeDTO);

        TBActivityType tBActivityType = tBActivityTypeMapper.toEntity(tBActivityTypeDTO);
        // The repository's returned instance is used from here on, because it carries the
        // generated id that both the DTO and the index entry need.
        tBActivityType = tBActivityTypeRepository.save(tBActivityType);
        TBActivityTypeDTO result = tBActivityTypeMapper.toDto(tBActivityType);
        // Indexing uses the same persisted entity, so the search document gets the same id as the
        // row.
        tBActivityTypeSearchRepository.save(tBActivityType);
        return result;
    }

    /**
     * Get all the tBActivityTypes that are not soft-deleted.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBActivityTypeDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBActivityTypes");
        // Soft-deleted items are dropped after the page is fetched. For example, a page of 20 that
        // contains 3 deleted items yields 17, and no further rows are pulled in to fill the gap.
        List<TBActivityTypeDTO> result = tBActivityTypeRepository.findAll(pageable).map(tBActivityTypeMapper::toDto).getContent()
                                                .stream()
                                                .filter(item -> item.getDeletedDate() == null)
                                                .collect(Collectors.toList());
        // The page is rebuilt from the filtered list alone, so its total equals the number of
        // items kept and the paging details from the request are not carried over.
        return new PageImpl<>(result);
    }


    /**
     * Get one tBActivityType by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBActivityTypeDTO> findOne(Long id) {
        log.debug("Request to get TBActivityType : {}", id);
        return tBActivityTypeRepository.findById(id)
            .filter(tbActivityType -> tbActivityType.getDeletedDate() == null)
            .map(tBActivityTypeMapper::toDto);
    }

    /**
     * Soft-delete the tBActivityType by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to soft-delete TBActivityType : {}", id);

        // findOne is empty for a missing id or an already deleted one, so get() throws
        // NoSuchElementException in both cases.
        TBActivityTypeDTO tbActivityTypeDTO = findOne(id).get();
        tbActivityTypeDTO.setDeletedDate(Instant.now());
        // A logged-in current user is required here, because get() throws when getCurrentUserDTO
        // returns empty.
        tbActivityTypeDTO.setDeletedById(userService.getCurrentUserDTO().get().getId());

        // Routing through save writes the deletion stamp to both the repository and the index.
        save(tbActivityTypeDTO);
    }

    /**
     * Search for the tBActivityType corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBActivityTypeDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBActivityTypes for query {}", query);
        // The query text is parsed with query-string syntax. Results come straight from the index
        // and are mapped without checking the deletion date.
        return tBActivityTypeSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
                    .map(tBActivityTypeMapper::toDto);
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<TBActivityTypeDTO> findOneByName(String name) {
        // A match that has a deletion date yields an empty result, the same as having no match.
        return tBActivityTypeRepository.getByName(name)
                .filter(tbActivityType -> tbActivityType.getDeletedDate() == null)
                .map(tBActivityTypeMapper::toDto);
    }
}
