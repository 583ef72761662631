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

import vn.prireto.tpf.domain.TBBlockDetailsReport;
import vn.prireto.tpf.domain.TBBlockDetailsReport_;
import vn.prireto.tpf.domain.TBBlockDetails_;
import vn.prireto.tpf.domain.TBSuppliesInWarehouse_;
import vn.prireto.tpf.domain.TBSuppliesType_;
import vn.prireto.tpf.repository.TBBlockDetailsReportRepository;
import vn.prireto.tpf.repository.search.TBBlockDetailsReportSearchRepository;
import vn.prireto.tpf.service.dto.TBBlockDetailsReportCriteria;
import vn.prireto.tpf.service.dto.TBBlockDetailsReportDTO;
import vn.prireto.tpf.service.mapper.TBBlockDetailsReportMapper;

/**
 * Read-only service that turns a TBBlockDetailsReportCriteria into a JPA Specification and runs it
 * as a list, page or count query. Results are mapped to DTOs through the mapper.
 */
@Service
@Transactional(readOnly = true)
public class TBBlockDetailsReportQueryService extends QueryService<TBBlockDetailsReport> {

    private final Logger log = LoggerFactory.getLogger(TBBlockDetailsReportQueryService.class);

    private final TBBlockDetailsReportRepository tBBlockDetailsReportRepository;

    private final TBBlockDetailsReportMapper tBBlockDetailsReportMapper;

    private final TBBlockDetailsReportSearchRepository tBBlockDetailsReportSearchRepository;

    public TBBlockDetailsReportQueryService(TBBlockDetailsReportRepository tBBlockDetailsReportRepository, TBBlockDetailsReportMapper tBBlockDetailsReportMapper, TBBlockDetailsReportSearchRepository tBBlockDetailsReportSearchRepository) {
        this.tBBlockDetailsReportRepository = tBBlockDetailsReportRepository;
        this.tBBlockDetailsReportMapper = tBBlockDetailsReportMapper;
        this.tBBlockDetailsReportSearchRepository = tBBlockDetailsReportSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBBlockDetailsReportDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBBlockDetailsReportDTO> findByCriteria(TBBlockDetailsReportCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBBlockDetailsReport> specification = createSpecification(criteria);
        // Not paged: every matching row is loaded and mapped in one call, so a broad or empty
        // criteria returns the whole table.
        return tBBlockDetailsReportMapper.toDto(tBBlockDetailsReportRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBBlockDetailsReportDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBBlockDetailsReportDTO> findByCriteria(TBBlockDetailsReportCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBBlockDetailsReport> specification = createSpecification(criteria);
        // Only the page content is mapped. The page number, size and total count come from the
        // repository page unchanged.
        return tBBlockDetailsReportRepository.findAll(specification, page)
            .map(tBBlockDetailsReportMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBBlockDetailsReportCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBBlockDetailsReport> specification = createSpecification(criteria);
        // Uses the same specification as the finders, so this count agrees with the total of a
        // paged findByCriteria for the same criteria.
        return tBBlockDetailsReportRepository.count(specification);
    }

    /**
     * Function to convert {@link TBBlockDetailsReportCriteria} to a {@link Specification}.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBBlockDetailsReport> createSpecification(TBBlockDetailsReportCriteria criteria) {
        // Starts from a specification with no restriction. A null criteria, or one whose filters
        // are all null, therefore matches every report row. Each filter that is set is ANDed on.
        Specification<TBBlockDetailsReport> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBBlockDetailsReport_.id));
            }
            if (criteria.getCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getCode(), TBBlockDetailsReport_.code));
            }
            if (criteria.getQuantity() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getQuantity(), TBBlockDetailsReport_.quantity));
            }
            if (criteria.getCreateDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreateDate(), TBBlockDetailsReport_.createDate));
            }
            // The join to the linked TBBlockDetails is only added when this filter is set, so
            // unfiltered queries don't join. LEFT keeps reports with no linked row in the query,
            // and the filter is then tested against a null id.
            if (criteria.getTbBlockDetailsId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbBlockDetailsId(),
                    root -> root.join(TBBlockDetailsReport_.tbBlockDetails, JoinType.LEFT).get(TBBlockDetails_.id)));
            }
            if (criteria.getTbSuppliesTypeId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesTypeId(),
                    root -> root.join(TBBlockDetailsReport_.tbSuppliesType, JoinType.LEFT).get(TBSuppliesType_.id)));
            }
            if (criteria.getTbSuppliesInWarehouseId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesInWarehouseId(),
                    root -> root.join(TBBlockDetailsReport_.tbSuppliesInWarehouse, JoinType.LEFT).get(TBSuppliesInWarehouse_.id)));
            }
        }
        return specification;
    }
}
