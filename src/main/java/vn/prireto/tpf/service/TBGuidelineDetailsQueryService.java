/*
 * Runs filtered reads of guideline detail rows and coordinates writes that touch a detail together
 * with its limits and its activities, where each activity owns object-update and supplies-using
 * rows. Reads turn criteria into a JPA Specification whose filters are all ANDed. Create and
 * update first load every detail sharing the guideline id and reject age-day ranges that would
 * overlap, then save the detail and rebuild its limits. Deletes remove children before their
 * parent. Duplication saves each new parent first so its generated id can be stamped onto every
 * copied child. Native SQL through the EntityManager handles the bulk limit deletes and copies.
 */
package vn.prireto.tpf.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBGuidelineActivity;
import vn.prireto.tpf.domain.TBGuidelineDetails;
import vn.prireto.tpf.domain.TBGuidelineDetails_;
import vn.prireto.tpf.domain.TBGuidelinePeriod_;
import vn.prireto.tpf.domain.TBGuideline_;
import vn.prireto.tpf.repository.TBGuidelineDetailsRepository;
import vn.prireto.tpf.repository.search.TBGuidelineDetailsSearchRepository;
import vn.prireto.tpf.service.dto.TBCommonActivityGDDTO;
import vn.prireto.tpf.service.dto.TBGuidelineActivityCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineActivityDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsObjectUpdateCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsObjectUpdateDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsWrapperDTO;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;
import vn.prireto.tpf.service.dto.TBLimitsCriteria;
import vn.prireto.tpf.service.dto.TBLimitsDTO;
import vn.prireto.tpf.service.dto.TBSuppliesUsingDetailsCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesUsingDetailsDTO;
import vn.prireto.tpf.service.mapper.TBGuidelineActivityMapper;
import vn.prireto.tpf.service.mapper.TBGuidelineDetailsMapper;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;

