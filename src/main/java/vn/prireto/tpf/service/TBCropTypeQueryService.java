package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBCropType;
import vn.prireto.tpf.domain.TBCropType_;
import vn.prireto.tpf.repository.TBCropTypeRepository;
import vn.prireto.tpf.repository.search.TBCropTypeSearchRepository;
import vn.prireto.tpf.service.dto.TBCropTypeCriteria;
import vn.prireto.tpf.service.dto.TBCropTypeDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBCropTypeMapper;

/**
 * Service for executing complex queries for {@link TBCropType} entities in the database.
 * The main input is a {@link TBCropTypeCriteria} which get's converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBCropTypeDTO} or a {@link Page} of {@link TBCropTypeDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBCropTypeQueryService extends QueryService<TBCropType> {

    private final Logger log = LoggerFactory.getLogger(TBCropTypeQueryService.class);

    private final TBCropTypeRepository tBCropTypeRepository;

    private final TBCropTypeMapper tBCropTypeMapper;

    private final TBCropTypeSearchRepository tBCropTypeSearchRepository;

    /**
     * Used to read the current user. Its customer id limits which crop types are returned.
     */
    private final UserService userService;
    private final TBCustomerHasCropTypeQueryService tBCustomerHasCropTypeQueryService;

    public TBCropTypeQueryService(TBCropTypeRepository tBCropTypeRepository, TBCropTypeMapper tBCropTypeMapper, TBCropTypeSearchRepository tBCropTypeSearchRepository, UserService userService,TBCustomerHasCropTypeQueryService tBCustomerHasCropTypeQueryService) {
        this.tBCropTypeRepository = tBCropTypeRepository;
        this.tBCropTypeMapper = tBCropTypeMapper;
        this.tBCropTypeSearchRepository = tBCropTypeSearchRepository;
        this.userService = userService;
        this.tBCustomerHasCropTypeQueryService = tBCustomerHasCropTypeQueryService;
    }

    /**
     * Return a {@link List} of {@link TBCropTypeDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBCropTypeDTO> findByCriteria(TBCropTypeCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBCropType> specification = createSpecification(criteria);
        return tBCropTypeMapper.toDto(tBCropTypeRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBCropTypeDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBCropTypeDTO> findByCriteria(TBCropTypeCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBCropType> specification = createSpecification(criteria);
        return tBCropTypeRepository.findAll(specification, page)
            .map(tBCropTypeMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBCropTypeCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBCropType> specification = createSpecification(criteria);
        return tBCropTypeRepository.count(specification);
    }

    /**
     * Function to convert {@link TBCropTypeCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBCropType> createSpecification(TBCropTypeCriteria criteria) {
        // where(null) adds no restriction. A null criteria skips the whole block below, including
        // the customer restriction.
        Specification<TBCropType> specification = Specification.where(null);
        if (criteria != null) {
            // Any non-null criteria needs a current user, because get() on an empty Optional
            // throws NoSuchElementException.
            UserDTO currentUser = userService.getCurrentUserDTO().get();
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(),
                    TBCropType_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(),
                    TBCropType_.name));
            }
            // A user with no customer id sees every crop type. A user with one sees only the crop
            // types linked to that customer.
            if (currentUser.getCustomerId() != null) {
                List<Long> cropTypeIds = tBCustomerHasCropTypeQueryService.getCropTypeIdsByCustomerId(currentUser.getCustomerId());
                if(cropTypeIds.size()>0) {

                    LongFilter cropTypeIdFilter = new LongFilter();
                    cropTypeIdFilter.setIn(cropTypeIds);

                    // This is ANDed with any id filter from the criteria, so the result is the
                    // intersection. For example, criteria ids {1, 2} and customer crop types {2,
                    // 3} return only 2.
                    specification = specification.and(buildSpecification(cropTypeIdFilter, TBCropType_.id));
                }else{
					// customer has no crop types: match nothing
					specification = specification.and((root,query,cb) -> cb.disjunction());
				}
            }
        }
        return specification;
    }
}
