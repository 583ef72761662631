package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.util.List;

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
import vn.prireto.tpf.domain.TBRole;
import vn.prireto.tpf.domain.TBRole_;
import vn.prireto.tpf.repository.TBRoleRepository;
import vn.prireto.tpf.repository.search.TBRoleSearchRepository;
import vn.prireto.tpf.service.dto.TBRoleCriteria;
import vn.prireto.tpf.service.dto.TBRoleDTO;
import vn.prireto.tpf.service.mapper.TBRoleMapper;

/**
 * Service for executing complex queries for {@link TBRole} entities in the database.
 * The main input is a {@link TBRoleCriteria} which gets converted to {@link Specification}
 * which fetches the required content.
 */
@Service
@Transactional(readOnly = true)
public class TBRoleQueryService extends QueryService<TBRole> {

    private final Logger log = LoggerFactory.getLogger(TBRoleQueryService.class);

    private final TBRoleRepository tBRoleRepository;

    private final TBRoleMapper tBRoleMapper;

    private final TBRoleSearchRepository tBRoleSearchRepository;

    public TBRoleQueryService(
        TBRoleRepository tBRoleRepository,
        TBRoleMapper tBRoleMapper,
        TBRoleSearchRepository tBRoleSearchRepository) {
        this.tBRoleRepository = tBRoleRepository;
        this.tBRoleMapper = tBRoleMapper;
        this.tBRoleSearchRepository = tBRoleSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBRoleDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBRoleDTO> findByCriteria(TBRoleCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        // A null criteria yields no restriction, so every role is returned.
        final Specification<TBRole> specification = createSpecification(criteria);
        return tBRoleMapper.toDto(tBRoleRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBRoleDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBRoleDTO> findByCriteria(TBRoleCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBRole> specification = createSpecification(criteria);
        // Each entity is mapped to its DTO, and the page's total count and paging info are kept.
        return tBRoleRepository.findAll(specification, page)
            .map(tBRoleMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBRoleCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBRole> specification = createSpecification(criteria);
        // Uses the same specification as findByCriteria, so the count agrees with their results.
        return tBRoleRepository.count(specification);
    }

    /**
     * Function to convert {@link TBRoleCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBRole> createSpecification(TBRoleCriteria criteria) {
        // Starts with no restriction. Each non-null filter is ANDed on, so null or empty criteria
        // return every role.
        Specification<TBRole> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBRole_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBRole_.name));
            }
            if (criteria.getIsAllCustomer() != null) {
                // isAllCustomer, isAllCrop and roleLevel use plain filters, so they match by
                // equality, membership or presence, not by range.
                specification = specification.and(buildSpecification(criteria.getIsAllCustomer(), TBRole_.isAllCustomer));
            }
            if (criteria.getIsAllCrop() != null) {
                specification = specification.and(buildSpecification(criteria.getIsAllCrop(), TBRole_.isAllCrop));
            }
            if (criteria.getRoleLevel() != null) {
                specification = specification.and(buildSpecification(criteria.getRoleLevel(), TBRole_.roleLevel));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBRole_.description));
            }
            if (criteria.getCreatedDate() != null) {
                // Date filters are ranges, so a caller can bound createdDate and modifiedDate from
                // either side.
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBRole_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBRole_.modifiedDate));
            }
            if (criteria.getTbCustomerId() != null) {
                // The LEFT join keeps roles with no customer, so a filter on an unspecified
                // customer id can match them as null.
                specification = specification.and(buildSpecification(criteria.getTbCustomerId(),
                    root -> root.join(TBRole_.tbCustomer, JoinType.LEFT).get(TBCustomer_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBRole_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBRole_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                // createdBy, modifiedBy and deletedBy each add their own join to TBDetailUser, so
                // each relation is matched against its own user row.
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBRole_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBRole_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
        }
        return specification;
    }
}
