/*
 * Converts TBObjectUpdateCriteria into an AND-ed Specification for listing, paging and counting
 * object updates, and adds lookups used around them. findObjectParameterByName delegates to
 * TBObjectParameterQueryService, so its results follow that service's deleted-date rule.
 * findObjectUpdateByActivityIdAndObjectParameterId reuses this class's own paged findByCriteria.
 * getTimesByDateAndParamId counts same-day updates with native SQL through the EntityManager, and
 * getAgeDayByCropID derives a crop's age in days from its start date.
 */
package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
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

import vn.prireto.tpf.domain.TBActivity_;
import vn.prireto.tpf.domain.TBObjectParameter_;
import vn.prireto.tpf.domain.TBObjectUpdate;
import vn.prireto.tpf.domain.TBObjectUpdate_;
import vn.prireto.tpf.repository.TBObjectUpdateRepository;
import vn.prireto.tpf.repository.search.TBObjectUpdateSearchRepository;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBObjectParameterCriteria;
import vn.prireto.tpf.service.dto.TBObjectParameterDTO;
import vn.prireto.tpf.service.dto.TBObjectUpdateCriteria;
import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;
import vn.prireto.tpf.service.mapper.TBObjectParameterMapper;
import vn.prireto.tpf.service.mapper.TBObjectUpdateMapper;

