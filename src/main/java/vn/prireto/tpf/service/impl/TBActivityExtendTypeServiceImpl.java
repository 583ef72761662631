/*
 * Manages TBActivityExtendType records with soft deletion. delete stamps deletedDate and
 * deletedById and saves the record again instead of removing it. Each read method drops records
 * whose deletedDate is set. save writes to the repository and then indexes the same entity, so
 * soft-deleted rows remain in both stores with their deletion fields. findAll and search filter in
 * memory and hand the filtered list and the caller's pageable to pageableUtil to build the
 * returned page.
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

import vn.prireto.tpf.domain.TBActivityExtendType;
import vn.prireto.tpf.repository.TBActivityExtendTypeRepository;
import vn.prireto.tpf.repository.search.TBActivityExtendTypeSearchRepository;
import vn.prireto.tpf.service.TBActivityExtendTypeService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBActivityExtendTypeDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBActivityExtendTypeMapper;
import vn.prireto.tpf.service.util.PageableUtil;

/**
 * Service Implementation for managing {@link TBActivityExtendType}.
 */
@Service
@Transactional
public class TBActivityExtendTypeServiceImpl implements TBActivityExtendTypeService {

    private final Logger log = LoggerFactory.getLogger(TBActivityExtendTypeServiceImpl.class);

    private final TBActivityExtendTypeRepository tBActivityExtendTypeRepository;

    private final TBActivityExtendTypeMapper tBActivityExtendTypeMapper;

    private final TBActivityExtendTypeSearchRepository tBActivityExtendTypeSearchRepository;
    
    private final UserService userService;

    private final PageableUtil pageableUtil;

    public TBActivityExtendTypeServiceImpl(
            TBActivityExtendTypeRepository tBActivityExtendTypeRepository,
            TBActivityExtendTypeMapper tBActivityExtendTypeMapper,
            TBActivityExtendTypeSearchRepository tBActivityExtendTypeSearchRepository, UserService userService,
            PageableUtil pageableUtil) {
        this.tBActivityExtendTypeRepository = tBActivityExtendTypeRepository;
        this.tBActivityExtendTypeMapper = tBActivityExtendTypeMapper;
        this.tBActivityExtendTypeSearchRepository = tBActivityExtendTypeSearchRepository;
        this.userService = userService;
        this.pageableUtil = pageableUtil;
    }

    @Override
    public TBActivityExtendTypeDTO save(TBActivityExtendTypeDTO tBActivityExtendTypeDTO) {
        log.debug("Request to save TBActivityExtendType : {}", tBActivityExtendTypeDTO);
        TBActivityExtendType tBActivityExtendType = tBActivityExtendTypeMapper.toEntity(tBActivityExtendTypeDTO);
        tBActivityExtendType = tBActivityExtendTypeRepository.save(tBActivityExtendType);
        TBActivityExtendTypeDTO result = tBActivityExtendTypeMapper.toDto(tBActivityExtendType);
        tBActivityExtendTypeSearchRepository.save(tBActivityExtendType);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBActivityExtendTypeDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBActivityExtendTypes");

        // The repository is paged before deleted rows are removed, so a page can hold fewer items
        // than requested. For example, a page of 20 with 3 deleted rows leaves 17.
        List<TBActivityExtendTypeDTO> result = tBActivityExtendTypeRepository.findAll(pageable)
                .map(tBActivityExtendTypeMapper::toDto)
                .getContent();

                result = result.stream()
                                .filter(item -> item.getDeletedDate() == null)
                         .collect(Collectors.toList());

        return pageableUtil.changeTBActivityExtendTypeDTOToPageFromList(result, pageable);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBActivityExtendTypeDTO> findOne(Long id) {
        log.debug("Request to get TBActivityExtendType : {}", id);
        // A soft-deleted record comes back empty, exactly like a missing id.
        return tBActivityExtendTypeRepository.findById(id)
                .filter(item -> item.getDeletedDate() == null)
                .map(tBActivityExtendTypeMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBActivityExtendType : {}", id);

        // Going through findOne means get() throws NoSuchElementException for an unknown id and
        // also for a record already soft-deleted, so deleting twice fails. Because this is a
        // self-call, it runs inside delete's read-write transaction.
        TBActivityExtendTypeDTO currentTBActivityExtendTypeDTO = this.findOne(id).get();
        currentTBActivityExtendTypeDTO.setDeletedDate(Instant.now());
        // A current user must be present, otherwise get() throws before anything is saved.
        currentTBActivityExtendTypeDTO.setDeletedById(userService.getCurrentUserDTO().get().getId());

        // Saving through save also re-indexes the entity, so the search index sees deletedDate and
        // the filter in search drops the record.
        save(currentTBActivityExtendTypeDTO);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBActivityExtendTypeDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBActivityExtendTypes for query {}", query);
        // Unlike findAll, every match is fetched unpaged and filtered first. The requested
        // pageable reaches only pageableUtil, so page sizes are not reduced by deleted rows.
        List<TBActivityExtendTypeDTO> result = tBActivityExtendTypeSearchRepository.search(QueryBuilders.queryStringQuery(query), Pageable.unpaged())
            .map(tBActivityExtendTypeMapper::toDto)
                .getContent();

        result = result.stream()
                .filter(item -> item.getDeletedDate() == null)
                .collect(Collectors.toList());

        return pageableUtil.changeTBActivityExtendTypeDTOToPageFromList(result, pageable);
    }
}
