package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.time.Instant;
import java.util.Comparator;

import java.util.List;
import java.util.Optional;

import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBCustomer_;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.domain.TBGuideline;
import vn.prireto.tpf.domain.TBGuideline_;
import vn.prireto.tpf.domain.TBSupplies_;
import vn.prireto.tpf.repository.TBGuidelineRepository;
import vn.prireto.tpf.service.dto.GuidelineWrapperDTO;
import vn.prireto.tpf.service.dto.TBGuidelineCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsDTO;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;
import vn.prireto.tpf.service.mapper.TBGuidelineMapper;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;

/**
 * Service for executing complex queries for {@link TBGuideline} entities in the database.
 * The main input is a {@link TBGuidelineCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBGuidelineDTO} or a {@link Page} of {@link TBGuidelineDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBGuidelineQueryService extends QueryService<TBGuideline> {

    private final Logger log = LoggerFactory.getLogger(TBGuidelineQueryService.class);

    private final TBGuidelineRepository tBGuidelineRepository;

    private final TBGuidelineMapper tBGuidelineMapper;

    private final TBGuidelineService tBGuidelineService;

    private final TBGuidelinePeriodService tBGuidelinePeriodService;

    private final TBGuidelineDetailsService tBGuidelineDetailsService;

    private final TBGuidelinePeriodQueryService tBGuidelinePeriodQueryService;

    private final TBGuidelineDetailsQueryService tBGuidelineDetailsQueryService;

    private final UserService userService;

    public TBGuidelineQueryService(TBGuidelineRepository tBGuidelineRepository, TBGuidelineMapper tBGuidelineMapper, TBGuidelineService tBGuidelineService, TBGuidelinePeriodService tBGuidelinePeriodService, TBGuidelineDetailsService tBGuidelineDetailsService, TBGuidelinePeriodQueryService tBGuidelinePeriodQueryService, TBGuidelineDetailsQueryService tBGuidelineDetailsQueryService, UserService userService) {
        this.tBGuidelineRepository = tBGuidelineRepository;
        this.tBGuidelineMapper = tBGuidelineMapper;
        this.tBGuidelineService = tBGuidelineService;
        this.tBGuidelinePeriodService = tBGuidelinePeriodService;
        this.tBGuidelineDetailsService = tBGuidelineDetailsService;
        this.tBGuidelinePeriodQueryService = tBGuidelinePeriodQueryService;
        this.tBGuidelineDetailsQueryService = tBGuidelineDetailsQueryService;
        this.userService = userService;
    }

    /**
     * Return a {@link List} of {@link TBGuidelineDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBGuidelineDTO> findByCriteria(TBGuidelineCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBGuideline> specification = createSpecification(criteria);
        return tBGuidelineMapper.toDto(tBGuidelineRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBGuidelineDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBGuidelineDTO> findByCriteria(TBGuidelineCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBGuideline> specification = createSpecification(criteria);
        return tBGuidelineRepository.findAll(specification, page)
            .map(tBGuidelineMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBGuidelineCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBGuideline> specification = createSpecification(criteria);
        return tBGuidelineRepository.count(specification);
    }

    /**
     * Function to convert {@link TBGuidelineCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBGuideline> createSpecification(TBGuidelineCriteria criteria) {
        Specification<TBGuideline> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBGuideline_.id));
            }
            if (criteria.getCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getCode(), TBGuideline_.code));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBGuideline_.name));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBGuideline_.description));
            }
            if (criteria.getDuration() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDuration(), TBGuideline_.duration));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBGuideline_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBGuideline_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBGuideline_.deletedDate));
            }
            if (criteria.getTbCustomerId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCustomerId(),
                    root -> root.join(TBGuideline_.tbCustomer, JoinType.LEFT).get(TBCustomer_.id)));
            }
            if (criteria.getTbSuppliesId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesId(),
                    root -> root.join(TBGuideline_.tbSupplies, JoinType.LEFT).get(TBSupplies_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBGuideline_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBGuideline_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBGuideline_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
        }
        return specification;
    }

    /**
     * Search the guidelines that are not deleted and whose code, name or description contains the query (ignoring case).
     * @param query the text to look for.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBGuidelineDTO> searchTBGuidelines(String query, Pageable page) {
        log.debug("search TBGuidelines for query : {}, page: {}", query, page);
        String pattern = "%" + query.trim().toLowerCase() + "%";
        Specification<TBGuideline> specification = (root, q, cb) -> cb.and(
            cb.isNull(root.get(TBGuideline_.deletedDate)),
            cb.or(cb.like(cb.lower(root.get(TBGuideline_.code)), pattern),
                cb.like(cb.lower(root.get(TBGuideline_.name)), pattern),
                cb.like(cb.lower(root.get(TBGuideline_.description)), pattern)));
        return tBGuidelineRepository.findAll(specification, page)
            .map(tBGuidelineMapper::toDto);
    }

    /**
     * Get the "id" guideline with its periods and its details, both ordered by their first age day.
     * @param id the id of the guideline.
     * @return the guideline wrapper, or empty when there is no such guideline.
     */
    @Transactional(readOnly = true)
    public Optional<GuidelineWrapperDTO> getFullInfoGuideline(Long id) {
        return tBGuidelineService.findOne(id).map(guideline -> {
            GuidelineWrapperDTO wrapper = new GuidelineWrapperDTO();
            wrapper.setGuideline(guideline);
            wrapper.setGuidelinePeriods(tBGuidelinePeriodQueryService.findByTbGuidelineId(id));
            TBGuidelineDetailsCriteria criteria = new TBGuidelineDetailsCriteria();
            LongFilter guidelineFilter = new LongFilter();
            guidelineFilter.setEquals(id);
            criteria.setTbGuidelineId(guidelineFilter);
            List<TBGuidelineDetailsDTO> details = tBGuidelineDetailsQueryService.findByCriteria(criteria);
            details.sort(Comparator.comparing(TBGuidelineDetailsDTO::getAgeDayStart, Comparator.nullsLast(Comparator.naturalOrder())));
            wrapper.setGuidelineDetails(details);
            return wrapper;
        });
    }

    /**
     * Update a guideline (its code, name, description, duration and supplies, where given) and save the periods
     * and details of the wrapper as periods and details of that guideline.
     * @param guidelineWrapperDTO the guideline with its periods and details.
     * @return the updated guideline.
     */
    @Transactional
    public TBGuidelineDTO updateFullInfoGuideline(GuidelineWrapperDTO guidelineWrapperDTO) {
        TBGuidelineDTO guideline = guidelineWrapperDTO.getGuideline();
        TBGuidelineDTO current = tBGuidelineService.findOne(guideline.getId())
            .orElseThrow(() -> new BadRequestAlertException("Invalid id", "tBGuideline", "idnull"));
        current.setCode(guideline.getCode() != null ? guideline.getCode() : current.getCode());
        current.setName(guideline.getName() != null ? guideline.getName() : current.getName());
        current.setDescription(guideline.getDescription() != null ? guideline.getDescription() : current.getDescription());
        current.setDuration(guideline.getDuration() != null ? guideline.getDuration() : current.getDuration());
        current.setTbSupplies(guideline.getTbSupplies() != null ? guideline.getTbSupplies() : current.getTbSupplies());
        current.setModifiedDate(Instant.now());
        current.setModifiedById(userService.getCurrentUserDTO().get().getUserId());
        TBGuidelineDTO result = tBGuidelineService.save(current);
        if (guidelineWrapperDTO.getGuidelinePeriods() != null) {
            for (TBGuidelinePeriodDTO period : guidelineWrapperDTO.getGuidelinePeriods()) {
                period.setTbGuidelineId(result.getId());
                tBGuidelinePeriodService.save(period);
            }
        }
        if (guidelineWrapperDTO.getGuidelineDetails() != null) {
            for (TBGuidelineDetailsDTO details : guidelineWrapperDTO.getGuidelineDetails()) {
                details.setTbGuidelineId(result.getId());
                tBGuidelineDetailsService.save(details);
            }
        }
        return result;
    }
}
