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

import vn.prireto.tpf.domain.TBAddress;
import vn.prireto.tpf.domain.TBAddress_;
import vn.prireto.tpf.domain.TBCity_;
import vn.prireto.tpf.domain.TBCountry_;
import vn.prireto.tpf.domain.TBDistrict_;
import vn.prireto.tpf.domain.TBWard_;
import vn.prireto.tpf.repository.TBAddressRepository;
import vn.prireto.tpf.repository.search.TBAddressSearchRepository;
import vn.prireto.tpf.service.dto.TBAddressCriteria;
import vn.prireto.tpf.service.dto.TBAddressDTO;
import vn.prireto.tpf.service.mapper.TBAddressMapper;

/**
 * Service for executing complex queries for {@link TBAddress} entities in the database.
 * The main input is a {@link TBAddressCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBAddressDTO} or a {@link Page} of {@link TBAddressDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBAddressQueryService extends QueryService<TBAddress> {

    private final Logger log = LoggerFactory.getLogger(TBAddressQueryService.class);

    private final TBAddressRepository tBAddressRepository;

    private final TBAddressMapper tBAddressMapper;

    private final TBAddressSearchRepository tBAddressSearchRepository;

    public TBAddressQueryService(TBAddressRepository tBAddressRepository, TBAddressMapper tBAddressMapper, TBAddressSearchRepository tBAddressSearchRepository) {
        this.tBAddressRepository = tBAddressRepository;
        this.tBAddressMapper = tBAddressMapper;
        this.tBAddressSearchRepository = tBAddressSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBAddressDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBAddressDTO> findByCriteria(TBAddressCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBAddress> specification = createSpecification(criteria);
        return tBAddressMapper.toDto(tBAddressRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBAddressDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBAddressDTO> findByCriteria(TBAddressCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBAddress> specification = createSpecification(criteria);
        return tBAddressRepository.findAll(specification, page)
            .map(tBAddressMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBAddressCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBAddress> specification = createSpecification(criteria);
        // Uses the same specification as findByCriteria, so the count agrees with the list results
        // for the same criteria.
        return tBAddressRepository.count(specification);
    }

    /**
     * Function to convert {@link TBAddressCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBAddress> createSpecification(TBAddressCriteria criteria) {
        // Null criteria adds nothing, so every address matches. No current user is looked up and
        // no deleted-date or customer restriction is added, so results do not depend on who is
        // logged in.
        Specification<TBAddress> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(),
                    TBAddress_.id));
            }
            if (criteria.getAddress() != null) {
                specification = specification.and(buildStringSpecification(criteria.getAddress(),
                    TBAddress_.address));
            }
            // Each location filter uses its own LEFT join, and all filters are ANDed. With an
            // equals value, an address with no country gets a null id and does not match. Because
            // the join is LEFT, a specified=false filter can still select such addresses.
            if (criteria.getTbCountryId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCountryId(),
                    root -> root.join(TBAddress_.tbCountry, JoinType.LEFT).get(TBCountry_.id)));
            }
            if (criteria.getTbCityId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCityId(),
                    root -> root.join(TBAddress_.tbCity, JoinType.LEFT).get(TBCity_.id)));
            }
            if (criteria.getTbDistrictId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbDistrictId(),
                    root -> root.join(TBAddress_.tbDistrict, JoinType.LEFT).get(TBDistrict_.id)));
            }
            if (criteria.getTbWardId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbWardId(),
                    root -> root.join(TBAddress_.tbWard, JoinType.LEFT).get(TBWard_.id)));
            }
        }
        return specification;
    }
}
