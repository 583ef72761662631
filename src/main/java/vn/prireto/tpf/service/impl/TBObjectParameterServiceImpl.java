/*
 * Manages TBObjectParameter records with soft deletion: delete keeps the row, stamps a deleted
 * date and the current user's id, and saves it back to both database and search index. Listing,
 * lookup by id, search and lookup by name all treat records with a deleted date as absent. Listing
 * and search fetch every match unpaged, filter in memory, and hand the remaining list with the
 * caller's pageable to PageableUtil to build the page. Save persists to the database before
 * indexing the saved entity.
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
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBObjectParameter;
import vn.prireto.tpf.repository.TBObjectParameterRepository;
import vn.prireto.tpf.repository.search.TBObjectParameterSearchRepository;
import vn.prireto.tpf.service.TBObjectParameterService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBObjectParameterDTO;
import vn.prireto.tpf.service.mapper.TBObjectParameterMapper;
import vn.prireto.tpf.service.util.PageableUtil;

/**
 * Service Implementation for managing {@link TBObjectParameter}.
 */
@Service
@Transactional
public class TBObjectParameterServiceImpl implements TBObjectParameterService {

    private final Logger log = LoggerFactory.getLogger(TBObjectParameterServiceImpl.class);

    private final TBObjectParameterRepository tBObjectParameterRepository;

    private final TBObjectParameterMapper tBObjectParameterMapper;

    private final TBObjectParameterSearchRepository tBObjectParameterSearchRepository;

    /**
     * Supplies the current user whose id is recorded as the deleter.
     */
    private final UserService userService;

    /**
     * Turns the filtered in-memory list plus the caller's pageable into the returned page.
     */
    private final PageableUtil pageableUtil;

    public TBObjectParameterServiceImpl(TBObjectParameterRepository tBObjectParameterRepository, TBObjectParameterMapper tBObjectParameterMapper, TBObjectParameterSearchRepository tBObjectParameterSearchRepository, UserService userService, PageableUtil pageableUtil) {
        this.tBObjectParameterRepository = tBObjectParameterRepository;
        this.tBObjectParameterMapper = tBObjectParameterMapper;
        this.tBObjectParameterSearchRepository = tBObjectParameterSearchRepository;
        this.userService = userService;
        this.pageableUtil = pageableUtil;
    }

    @Override
    public TBObjectParameterDTO save(TBObjectParameterDTO tBObjectParameterDTO) {
        log.debug("Request to save TBObjectParameter : {}", tBObjectParameterDTO);
        TBObjectParameter tBObjectParameter = tBObjectParameterMapper.toEntity(tBObjectParameterDTO);
        // The saved instance carries the database id used by the DTO and the index; delete also
        // routes through save, so a soft delete rewrites the index document too.
        tBObjectParameter = tBObjectParameterRepository.save(tBObjectParameter);
        TBObjectParameterDTO result = tBObjectParameterMapper.toDto(tBObjectParameter);
        tBObjectParameterSearchRepository.save(tBObjectParameter);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBObjectParameterDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBObjectParameters");
        // All rows are loaded unpaged because deleted ones must be dropped before paging, or pages
        // would come up short. Example: 10 rows, 3 deleted, page size 5 gives 7 records, pages of
        // 5 and 2.
        List<TBObjectParameterDTO> result = tBObjectParameterRepository.findAll(Pageable.unpaged())
            .map(tBObjectParameterMapper::toDto).getContent();
        result = result.stream().filter(item -> item.getDeletedDate() == null).collect(Collectors.toList());
        return pageableUtil.changeTBObjectParameterDTOToPageFromList(result, pageable);
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<TBObjectParameterDTO> findOne(Long id) {
        log.debug("Request to get TBObjectParameter : {}", id);
        // A row with a deleted date is treated like a missing id and yields an empty Optional.
        return tBObjectParameterRepository.findById(id)
            .filter(item -> item.getDeletedDate() == null)
            .map(tBObjectParameterMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBObjectParameter : {}", id);
        // Optional.get throws NoSuchElementException when the id is missing or already
        // soft-deleted, since findOne filters those out.
        TBObjectParameterDTO currentTBObjectParameterDTO = findOne(id).get();
        // Worked example: delete(7) on a live record stamps the current instant and user id and
        // saves; findOne(7) then returns empty although the row still exists.
        currentTBObjectParameterDTO.setDeletedDate(Instant.now());
        // Throws NoSuchElementException, before anything is saved, when no current user DTO is
        // available.
        currentTBObjectParameterDTO.setDeletedById(userService.getCurrentUserDTO().get().getId());
        save(currentTBObjectParameterDTO);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBObjectParameterDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBObjectParameters for query {}", query);
        // All index matches are fetched unpaged, as in findAll, so soft-deleted documents are
        // removed before the page is built.
        List<TBObjectParameterDTO> result = tBObjectParameterSearchRepository.search(
            QueryBuilders.queryStringQuery(query), Pageable.unpaged())
            .map(tBObjectParameterMapper::toDto).getContent();
        result = result.stream().filter(item -> item.getDeletedDate() == null).collect(Collectors.toList());
        return pageableUtil.changeTBObjectParameterDTOToPageFromList(result, pageable);
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<TBObjectParameter> findObjectParameterByName(String name) {
        log.debug("Request to search for a page of TBObjectParameters for name {}", name);
        // Returns the entity rather than a DTO; a match carrying a deleted date yields an empty
        // Optional.
        return tBObjectParameterRepository.findTopTbObjectParameterByName(name).filter(item -> item.getDeletedDate() == null);
    }
}
