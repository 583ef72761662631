/*
 * Manages TBActivity records in the relational repository and the search index. save stores the
 * entity first and then indexes it; delete removes the record from both stores. findAll and
 * findOne read the repository, while search reads the index. Before saving, an activity with a
 * crop id gets its ageDay computed from that crop and the executeDate. getHarvestActivityInstance
 * builds an unsaved DTO preset for the harvest activity type.
 */
package vn.prireto.tpf.service.impl;

import java.time.Instant;
import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.repository.TBActivityRepository;
import vn.prireto.tpf.repository.search.TBActivitySearchRepository;
import vn.prireto.tpf.service.TBActivityService;
import vn.prireto.tpf.service.TBActivityTypeService;
import vn.prireto.tpf.service.TBCropQueryService;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.mapper.TBActivityMapper;

/**
 * Service Implementation for managing {@link TBActivity}.
 */
@Service
@Transactional
public class TBActivityServiceImpl implements TBActivityService {

    private final Logger log = LoggerFactory.getLogger(TBActivityServiceImpl.class);

    private final TBActivityRepository tBActivityRepository;

    private final TBActivityMapper tBActivityMapper;

    private final TBActivitySearchRepository tBActivitySearchRepository;
    private final TBActivityTypeService tbActivityTypeService;

    private final TBCropQueryService tBCropQueryService;

    public TBActivityServiceImpl(
            TBActivityRepository tBActivityRepository,
            TBActivityMapper tBActivityMapper,
            TBActivitySearchRepository tBActivitySearchRepository,
            TBActivityTypeService tbActivityTypeService,
            TBCropQueryService tBCropQueryService) {
        this.tBActivityRepository = tBActivityRepository;
        this.tBActivityMapper = tBActivityMapper;
        this.tBActivitySearchRepository = tBActivitySearchRepository;
        this.tbActivityTypeService = tbActivityTypeService;
        this.tBCropQueryService = tBCropQueryService;
    }

    @Override
    public TBActivityDTO save(TBActivityDTO tBActivityDTO) {
        log.debug("Request to save TBActivity : {}", tBActivityDTO);

        if(tBActivityDTO.getCropId() != null
        ){
            // Recomputed on every save that carries a crop id, overwriting any ageDay supplied by
            // the caller; without a crop id, the supplied ageDay is kept as is.
            int ageDay = tBCropQueryService.getAgeDayByCropID(tBActivityDTO.getCropId(), tBActivityDTO.getExecuteDate());
            tBActivityDTO.setAgeDay(ageDay);
        }

        TBActivity tBActivity = tBActivityMapper.toEntity(tBActivityDTO);
        // The returned entity, with any generated id, is what gets mapped back and indexed.
        tBActivity = tBActivityRepository.save(tBActivity);
        TBActivityDTO result = tBActivityMapper.toDto(tBActivity);
        tBActivitySearchRepository.save(tBActivity);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBActivityDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBActivities");
        return tBActivityRepository.findAll(pageable)
            .map(tBActivityMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBActivityDTO> findOne(Long id) {
        log.debug("Request to get TBActivity : {}", id);
        return tBActivityRepository.findById(id)
            .map(tBActivityMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBActivity : {}", id);
        tBActivityRepository.deleteById(id);
        // Deletion is by id in both stores, in the same order as save writes them.
        tBActivitySearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBActivityDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBActivities for query {}", query);
        return tBActivitySearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBActivityMapper::toDto);
    }

    @Override
    public TBActivityDTO getHarvestActivityInstance() {
        // The activity type is found by its name constant; if none exists, activityTypeId stays
        // null on the returned DTO.
        Optional<TBActivityTypeDTO> activityTypeDTO = tbActivityTypeService.findOneByName(Constants.ACTIVE_TYPE_HARVEST);
        TBActivityDTO tbActivityDTO = new TBActivityDTO();
        if(activityTypeDTO.isPresent()){
            tbActivityDTO.setActivityTypeId(activityTypeDTO.get().getId());
        }
        // The two timestamps come from separate Instant.now() calls, so they can differ slightly.
        tbActivityDTO.setExecuteDate(Instant.now());
        tbActivityDTO.setCreatedDate(Instant.now());
        // The DTO is not stored and has no id or crop; it is persisted only when a caller passes
        // it to save, which computes ageDay only if a crop id has been set by then.
        return tbActivityDTO;
    }
}
