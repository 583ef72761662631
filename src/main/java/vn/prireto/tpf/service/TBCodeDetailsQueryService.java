/*
 * Reads code-details records for paging and single-code lookup, returning them as DTOs.
 * findByCriteria always excludes records that have a deletedBy user, then adds the optional id and
 * code filters from the criteria. findByCode does not use that specification: it goes straight to
 * the repository's findByCode, so only that method's own query decides which rows match. The class
 * has no mutable state, so calls need no particular order.
 */
package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.io.Serializable;
import java.util.Optional;

import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBCodeDetails;
import vn.prireto.tpf.domain.TBCodeDetails_;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.repository.TBCodeDetailsRepository;
import vn.prireto.tpf.service.dto.TBCodeDetailsCriteria;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;
import vn.prireto.tpf.service.mapper.TBCodeDetailsMapper;

@Service
@Transactional(readOnly = true)
public class TBCodeDetailsQueryService extends QueryService<TBCodeDetails> {

    private final Logger log = LoggerFactory.getLogger(TBCodeDetailsQueryService.class);

    private final TBCodeDetailsRepository tBCodeDetailsRepository;

    private final TBCodeDetailsMapper tBCodeDetailsMapper;

    public TBCodeDetailsQueryService(TBCodeDetailsRepository tBCodeDetailsRepository, TBCodeDetailsMapper tBCodeDetailsMapper) {
        this.tBCodeDetailsRepository = tBCodeDetailsRepository;
        this.tBCodeDetailsMapper = tBCodeDetailsMapper;
    }

    /**
     * Return a {@link Page} of {@link TBCodeDetailsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBCodeDetailsDTO> findByCriteria(TBCodeDetailsCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBCodeDetails> specification = createSpecification(criteria);
        // The pageable query returns the requested slice plus the total match count, and map
        // converts each entity while keeping the page number, size and total.
        return tBCodeDetailsRepository.findAll(specification, page)
            .map(tBCodeDetailsMapper::toDto);
    }

    /**
     * Find a TBCodeDetails by code
     *
     * @param code the code to look for.
     * @return the entity.
     */
    @Transactional(readOnly = true)
    public Optional<TBCodeDetailsDTO> findByCode(final String code) {
        log.debug("find by criteria code : {}", code);
        return tBCodeDetailsRepository.findByCode(code).map(tBCodeDetailsMapper::toDto);
    }

    /**
     * The LEFT join keeps rows whose deletedBy is empty; for those the joined id is null, so the
     * predicate selects exactly the records with no deleting user. The intersection cast makes the
     * lambda implement Serializable as well as Specification.
     */
    private Specification<TBCodeDetails> initializeCropSpecification() {
        return (Specification<TBCodeDetails> & Serializable)(root, query, cb) -> {
            Join<TBCodeDetails, TBDetailUser> detailUserJoin = root.join(TBCodeDetails_.deletedBy, JoinType.LEFT);

            return cb.isNull(detailUserJoin.get(TBDetailUser_.id));
        };
    }

    private Specification<TBCodeDetails> createSpecification(TBCodeDetailsCriteria criteria) {
        // Starting from the not-deleted predicate instead of an empty one means every query
        // excludes deleted rows, even when criteria is null or sets no filter.
        Specification<TBCodeDetails> specification = initializeCropSpecification();
        if (criteria != null) {
            // Each present filter is ANDed on. For example, an id filter of equals 7 plus a code
            // filter yields deletedBy.id IS NULL AND id = 7 AND the code condition; null filters
            // add nothing.
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBCodeDetails_.id));
            }
            if (criteria.getCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getCode(), TBCodeDetails_.code));
            }
        }
        return specification;
    }
}