/**
 * Service for executing complex queries for {@link TBObjectUpdate} entities in the database.
 * The main input is a {@link TBObjectUpdateCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBObjectUpdateDTO} or a {@link Page} of {@link TBObjectUpdateDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBObjectUpdateQueryService extends QueryService<TBObjectUpdate> {

    private final Logger log = LoggerFactory.getLogger(TBObjectUpdateQueryService.class);
    private final TBObjectUpdateRepository tBObjectUpdateRepository;
    private final TBObjectUpdateMapper tBObjectUpdateMapper;
    private final TBObjectUpdateSearchRepository tBObjectUpdateSearchRepository;
    private final UserService userService;
    private final TBActivityService tBActivityService;
    private final FileStorageService fileStorageService;
    /**
     * Source of the crop start date and age-day offset in getAgeDayByCropID.
     */
    private final TBCropService tBCropService;
    private final TBActivityQueryService tBActivityQueryService;
    private final TBActivityTypeQueryService tBActivityTypeQueryService;
    /**
     * Queried by name in findObjectParameterByName; its specification also leaves out parameters
     * that have a deleted date.
     */
    private final TBObjectParameterQueryService tBObjectParameterQueryService;
    private final TBObjectParameterService tBObjectParameterService;
    private final TBObjectParameterMapper tbObjectParameterMapper;
    private final TBObjectUpdateService tBObjectUpdateService;
    /**
     * Used for the native same-day count query in getTimesByDateAndParamId.
     */
    private final EntityManager entityManager;
    public TBObjectUpdateQueryService(TBObjectUpdateRepository tBObjectUpdateRepository, TBObjectUpdateMapper tBObjectUpdateMapper, TBObjectUpdateSearchRepository tBObjectUpdateSearchRepository, UserService userService, TBActivityService tBActivityService, FileStorageService fileStorageService, TBCropService tBCropService,
                                        TBActivityQueryService tBActivityQueryService,
                                        TBActivityTypeQueryService tBActivityTypeQueryService,
                                        TBObjectParameterQueryService tBObjectParameterQueryService,
                                        TBObjectParameterService tBObjectParameterService, TBObjectParameterMapper tbObjectParameterMapper, TBObjectUpdateService tBObjectUpdateService, EntityManager entityManager) {
        this.tBObjectUpdateRepository = tBObjectUpdateRepository;
        this.tBObjectUpdateMapper = tBObjectUpdateMapper;
        this.tBObjectUpdateSearchRepository = tBObjectUpdateSearchRepository;
        this.userService = userService;
        this.tBActivityService = tBActivityService;
        this.fileStorageService = fileStorageService;
        this.tBCropService = tBCropService;
        this.tBActivityQueryService = tBActivityQueryService;
        this.tBActivityTypeQueryService = tBActivityTypeQueryService;
        this.tBObjectParameterQueryService = tBObjectParameterQueryService;
        this.tBObjectParameterService = tBObjectParameterService;
        this.tbObjectParameterMapper = tbObjectParameterMapper;
        this.tBObjectUpdateService = tBObjectUpdateService;
        this.entityManager = entityManager;
    }

    /**
     * Return a {@link List} of {@link TBObjectUpdateDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBObjectUpdateDTO> findByCriteria(TBObjectUpdateCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBObjectUpdate> specification = createSpecification(criteria);
        // Loads every match unpaged and maps the whole list in one call.
        return tBObjectUpdateMapper.toDto(tBObjectUpdateRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBObjectUpdateDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page     The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBObjectUpdateDTO> findByCriteria(TBObjectUpdateCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBObjectUpdate> specification = createSpecification(criteria);
        return tBObjectUpdateRepository.findAll(specification, page)
            .map(tBObjectUpdateMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBObjectUpdateCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBObjectUpdate> specification = createSpecification(criteria);
        return tBObjectUpdateRepository.count(specification);
    }

    /**
     * Function to convert TBObjectUpdateCriteria to a {@link Specification}
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBObjectUpdate> createSpecification(TBObjectUpdateCriteria criteria) {
        // A null criteria leaves this specification unrestricted, so it matches all updates;
        // unlike the parameter query service, no deleted-date rule is added here.
        Specification<TBObjectUpdate> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBObjectUpdate_.id));
            }
            if (criteria.getIndex() != null) {
                // index goes through the string builder, so contains as well as equals filters
                // apply to it.
                specification = specification.and(buildStringSpecification(criteria.getIndex(), TBObjectUpdate_.index));
            }
            if (criteria.getTimes() != null) {
                // times takes a range filter, so greaterThan and lessThan bounds can be combined.
                specification = specification.and(buildRangeSpecification(criteria.getTimes(), TBObjectUpdate_.times));
            }
            if (criteria.getTbObjectParameterId() != null) {
                // LEFT joins let a specified=false filter match updates with no parameter or
                // activity, where the joined id is null.
                specification = specification.and(buildSpecification(criteria.getTbObjectParameterId(),
                    root -> root.join(TBObjectUpdate_.tbObjectParameter, JoinType.LEFT).get(TBObjectParameter_.id)));
            }
            if (criteria.getTbActivityId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbActivityId(),
                    root -> root.join(TBObjectUpdate_.tbActivity, JoinType.LEFT).get(TBActivity_.id)));
            }
        }
        return specification;
    }

    /**
     * Builds an equals filter on name, asks the parameter query service for one page, and returns
     * its first element or null when the page is empty. The pageable's sort decides which of
     * several same-named parameters wins. Parameters with a deleted date never match, since that
     * service adds deletedDate IS NULL when no deletedDate filter is given.
     */
    private TBObjectParameterDTO findObjectParameterByName(String name, Pageable pageable){
        TBObjectParameterCriteria criteria = new TBObjectParameterCriteria();
        StringFilter nameFilter = new StringFilter();
        nameFilter.setEquals(name);
        criteria.setName(nameFilter);
        Page<TBObjectParameterDTO> page = tBObjectParameterQueryService.findByCriteria(criteria, pageable);
        return page.getContent().size() == 0 ? null : page.getContent().get(0);
    }

    /**
     * Returns the sequence number for the next update of paramId on the day of date. It counts the
     * existing updates, joined to their activities, whose execute_date falls on that calendar day,
     * and adds one; e.g. two matching rows give 3 and none give 1.
     */
    private int getTimesByDateAndParamId(Instant date, Long paramId){
        String query = "select ou.id from tb_activity as a \n" +
            "join tb_object_update as ou \n" +
            "on a.id = ou.tb_activity_id\n" +
            "where ou.tb_object_parameter_id = :paramId and DATE(execute_date) = DATE_FORMAT(:date, '%Y-%m-%d')";
        // DATE and DATE_FORMAT reduce both sides to year-month-day, so the time of day is ignored
        // in the comparison.
        Query envStandardQuery = entityManager.createNativeQuery(query);
        envStandardQuery.setParameter("paramId", paramId);
        envStandardQuery.setParameter("date", date);
        // Only the row count is used; the selected ids themselves are discarded.
        int time_current = envStandardQuery.getResultList().size();
        return time_current + 1;
    }

    /**
     * Returns the days from the crop's start date to executeDate, plus the crop's ageDayStartAt
     * offset when set. Both instants become local dates in the JVM default time zone, so the time
     * of day is ignored. E.g. a start on the 1st, execution on the 11th and an offset of 5 give 10
     * + 5 = 15; an executeDate before the start gives a negative day count.
     */
    public int getAgeDayByCropID(Long id, Instant executeDate){
            Optional<TBCropDTO> tBCropDTOOptional = tBCropService.findOne(id);
            // Optional.get throws NoSuchElementException when no crop has this id.
            TBCropDTO tBCropDTO = tBCropDTOOptional.get();
            LocalDate startDate = tBCropDTO.getStartDate().atZone(ZoneId.systemDefault()).toLocalDate();
            // A null executeDate counts up to the current moment.
            if (executeDate == null){
                executeDate = Instant.now();
            }
            LocalDate endDate =executeDate.atZone(ZoneId.systemDefault()).toLocalDate();
            // DAYS.between counts whole days from startDate to endDate, and the long result is
            // cast to int.
            int daysBetween = (int)ChronoUnit.DAYS.between(startDate, endDate);
            System.out.println("Days: " + daysBetween);
            int ageDay = 0;
            if(tBCropDTO.getAgeDayStartAt() != null) {
                ageDay = daysBetween + tBCropDTO.getAgeDayStartAt().intValue();
            }else{
                ageDay = daysBetween;
            }
            return ageDay;
    }

    /**
     * Filters updates by both activity id and parameter id, which createSpecification ANDs
     * together, and returns the first element of the requested page or null when none match.
     */
    private TBObjectUpdateDTO findObjectUpdateByActivityIdAndObjectParameterId(Long activityId, Long objectParameterId, Pageable pageable){
        TBObjectUpdateCriteria criteria = new TBObjectUpdateCriteria();
        LongFilter activityIdFilter = new LongFilter();
        LongFilter objectParameterIdFilter = new LongFilter();
        activityIdFilter.setEquals(activityId);
        objectParameterIdFilter.setEquals(objectParameterId);
        criteria.setTbActivityId(activityIdFilter);
        criteria.setTbObjectParameterId(objectParameterIdFilter);
        Page<TBObjectUpdateDTO> page = findByCriteria(criteria, pageable);
        return page.getContent().size() == 0 ? null : page.getContent().get(0);
    }
}