/**
 * Service for executing complex queries for {@link TBGuidelineDetails} entities in the database.
 * The main input is a {@link TBGuidelineDetailsCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBGuidelineDetailsDTO} or a {@link Page} of {@link TBGuidelineDetailsDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBGuidelineDetailsQueryService extends QueryService<TBGuidelineDetails> {

    private final Logger log = LoggerFactory.getLogger(TBGuidelineDetailsQueryService.class);

    /**
     * Entity name passed with most of the error codes this service raises.
     */
    private static final String ENTITY_NAME = "tBGuidelineDetails";

    /**
     * Spring Data repository that runs the Specifications built here and inserts new detail
     * entities.
     */
    private final TBGuidelineDetailsRepository tBGuidelineDetailsRepository;

    private final TBGuidelineDetailsService tBGuidelineDetailsService;

    private final TBGuidelineDetailsMapper tBGuidelineDetailsMapper;

    /**
     * Search index that receives each newly created detail entity alongside the database save.
     */
    private final TBGuidelineDetailsSearchRepository tBGuidelineDetailsSearchRepository;

    /**
     * Finds the limit rows of a detail when the wrapper is read back.
     */
    private final TBLimitsQueryService tBLimitsQueryService;

    private final TBSuppliesUsingDetailsService tBSuppliesUsingDetailsService;

    private final TBSuppliesUsingDetailsQueryService tBSuppliesUsingDetailsQueryService;

    private final TBLimitsService tBLimitsService;

    /**
     * Runs the native SQL used to delete details and limits, copy limits and load activities
     * during duplication.
     */
    private final EntityManager em;

    private final ObjectMapper objectMapper;

    private final TBActivityTypeQueryService tBActivityTypeQueryService;

    /**
     * Finds activities by their owning detail id, both for reads and before cascading deletes.
     */
    private final TBGuidelineActivityQueryService tbGuidelineActivityQueryService;

    /**
     * Supplies the period whose age-day bounds validatePeriod checks against.
     */
    private final TBGuidelinePeriodService tBGuidelinePeriodService;

    /**
     * Creates, loads, updates and deletes activity rows for the common-activity operations and
     * duplication.
     */
    private final TBGuidelineActivityService tbGuidelineActivityService;

    /**
     * Saves and deletes object-update rows owned by an activity.
     */
    private final TBGuidelineDetailsObjectUpdateService tbGDObjectUpdateService;

    private final TBSuppliesUsingDetailsService tbSuppliesUsingDetailsService;

    /**
     * Finds object-update rows by owning activity id.
     */
    private final TBGuidelineDetailsObjectUpdateQueryService tbGDObjectUpdateQueryService;

    private final TBSuppliesUsingDetailsQueryService tbSuppliesUsingDetailsQueryService;

    /**
     * Turns activity entities loaded by native SQL into DTOs during duplication.
     */
    private final TBGuidelineActivityMapper tbGuidelineActivityMapper;

    /**
     * Stores each collaborator in a final field; the service holds no mutable state of its own
     * beyond these references.
     */
    public TBGuidelineDetailsQueryService(TBGuidelineDetailsRepository tBGuidelineDetailsRepository, TBGuidelineDetailsService tBGuidelineDetailsService, TBGuidelineDetailsMapper tBGuidelineDetailsMapper, TBGuidelineDetailsSearchRepository tBGuidelineDetailsSearchRepository, TBLimitsQueryService tBLimitsQueryService, TBSuppliesUsingDetailsService tBSuppliesUsingDetailsService, TBSuppliesUsingDetailsQueryService tBSuppliesUsingDetailsQueryService, TBLimitsService tBLimitsService, EntityManager em, ObjectMapper objectMapper, TBActivityTypeQueryService tBActivityTypeQueryService, TBGuidelineActivityQueryService tbGuidelineActivityQueryService, TBGuidelinePeriodService tBGuidelinePeriodService, TBGuidelineActivityService tbGuidelineActivityService, TBGuidelineDetailsObjectUpdateService tbGDObjectUpdateService, TBSuppliesUsingDetailsService tbSuppliesUsingDetailsService, TBGuidelineDetailsObjectUpdateQueryService tbGDObjectUpdateQueryService, TBSuppliesUsingDetailsQueryService tbSuppliesUsingDetailsQueryService, TBGuidelineActivityMapper tbGuidelineActivityMapper) {
        this.tBGuidelineDetailsRepository = tBGuidelineDetailsRepository;
        this.tBGuidelineDetailsService = tBGuidelineDetailsService;
        this.tBGuidelineDetailsMapper = tBGuidelineDetailsMapper;
        this.tBGuidelineDetailsSearchRepository = tBGuidelineDetailsSearchRepository;
        this.tBLimitsQueryService = tBLimitsQueryService;
        this.tBSuppliesUsingDetailsService = tBSuppliesUsingDetailsService;
        this.tBSuppliesUsingDetailsQueryService = tBSuppliesUsingDetailsQueryService;
        this.tBLimitsService = tBLimitsService;
        this.em = em;
        this.objectMapper = objectMapper;
        this.tBActivityTypeQueryService = tBActivityTypeQueryService;
        this.tbGuidelineActivityQueryService = tbGuidelineActivityQueryService;
        this.tBGuidelinePeriodService = tBGuidelinePeriodService;
        this.tbGuidelineActivityService = tbGuidelineActivityService;
        this.tbGDObjectUpdateService = tbGDObjectUpdateService;
        this.tbSuppliesUsingDetailsService = tbSuppliesUsingDetailsService;
        this.tbGDObjectUpdateQueryService = tbGDObjectUpdateQueryService;
        this.tbSuppliesUsingDetailsQueryService = tbSuppliesUsingDetailsQueryService;
        this.tbGuidelineActivityMapper = tbGuidelineActivityMapper;
    }

    /**
     * Return a {@link List} of {@link TBGuidelineDetailsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBGuidelineDetailsDTO> findByCriteria(TBGuidelineDetailsCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        // Null criteria give a Specification with no restrictions, so every detail row is loaded.
        final Specification<TBGuidelineDetails> specification = createSpecification(criteria);
        return tBGuidelineDetailsMapper.toDto(tBGuidelineDetailsRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBGuidelineDetailsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBGuidelineDetailsDTO> findByCriteria(TBGuidelineDetailsCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBGuidelineDetails> specification = createSpecification(criteria);
        // Paging and sorting come from the Pageable; map keeps the page metadata while converting
        // each entity.
        return tBGuidelineDetailsRepository.findAll(specification, page)
            .map(tBGuidelineDetailsMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBGuidelineDetailsCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBGuidelineDetails> specification = createSpecification(criteria);
        // Counts with the same Specification as the finders, so totals agree with their results.
        return tBGuidelineDetailsRepository.count(specification);
    }

    /**
     * Function to convert {@link TBGuidelineDetailsCriteria} to a {@link Specification}
     */
    private Specification<TBGuidelineDetails> createSpecification(TBGuidelineDetailsCriteria criteria) {
        // where(null) yields an empty Specification that restricts nothing; each non-null filter
        // below is ANDed onto it, so an absent filter never narrows the result.
        Specification<TBGuidelineDetails> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBGuidelineDetails_.id));
            }
            if (criteria.getAgeDayStart() != null) {
                // Range filters allow bound comparisons on the start day as well as equality.
                specification = specification.and(buildRangeSpecification(criteria.getAgeDayStart(), TBGuidelineDetails_.ageDayStart));
            }
            if (criteria.getAgeDayEnd() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getAgeDayEnd(), TBGuidelineDetails_.ageDayEnd));
            }
            if (criteria.getTbGuidelineId() != null) {
                // A LEFT join reaches the guideline so its id can be compared; details with no
                // guideline stay in the join rather than being dropped before the filter runs.
                specification = specification.and(buildSpecification(criteria.getTbGuidelineId(),
                    root -> root.join(TBGuidelineDetails_.tbGuideline, JoinType.LEFT).get(TBGuideline_.id)));
            }
            if (criteria.getTbGuidelinePeriodId() != null) {
                // Same LEFT join pattern, comparing the owning period's id.
                specification = specification.and(buildSpecification(criteria.getTbGuidelinePeriodId(),
                    root -> root.join(TBGuidelineDetails_.tbGuidelinePeriod, JoinType.LEFT).get(TBGuidelinePeriod_.id)));
            }
        }
        return specification;
    }

    /**
     * Returns empty when no detail has the id; otherwise copies the detail's scalar fields into a
     * wrapper and attaches its activities and limits, each found by a separate criteria query
     * keyed on the detail id. Runs under the class-level read-only transaction.
     */
    public Optional<TBGuidelineDetailsWrapperDTO> getTBGuidelineDetails(Long id) {
        Optional<TBGuidelineDetailsDTO> tbGuidelineDetailsDTO = tBGuidelineDetailsRepository.findById(id).map(tBGuidelineDetailsMapper::toDto);
        if (!tbGuidelineDetailsDTO.isPresent()) {
            return Optional.empty();
        }
        TBGuidelineDetailsDTO guidelineDetailsDTO = tbGuidelineDetailsDTO.get();
        TBGuidelineDetailsWrapperDTO tbGuidelineDetailsGetDTO = new TBGuidelineDetailsWrapperDTO();
        tbGuidelineDetailsGetDTO.setId(guidelineDetailsDTO.getId());
        tbGuidelineDetailsGetDTO.setAgeDayStart(guidelineDetailsDTO.getAgeDayStart());
        tbGuidelineDetailsGetDTO.setAgeDayEnd(guidelineDetailsDTO.getAgeDayEnd());
        tbGuidelineDetailsGetDTO.setTbGuidelineId(guidelineDetailsDTO.getTbGuidelineId());
        tbGuidelineDetailsGetDTO.setTbGuidelinePeriodId(guidelineDetailsDTO.getTbGuidelinePeriodId());

        // Typed as a list of Object; the activities found below are its only entries.
        List<Object> activityGuidelines = new ArrayList<>();

        TBGuidelineActivityCriteria guidelineDetailsCriteria = new TBGuidelineActivityCriteria();
        LongFilter guidelineDetailsIdFilter = new LongFilter();
        // Restricts activities to those whose detail id equals this detail's id.
        guidelineDetailsIdFilter.setEquals(guidelineDetailsDTO.getId());
        guidelineDetailsCriteria.setTbGuidelineDetailsId(guidelineDetailsIdFilter);
        List<TBGuidelineActivityDTO> tbGuidelineActivities = tbGuidelineActivityQueryService.findByCriteria(guidelineDetailsCriteria);
        activityGuidelines.addAll(tbGuidelineActivities);

        tbGuidelineDetailsGetDTO.setActivityGuidelines(activityGuidelines);

        // set limits to detail
        TBLimitsCriteria limitsCriteria = new TBLimitsCriteria();
        LongFilter guidelineDetailLimitFilter = new LongFilter();
        // The caller's id equals the loaded DTO's id here, since the lookup above succeeded.
        guidelineDetailLimitFilter.setEquals(id);
        limitsCriteria.setTbGuidelineDetailsId(guidelineDetailLimitFilter);
        tbGuidelineDetailsGetDTO.setLimits(tBLimitsQueryService.findByCriteria(limitsCriteria));

        return Optional.of(tbGuidelineDetailsGetDTO);
    }

    /**
     * Save a tBGuidelineDetails.
     *
     * @param tbGuidelineDetailsWrapperDTO the entity to save.
     * @return the persisted entity.
     */
    @Transactional
    public TBGuidelineDetailsDTO createTBGuidelineDetails(TBGuidelineDetailsWrapperDTO tbGuidelineDetailsWrapperDTO) {
        log.debug("Request to create TBGuidelineDetails : {}", tbGuidelineDetailsWrapperDTO);
        // Loads every detail of the same guideline so the new range can be tested against all
        // siblings before anything is written.
        List<TBGuidelineDetailsDTO> guidelineDetailsDTOS = getTbGuidelineDetailsByGuidelineId(tbGuidelineDetailsWrapperDTO);

        // Passing true appends the new range as an extra interval. Example: siblings 1–10 and
        // 21–30 with new 15–25 sort to 1–10, 15–25, 21–30; 21 ≤ 25, so the create fails with 1034
        // and nothing is saved.
        if( findIntervalOverlaps(guidelineDetailsDTOS, tbGuidelineDetailsWrapperDTO, true)) {
            throw new BadRequestAlertException("1034",ENTITY_NAME, "1034");
        }
        // The detail is saved before its limits because each limit needs the generated detail id.
        TBGuidelineDetailsDTO result = saveGuidelineDetail(tbGuidelineDetailsWrapperDTO);
        // A null limits list skips limit creation; an empty one creates none.
        if (tbGuidelineDetailsWrapperDTO.getLimits() != null) {
            createLimitGuidelineDetail(tbGuidelineDetailsWrapperDTO, result);
        }
        return result;
    }

    /**
     * Update a tBGuidelineDetails.
     *
     * @param tbGuidelineDetailsWrapperDTO the entity to save.
     * @return the persisted entity.
     */
    @Transactional
    public TBGuidelineDetailsDTO updateTBGuidelineDetails(TBGuidelineDetailsWrapperDTO tbGuidelineDetailsWrapperDTO) {
        log.debug("Request to update TBGuidelineDetails : {}", tbGuidelineDetailsWrapperDTO);

        // An unknown id returns null rather than throwing, so callers must check the result.
        Optional<TBGuidelineDetailsDTO> tbGuidelineDetailsDTO = tBGuidelineDetailsRepository.findById(tbGuidelineDetailsWrapperDTO.getId()).map(tBGuidelineDetailsMapper::toDto);
        if( !tbGuidelineDetailsDTO.isPresent()) {
            return null;
        }

        // Siblings are looked up by the incoming guideline id, not the stored one.
        List<TBGuidelineDetailsDTO> guidelineDetailsDTOS = getTbGuidelineDetailsByGuidelineId(tbGuidelineDetailsWrapperDTO);

        // Passing false makes the check overwrite the listed copy of this detail's range instead
        // of adding a second interval, so a detail is never compared with its own old range.
        if( findIntervalOverlaps(guidelineDetailsDTOS, tbGuidelineDetailsWrapperDTO, false)) {
            throw new BadRequestAlertException("1034",ENTITY_NAME, "1034");
        }

        // Only the four editable fields are copied onto the loaded DTO; its id stays, so save
        // updates the existing row.
        TBGuidelineDetailsDTO guidelineDetailsDTO = tbGuidelineDetailsDTO.get();
        guidelineDetailsDTO.setAgeDayStart(tbGuidelineDetailsWrapperDTO.getAgeDayStart());
        guidelineDetailsDTO.setAgeDayEnd(tbGuidelineDetailsWrapperDTO.getAgeDayEnd());
        guidelineDetailsDTO.setTbGuidelineId(tbGuidelineDetailsWrapperDTO.getTbGuidelineId());
        guidelineDetailsDTO.setTbGuidelinePeriodId(tbGuidelineDetailsWrapperDTO.getTbGuidelinePeriodId());

        guidelineDetailsDTO = tBGuidelineDetailsService.save(guidelineDetailsDTO);

        // update limit for this guideline
        deleteLimitByGuidelineDetail(tbGuidelineDetailsWrapperDTO.getId());
        createLimitGuidelineDetail(tbGuidelineDetailsWrapperDTO, guidelineDetailsDTO);

        return guidelineDetailsDTO;
    }

    /**
     * Delete the tBGuidelineDetails by id.
     *
     * @param id the id of the entity.
     */
    @Transactional
    public void deleteTBGuidelineDetails(Long id) {
        // Order matters: activities with their object-update and supplies rows, then limits, are
        // removed before the detail row, so no remaining row references a removed detail. The
        // nested call is made directly on this instance, so it runs inside this method's
        // transaction.
        deleteAllCommonActivityGuidelineDetails(id);
        deleteLimitByGuidelineDetail(id);
        deleteGuidelineDetail(id);
    }

    private int deleteGuidelineDetail(Long guidelineDetailId) {
        // Native delete by id; the returned count is 0 when no row matched and 1 when the detail
        // existed.
        String sqlString = String.format("delete from tb_guideline_details where id = :guidelineDetailId");
        return em.createNativeQuery(sqlString)
            .setParameter("guidelineDetailId", guidelineDetailId)
            .executeUpdate();
    }

    /**
     * A fresh DTO with no id makes the repository insert a new row rather than update one.
     */
    private TBGuidelineDetailsDTO saveGuidelineDetail(TBGuidelineDetailsWrapperDTO tbGuidelineDetailsWrapperDTO) {
        TBGuidelineDetailsDTO guidelineDetailsDTO = new TBGuidelineDetailsDTO();
        guidelineDetailsDTO.setAgeDayStart(tbGuidelineDetailsWrapperDTO.getAgeDayStart());
        guidelineDetailsDTO.setAgeDayEnd(tbGuidelineDetailsWrapperDTO.getAgeDayEnd());
        guidelineDetailsDTO.setTbGuidelineId(tbGuidelineDetailsWrapperDTO.getTbGuidelineId());
        guidelineDetailsDTO.setTbGuidelinePeriodId(tbGuidelineDetailsWrapperDTO.getTbGuidelinePeriodId());

        TBGuidelineDetails tBGuidelineDetails = tBGuidelineDetailsMapper.toEntity(guidelineDetailsDTO);
        // The returned entity carries the generated id, which the DTO below and the limits saved
        // afterwards rely on.
        tBGuidelineDetails = tBGuidelineDetailsRepository.save(tBGuidelineDetails);
        TBGuidelineDetailsDTO result = tBGuidelineDetailsMapper.toDto(tBGuidelineDetails);
        // The same saved entity is then written to the search index.
        tBGuidelineDetailsSearchRepository.save(tBGuidelineDetails);

        return result;
    }

    /**
     * Each limit DTO from the wrapper is pointed at the saved detail and saved; the wrapper's DTOs
     * are modified in place.
     */
    private void createLimitGuidelineDetail(TBGuidelineDetailsWrapperDTO tbGuidelineDetailsWrapperDTO, TBGuidelineDetailsDTO result) {
        List<TBLimitsDTO> limits = tbGuidelineDetailsWrapperDTO.getLimits();
        for(TBLimitsDTO limitsDTO : limits) {
            limitsDTO.setTbGuidelineDetailsId(result.getId());
            tBLimitsService.save(limitsDTO);
        }
    }

    private void deleteLimitByGuidelineDetail(Long guidelineDetailId) {
        // Removes every limit row of the detail in one statement; the affected row count is
        // discarded.
        String sqlString = String.format(
            "delete from tb_limits \n where tb_guideline_details_id = :guidelineDetailId");
        Query query = em.createNativeQuery(sqlString)
            .setParameter("guidelineDetailId", guidelineDetailId);
        query.executeUpdate();
    }

    /**
     * Returns every detail of the wrapper's guideline through the list finder, including the
     * detail being updated when there is one.
     */
    private List<TBGuidelineDetailsDTO> getTbGuidelineDetailsByGuidelineId(TBGuidelineDetailsWrapperDTO tbGuidelineDetailsWrapperDTO) {
        TBGuidelineDetailsCriteria guidelineDetailsCriteria = new TBGuidelineDetailsCriteria();
        LongFilter guidelineFilter = new LongFilter();
        guidelineFilter.setEquals(tbGuidelineDetailsWrapperDTO.getTbGuidelineId());
        guidelineDetailsCriteria.setTbGuidelineId(guidelineFilter);
        return findByCriteria(guidelineDetailsCriteria);
    }

    /**
     * Reports whether any two age-day ranges overlap once the incoming range is applied. Bounds
     * are inclusive: 1–5 and 5–9 overlap, while 1–5 and 6–9 do not. Every range needs a non-null
     * start, because the sort compares starts. The list itself is copied, but the caller's DTOs
     * are edited in place, both for the updated range and for null ends.
     */
    public static Boolean findIntervalOverlaps(List<TBGuidelineDetailsDTO> tbGuidelineDetailsDTOS, TBGuidelineDetailsWrapperDTO tbGuidelineDetailsWrapperDTO, Boolean isAdd
    )
    {
        // Build the interval list: add the new interval, or apply the updated range to the existing one
        List<TBGuidelineDetailsDTO> intervals = new ArrayList<>(tbGuidelineDetailsDTOS);
        // Create: the new range joins the list as an extra interval with no id.
        if (isAdd) {
            TBGuidelineDetailsDTO guidelineDetailsDTO = new TBGuidelineDetailsDTO();
            guidelineDetailsDTO.setAgeDayStart(tbGuidelineDetailsWrapperDTO.getAgeDayStart());
            guidelineDetailsDTO.setAgeDayEnd(tbGuidelineDetailsWrapperDTO.getAgeDayEnd());
            intervals.add(guidelineDetailsDTO);
        } else {
            // Update: the sibling whose id matches the wrapper receives the new bounds; if none
            // matches, the list is checked as stored.
            TBGuidelineDetailsDTO guidelineDetailsResult = intervals
                .stream()
                .filter(guidelineDetailsDTO -> tbGuidelineDetailsWrapperDTO.getId().equals(guidelineDetailsDTO.getId()))
                .findAny()
                .orElse(null);

            if (guidelineDetailsResult != null) {
                guidelineDetailsResult.setAgeDayStart(tbGuidelineDetailsWrapperDTO.getAgeDayStart());
                guidelineDetailsResult.setAgeDayEnd(tbGuidelineDetailsWrapperDTO.getAgeDayEnd());
            }
        }

        // A null end is treated as a one-day range; for example, start 7 with no end becomes 7–7.
        for (TBGuidelineDetailsDTO guidelineDetailsDTO : intervals ) {
            if (guidelineDetailsDTO.getAgeDayEnd() == null) {
                guidelineDetailsDTO.setAgeDayEnd(guidelineDetailsDTO.getAgeDayStart());
            }
        }
        // Fewer than two intervals cannot overlap
        if (intervals.size() <= 1)
        {
            // Zero or one interval cannot overlap, and returning here also guarantees that get(0)
            // below has an element.
            return false;
        }
        // Sort intervals by start time so that
        // each one only has to be compared with
        // the latest end time seen so far.
        List<TBGuidelineDetailsDTO> sorted = new ArrayList<>(intervals);
        // Sorting by start lets one pass compare each start only with the furthest end seen so
        // far.
        sorted.sort(Comparator.comparing(TBGuidelineDetailsDTO::getAgeDayStart));

        boolean isIntersect = false;
        // The first interval's end seeds lastEnd and is unboxed into an int.
        int lastEnd = sorted.get(0).getAgeDayEnd();
        for (int i = 1; i < sorted.size(); i++)
        {
            TBGuidelineDetailsDTO current = sorted.get(i);
            // If an interval starts before the previous
            // ones have ended then intervals are overlapping.
            if (current.getAgeDayStart() <= lastEnd)
            {
                // The loop stops at the first overlap; later intervals are not examined.
                isIntersect = true;
                break;
            }
            // Example: 1–5, 8–12, 12–15 moves lastEnd from 5 to 12, then 12 ≤ 12 reports an
            // overlap.
            lastEnd = Math.max(lastEnd, current.getAgeDayEnd());
        }

        return isIntersect;
    }

    /**
     * Rejects a missing start with 1035 and an end before the start with 1036; a null end or an
     * end equal to the start passes. Example: 10–9 fails, while 10–10 and 10 with no end pass.
     */
    public void validateAgeDayRange(TBGuidelineDetailsWrapperDTO tBGuidelineDetailsDTO) {
        if (tBGuidelineDetailsDTO.getAgeDayStart() == null) {
            throw new BadRequestAlertException("1035","tbGuidelineDetails", "1035");
        }

        if (tBGuidelineDetailsDTO.getAgeDayEnd() != null && tBGuidelineDetailsDTO.getAgeDayEnd() < tBGuidelineDetailsDTO.getAgeDayStart()) {
            throw new BadRequestAlertException("1036",ENTITY_NAME, "1036");
        }

    }

    /**
     * Loads the referenced period, failing with 1020 when it is absent, and checks only the
     * detail's start against it; the end is not compared. Example: for period 10–30, start 5 fails
     * with 1037, start 31 fails with 1038, and 10 or 30 pass. A null start skips both checks. The
     * loaded period is returned to the caller.
     */
    public TBGuidelinePeriodDTO validatePeriod(TBGuidelineDetailsWrapperDTO tBGuidelineDetailsDTO) {
        TBGuidelinePeriodDTO tbGuidelinePeriodDTO = tBGuidelinePeriodService.findOne(tBGuidelineDetailsDTO.getTbGuidelinePeriodId())
            .orElseThrow(() -> new BadRequestAlertException("1020", ENTITY_NAME, "1020"));
        if (tBGuidelineDetailsDTO.getAgeDayStart() != null && tBGuidelineDetailsDTO.getAgeDayStart() < tbGuidelinePeriodDTO.getAgeDayStart()) {
            throw new BadRequestAlertException("1037",ENTITY_NAME, "1037");
        }

        if (tBGuidelineDetailsDTO.getAgeDayStart() != null && tBGuidelineDetailsDTO.getAgeDayStart() > tbGuidelinePeriodDTO.getAgeDayEnd()) {
            throw new BadRequestAlertException("1038",ENTITY_NAME, "1038");
        }

        return tbGuidelinePeriodDTO;
    }

    /**
     * Copies only type, detail id and external table into a new DTO, so any id sent in the request
     * is dropped and a new activity row is inserted. Children are saved afterwards because each
     * needs the generated activity id; null or empty child lists are skipped. Returns the new
     * activity id. readOnly=false overrides the class-level read-only setting.
     */
    @Transactional(readOnly = false)
    public Long createCommonActivityGuidelineDetails(TBCommonActivityGDDTO tbCommonActivityGDDTO) {
        TBGuidelineActivityDTO tbGuidelineActivityDTO = new TBGuidelineActivityDTO();

        tbGuidelineActivityDTO.setTbActivityTypeId(tbCommonActivityGDDTO.getTbGuidelineActivityDTO().getTbActivityTypeId());
        tbGuidelineActivityDTO.setTbGuidelineDetailsId(tbCommonActivityGDDTO.getTbGuidelineActivityDTO().getTbGuidelineDetailsId());
        tbGuidelineActivityDTO.setExternalTable(tbCommonActivityGDDTO.getTbGuidelineActivityDTO().getExternalTable());

        TBGuidelineActivityDTO result = tbGuidelineActivityService.save(tbGuidelineActivityDTO);


        if (tbCommonActivityGDDTO.getTbGDObjectUpdateDTOList() != null && tbCommonActivityGDDTO.getTbGDObjectUpdateDTOList().size() > 0 ) {
            for (TBGuidelineDetailsObjectUpdateDTO tbGDObjectUpdateDTO : tbCommonActivityGDDTO.getTbGDObjectUpdateDTOList()) {
                tbGDObjectUpdateDTO.setTbGuidelineActivityId(result.getId());
                tbGDObjectUpdateService.save(tbGDObjectUpdateDTO);
            }
        }

        if (tbCommonActivityGDDTO.getTbSuppliesUsingDetailsDTOs() != null && tbCommonActivityGDDTO.getTbSuppliesUsingDetailsDTOs().size() > 0) {
            for (TBSuppliesUsingDetailsDTO tbSuppliesUsingDetailsDTO : tbCommonActivityGDDTO.getTbSuppliesUsingDetailsDTOs()) {
                tbSuppliesUsingDetailsDTO.setTbGuidelineActivityId(result.getId());
                tbSuppliesUsingDetailsService.save(tbSuppliesUsingDetailsDTO);
            }
        }

        return result.getId();

    }

    /**
     * Assembles an activity with its supplies-using and object-update rows, under the class-level
     * read-only transaction. Optional.get throws NoSuchElementException when no activity has the
     * id. One equals filter on the activity id is shared by both child queries.
     */
    public TBCommonActivityGDDTO getDetailCommonActivityGuidelineDetails(Long tbGuidelineActivityId) {
        TBCommonActivityGDDTO tbCommonActivityGDDTO = new TBCommonActivityGDDTO();
        TBGuidelineActivityDTO tbGDActivityDTO = tbGuidelineActivityService.findOne(tbGuidelineActivityId).get();

        tbCommonActivityGDDTO.setTbGuidelineActivityDTO(tbGDActivityDTO);

        TBSuppliesUsingDetailsCriteria tbSuppliesUsingDetailsCriteria = new TBSuppliesUsingDetailsCriteria();
        LongFilter tbGDActivityFilter = new LongFilter();
        tbGDActivityFilter.setEquals(tbGuidelineActivityId);
        tbSuppliesUsingDetailsCriteria.setTbGuidelineActivityId(tbGDActivityFilter);
        List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs = tbSuppliesUsingDetailsQueryService.findByCriteria(tbSuppliesUsingDetailsCriteria);

        tbCommonActivityGDDTO.setTbSuppliesUsingDetailsDTOs(tbSuppliesUsingDetailsDTOs);

        TBGuidelineDetailsObjectUpdateCriteria tbGDObjectUpdateCriteria = new TBGuidelineDetailsObjectUpdateCriteria();
        tbGDObjectUpdateCriteria.setTbGuidelineActivityId(tbGDActivityFilter);
        List<TBGuidelineDetailsObjectUpdateDTO> tbGDObjectUpdateDTOs = tbGDObjectUpdateQueryService.findByCriteria(tbGDObjectUpdateCriteria);

        tbCommonActivityGDDTO.setTbGDObjectUpdateDTOList(tbGDObjectUpdateDTOs);

        return tbCommonActivityGDDTO;
    }

    /**
     * Replaces the children rather than merging them. The activity is loaded by the incoming id,
     * and Optional.get throws if it is absent. Its three fields are overwritten and saved. Then
     * every stored supplies-using and object-update row is deleted before each incoming row is
     * saved against the activity id.
     */
    @Transactional(readOnly = false)
    public Long updateCommonActivityGuidelineDetails(TBCommonActivityGDDTO tbCommonActivityGDDTO) {
        TBGuidelineActivityDTO tbGDActivityDTO = tbGuidelineActivityService.findOne(tbCommonActivityGDDTO.getTbGuidelineActivityDTO().getId()).get();
        tbGDActivityDTO.setTbActivityTypeId(tbCommonActivityGDDTO.getTbGuidelineActivityDTO().getTbActivityTypeId());
        tbGDActivityDTO.setTbGuidelineDetailsId(tbCommonActivityGDDTO.getTbGuidelineActivityDTO().getTbGuidelineDetailsId());
        tbGDActivityDTO.setExternalTable(tbCommonActivityGDDTO.getTbGuidelineActivityDTO().getExternalTable());

        TBGuidelineActivityDTO result = tbGuidelineActivityService.save(tbGDActivityDTO);

        // The filter uses the saved activity's id, which equals the incoming id, and is reused for
        // the object-update query below.
        TBSuppliesUsingDetailsCriteria tbSuppliesUsingDetailsCriteria = new TBSuppliesUsingDetailsCriteria();
        LongFilter tbGuidelineActivityFilter = new LongFilter();
        tbGuidelineActivityFilter.setEquals(result.getId());
        tbSuppliesUsingDetailsCriteria.setTbGuidelineActivityId(tbGuidelineActivityFilter);
        List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs = tbSuppliesUsingDetailsQueryService.findByCriteria(tbSuppliesUsingDetailsCriteria);

        if (tbSuppliesUsingDetailsDTOs.size() > 0) {
            for (TBSuppliesUsingDetailsDTO tbSuppliesUsingDetailsDTO : tbSuppliesUsingDetailsDTOs) {
                tbSuppliesUsingDetailsService.delete(tbSuppliesUsingDetailsDTO.getId());
            }
        }


        // Incoming rows are saved only after the old ones are gone; a null or empty list leaves
        // the activity with none of this kind.
        if (tbCommonActivityGDDTO.getTbSuppliesUsingDetailsDTOs() != null && tbCommonActivityGDDTO.getTbSuppliesUsingDetailsDTOs().size() > 0) {
            for (TBSuppliesUsingDetailsDTO tbSuppliesUsingDetailsDTO : tbCommonActivityGDDTO.getTbSuppliesUsingDetailsDTOs()) {
                tbSuppliesUsingDetailsDTO.setTbGuidelineActivityId(result.getId());
                tbSuppliesUsingDetailsService.save(tbSuppliesUsingDetailsDTO);
            }
        }

        TBGuidelineDetailsObjectUpdateCriteria tbGDObjectUpdateCriteria = new TBGuidelineDetailsObjectUpdateCriteria();
        tbGDObjectUpdateCriteria.setTbGuidelineActivityId(tbGuidelineActivityFilter);
        List<TBGuidelineDetailsObjectUpdateDTO> tbGDObjectUpdateDTOs = tbGDObjectUpdateQueryService.findByCriteria(tbGDObjectUpdateCriteria);

        if (tbGDObjectUpdateDTOs.size() > 0) {
            for (TBGuidelineDetailsObjectUpdateDTO tbGDObjectUpdateDTO : tbGDObjectUpdateDTOs) {
                tbGDObjectUpdateService.delete(tbGDObjectUpdateDTO.getId());
            }
        }

        // The same delete-then-save order applies to object-update rows.
        if (tbCommonActivityGDDTO.getTbGDObjectUpdateDTOList() != null && tbCommonActivityGDDTO.getTbGDObjectUpdateDTOList().size() > 0 ) {
            for (TBGuidelineDetailsObjectUpdateDTO tbGDObjectUpdateDTO : tbCommonActivityGDDTO.getTbGDObjectUpdateDTOList()) {
                tbGDObjectUpdateDTO.setTbGuidelineActivityId(result.getId());
                tbGDObjectUpdateService.save(tbGDObjectUpdateDTO);
            }
        }

        return result.getId();
    }

    /**
     * Removes every supplies-using and object-update row of the activity before the activity
     * itself, so no child is left pointing at a deleted activity.
     */
    @Transactional(readOnly = false)
    public void deleteCommonActivityGuidelineDetails(Long tbGuidelineActivityId) {
        TBSuppliesUsingDetailsCriteria tbSuppliesUsingDetailsCriteria = new TBSuppliesUsingDetailsCriteria();
        LongFilter tbGuidelineActivityFilter = new LongFilter();
        tbGuidelineActivityFilter.setEquals(tbGuidelineActivityId);
        tbSuppliesUsingDetailsCriteria.setTbGuidelineActivityId(tbGuidelineActivityFilter);
        List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs = tbSuppliesUsingDetailsQueryService.findByCriteria(tbSuppliesUsingDetailsCriteria);
        if (tbSuppliesUsingDetailsDTOs.size() > 0) {
            for (TBSuppliesUsingDetailsDTO tbSuppliesUsingDetailsDTO : tbSuppliesUsingDetailsDTOs) {
                tbSuppliesUsingDetailsService.delete(tbSuppliesUsingDetailsDTO.getId());
            }
        }

        TBGuidelineDetailsObjectUpdateCriteria tbGDObjectUpdateCriteria = new TBGuidelineDetailsObjectUpdateCriteria();
        tbGDObjectUpdateCriteria.setTbGuidelineActivityId(tbGuidelineActivityFilter);
        List<TBGuidelineDetailsObjectUpdateDTO> tbGDObjectUpdateDTOs = tbGDObjectUpdateQueryService.findByCriteria(tbGDObjectUpdateCriteria);
        if (tbGDObjectUpdateDTOs.size() > 0) {
            for (TBGuidelineDetailsObjectUpdateDTO tbGDObjectUpdateDTO : tbGDObjectUpdateDTOs) {
                tbGDObjectUpdateService.delete(tbGDObjectUpdateDTO.getId());
            }
        }

        tbGuidelineActivityService.delete(tbGuidelineActivityId);
    }

    /**
     * Finds every activity of the detail and deletes each together with its children; a detail
     * with no activities leaves the database unchanged.
     */
    @Transactional(readOnly = false)
    public void deleteAllCommonActivityGuidelineDetails(Long tbGuidelineDetailsId) {
        LongFilter tbGuidelineDetailIdFilter = new LongFilter();
        tbGuidelineDetailIdFilter.setEquals(tbGuidelineDetailsId);
        TBGuidelineActivityCriteria criteria = new TBGuidelineActivityCriteria();
        criteria.setTbGuidelineDetailsId(tbGuidelineDetailIdFilter);
        List<TBGuidelineActivityDTO> tbGuidelineActivityDTOs = tbGuidelineActivityQueryService.findByCriteria(criteria);

        for (TBGuidelineActivityDTO tbGuidelineActivityDTO : tbGuidelineActivityDTOs) {
            deleteCommonActivityGuidelineDetails(tbGuidelineActivityDTO.getId());
        }
    }

    /**
     * Copies every limit row of the source detail to the target detail in one INSERT ... SELECT,
     * keeping both bounds and the environmental parameter id. Returns the number of rows inserted,
     * for example 3 when the source has three limits. Limits the target already has are left in
     * place, so repeating the call adds another set of copies.
     */
    @Transactional(readOnly = false)
    public int duplicateTBLimits(Long tbGuidelineDetailsId, Long duplicateTBGuidelineDetailsId) {
        String duplicateSqlTBLimits = "INSERT INTO tb_limits \n" +
            "(upper_limit, lower_limit, tb_guideline_details_id, tb_environmental_parameter_id) \n" +
            "SELECT \n" +
            "upper_limit,lower_limit, :duplicateTBGuidelineDetailsId, tb_environmental_parameter_id \n" +
            "FROM \n" +
            "tb_limits \n" +
            "WHERE \n" +
            "tb_guideline_details_id = :tbGuidelineDetailsId";
        Query query = em.createNativeQuery(duplicateSqlTBLimits);
        query.setParameter("duplicateTBGuidelineDetailsId", duplicateTBGuidelineDetailsId);
        query.setParameter("tbGuidelineDetailsId", tbGuidelineDetailsId);
        return query.executeUpdate();

    }

    /**
     * Loads the source detail's activities through native SQL. For each one, it saves a new
     * activity on the target detail, then copies that activity's object-update and supplies-using
     * rows onto the new activity. Each new parent is saved before its children so its generated id
     * can be stamped on them.
     */
    @Transactional(readOnly = false)
    public void duplicateTBGuidelineActivity(Long tbGuidelineDetailsId, Long duplicateTBGuidelineDetailsId) {
        String tbGuidelineActivities = "SELECT * \n" +
            "FROM \n" +
            "tb_guideline_activity \n" +
            "WHERE \n" +
            "tb_guideline_details_id = :tbGuidelineDetailsId";

        // Mapping the native result to the entity class lets the activity mapper convert the rows
        // to DTOs.
        Query query = em.createNativeQuery(tbGuidelineActivities, TBGuidelineActivity.class);
        query.setParameter("tbGuidelineDetailsId", tbGuidelineDetailsId);
        List<TBGuidelineActivityDTO> tbGuidelineActivityDTOs = tbGuidelineActivityMapper.toDto(query.getResultList());

        for (TBGuidelineActivityDTO tbGuidelineActivityDTO : tbGuidelineActivityDTOs) {
            TBGuidelineActivityDTO duplicatedGuidelineActivityDTO = new TBGuidelineActivityDTO();
            duplicatedGuidelineActivityDTO.setTbActivityTypeId(tbGuidelineActivityDTO.getTbActivityTypeId());
            duplicatedGuidelineActivityDTO.setTbGuidelineDetailsId(duplicateTBGuidelineDetailsId);
            duplicatedGuidelineActivityDTO.setExternalTable(tbGuidelineActivityDTO.getExternalTable());

            // Reassigned to the saved DTO to obtain the generated id used by the copies below.
            duplicatedGuidelineActivityDTO = tbGuidelineActivityService.save(duplicatedGuidelineActivityDTO);

            LongFilter tbGuidelineActivityIdFilter = new LongFilter();
            // The filter holds the source activity's id, so children are read from the original
            // and written to the copy.
            tbGuidelineActivityIdFilter.setEquals(tbGuidelineActivityDTO.getId());

            // duplicate tb_guideline_details_object_update
            TBGuidelineDetailsObjectUpdateCriteria tbGDObjectUpdateCriteria = new TBGuidelineDetailsObjectUpdateCriteria();
            tbGDObjectUpdateCriteria.setTbGuidelineActivityId(tbGuidelineActivityIdFilter);
            List<TBGuidelineDetailsObjectUpdateDTO> tbGDObjectUpdateDTOs = tbGDObjectUpdateQueryService.findByCriteria(tbGDObjectUpdateCriteria);

            for (TBGuidelineDetailsObjectUpdateDTO tbGDObjectUpdateDTO : tbGDObjectUpdateDTOs) {
                // Only owner, index and object parameter id are carried over; the copy has no id,
                // so a new row is inserted.
                TBGuidelineDetailsObjectUpdateDTO duplicatedTBGDObjectUpdateDTO = new TBGuidelineDetailsObjectUpdateDTO();
                duplicatedTBGDObjectUpdateDTO.setTbGuidelineActivityId(duplicatedGuidelineActivityDTO.getId());
                duplicatedTBGDObjectUpdateDTO.setIndex(tbGDObjectUpdateDTO.getIndex());
                duplicatedTBGDObjectUpdateDTO.setTbObjectParameterId(tbGDObjectUpdateDTO.getTbObjectParameterId());

                tbGDObjectUpdateService.save(duplicatedTBGDObjectUpdateDTO);
            }

            // duplicate tb_supplies_using_details
            TBSuppliesUsingDetailsCriteria tbSuppliesUsingDetailsCriteria = new TBSuppliesUsingDetailsCriteria();
            tbSuppliesUsingDetailsCriteria.setTbGuidelineActivityId(tbGuidelineActivityIdFilter);
            List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs = tbSuppliesUsingDetailsQueryService.findByCriteria(tbSuppliesUsingDetailsCriteria);

            for (TBSuppliesUsingDetailsDTO tbSuppliesUsingDetailsDTO : tbSuppliesUsingDetailsDTOs) {
                // Dosage, quantity, cost, usage text and the equipment and warehouse-supply
                // references are copied; only the owning activity changes.
                TBSuppliesUsingDetailsDTO duplicatedSuppliesUsingDetailsDTO = new TBSuppliesUsingDetailsDTO();
                duplicatedSuppliesUsingDetailsDTO.setDosage(tbSuppliesUsingDetailsDTO.getDosage());
                duplicatedSuppliesUsingDetailsDTO.setQuantity(tbSuppliesUsingDetailsDTO.getQuantity());
                duplicatedSuppliesUsingDetailsDTO.setCost(tbSuppliesUsingDetailsDTO.getCost());
                duplicatedSuppliesUsingDetailsDTO.setHowToUse(tbSuppliesUsingDetailsDTO.getHowToUse());
                duplicatedSuppliesUsingDetailsDTO.setTbEquipmentOfCustomerId(tbSuppliesUsingDetailsDTO.getTbEquipmentOfCustomerId());
                duplicatedSuppliesUsingDetailsDTO.setTbSuppliesInWarehouseId(tbSuppliesUsingDetailsDTO.getTbSuppliesInWarehouseId());
                duplicatedSuppliesUsingDetailsDTO.setTbGuidelineActivityId(duplicatedGuidelineActivityDTO.getId());
                tbSuppliesUsingDetailsService.save(duplicatedSuppliesUsingDetailsDTO);
            }
        }

    }
}
