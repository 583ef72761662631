/*
 * Pages through code records as DTOs while always hiding any record that has a deletedBy user. The
 * only caller-controlled filter is id; it is ANDed onto the not-deleted predicate built in
 * initializeCropSpecification. The class holds only its repository, mapper and logger, so calls
 * need no particular order.
 */
package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.io.Serializable;

import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBCode;
import vn.prireto.tpf.domain.TBCode_;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.repository.TBCodeRepository;
import vn.prireto.tpf.service.dto.TBCodeCriteria;
import vn.prireto.tpf.service.dto.TBCodeDTO;
import vn.prireto.tpf.service.mapper.TBCodeMapper;

@Service
@Transactional(readOnly = true)
public class TBCodeQueryService extends QueryService<TBCode> {

    private final Logger log = LoggerFactory.getLogger(TBCodeQueryService.class);

    private final TBCodeRepository tBCodeRepository;

    private final TBCodeMapper tBCodeMapper;

    public TBCodeQueryService(TBCodeRepository tBCodeRepository, TBCodeMapper tBCodeMapper) {
        this.tBCodeRepository = tBCodeRepository;
        this.tBCodeMapper = tBCodeMapper;
    }

    /**
     * Return a {@link Page} of {@link TBCodeDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBCodeDTO> findByCriteria(TBCodeCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBCode> specification = createSpecification(criteria);
        // Runs the combined specification as a paged query. Mapping each entity to a DTO keeps the
        // page metadata, including the total count.
        return tBCodeRepository.findAll(specification, page)
            .map(tBCodeMapper::toDto);
    }

    /**
     * The LEFT join keeps codes with no deletedBy link; their joined id is null, which the
     * predicate requires, so linked (deleted) codes drop out.
     */
    private Specification<TBCode> initializeCropSpecification() {
        return (Specification<TBCode> & Serializable)(root, query, cb) -> {
            Join<TBCode, TBDetailUser> detailUserJoin = root.join(TBCode_.deletedBy, JoinType.LEFT);

            return cb.isNull(detailUserJoin.get(TBDetailUser_.id));
        };
    }

    private Specification<TBCode> createSpecification(TBCodeCriteria criteria) {
        // Because this starts from the not-deleted predicate, a null criteria still returns only
        // non-deleted codes, never every row.
        Specification<TBCode> specification = initializeCropSpecification();
        if (criteria != null) {
            // An id filter of in [3, 4] gives deletedBy.id IS NULL AND id IN (3, 4); a deleted
            // code with id 3 is still excluded.
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBCode_.id));
            }
        }
        return specification;
    }
}
