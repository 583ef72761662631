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

import vn.prireto.tpf.domain.TBSuppliesInWarehouse_;
import vn.prireto.tpf.domain.TBSuppliesOrder_;
import vn.prireto.tpf.domain.TBSuppliesPriceHistory;
import vn.prireto.tpf.domain.TBSuppliesPriceHistory_;
import vn.prireto.tpf.repository.TBSuppliesPriceHistoryRepository;
import vn.prireto.tpf.repository.search.TBSuppliesPriceHistorySearchRepository;
import vn.prireto.tpf.service.dto.TBSuppliesPriceHistoryCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesPriceHistoryDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesPriceHistoryMapper;

/**
 * Service for executing complex queries for {@link TBSuppliesPriceHistory} entities in the database.
 * The main input is a {@link TBSuppliesPriceHistoryCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBSuppliesPriceHistoryDTO} or a {@link Page} of {@link TBSuppliesPriceHistoryDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBSuppliesPriceHistoryQueryService extends QueryService<TBSuppliesPriceHistory> {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesPriceHistoryQueryService.class);

    private final TBSuppliesPriceHistoryRepository tBSuppliesPriceHistoryRepository;

    private final TBSuppliesPriceHistoryMapper tBSuppliesPriceHistoryMapper;

    private final TBSuppliesPriceHistorySearchRepository tBSuppliesPriceHistorySearchRepository;

    public TBSuppliesPriceHistoryQueryService(TBSuppliesPriceHistoryRepository tBSuppliesPriceHistoryRepository, TBSuppliesPriceHistoryMapper tBSuppliesPriceHistoryMapper, TBSuppliesPriceHistorySearchRepository tBSuppliesPriceHistorySearchRepository) {
        this.tBSuppliesPriceHistoryRepository = tBSuppliesPriceHistoryRepository;
        this.tBSuppliesPriceHistoryMapper = tBSuppliesPriceHistoryMapper;
        this.tBSuppliesPriceHistorySearchRepository = tBSuppliesPriceHistorySearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBSuppliesPriceHistoryDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBSuppliesPriceHistoryDTO> findByCriteria(TBSuppliesPriceHistoryCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBSuppliesPriceHistory> specification = createSpecification(criteria);
        // Unpaged: returns every matching row in one list.
        return tBSuppliesPriceHistoryMapper.toDto(tBSuppliesPriceHistoryRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBSuppliesPriceHistoryDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBSuppliesPriceHistoryDTO> findByCriteria(TBSuppliesPriceHistoryCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBSuppliesPriceHistory> specification = createSpecification(criteria);
        // Mapping the page keeps its total count and paging data while converting entities to
        // DTOs.
        return tBSuppliesPriceHistoryRepository.findAll(specification, page)
            .map(tBSuppliesPriceHistoryMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBSuppliesPriceHistoryCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBSuppliesPriceHistory> specification = createSpecification(criteria);
        // Built from the same specification as findByCriteria, so the count always agrees with the
        // total of the matching rows.
        return tBSuppliesPriceHistoryRepository.count(specification);
    }

    /**
     * Function to convert {@link TBSuppliesPriceHistoryCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBSuppliesPriceHistory> createSpecification(TBSuppliesPriceHistoryCriteria criteria) {
        // An empty starting specification means a null criteria, or one with no filters set,
        // returns all rows. Every filter that is set must hold.
        Specification<TBSuppliesPriceHistory> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBSuppliesPriceHistory_.id));
            }
            if (criteria.getPriceForm() != null) {
                // Price form and price both use range filters, so exact values, lists or bounds
                // may be given.
                specification = specification.and(buildRangeSpecification(criteria.getPriceForm(), TBSuppliesPriceHistory_.priceForm));
            }
            if (criteria.getPrice() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getPrice(), TBSuppliesPriceHistory_.price));
            }
            if (criteria.getTbSuppliesOrderId() != null) {
                // A LEFT join keeps history rows that have no order, so a filter asking for the
                // relation to be unset can still match them. An inner join would remove those rows
                // first.
                specification = specification.and(buildSpecification(criteria.getTbSuppliesOrderId(),
                    root -> root.join(TBSuppliesPriceHistory_.tbSuppliesOrder, JoinType.LEFT).get(TBSuppliesOrder_.id)));
            }
            if (criteria.getTbSuppliesInWarehouseId() != null) {
                // Combined with the order filter, this adds a second join. A row must satisfy
                // both.
                specification = specification.and(buildSpecification(criteria.getTbSuppliesInWarehouseId(),
                    root -> root.join(TBSuppliesPriceHistory_.tbSuppliesInWarehouse, JoinType.LEFT).get(TBSuppliesInWarehouse_.id)));
            }
        }
        return specification;
    }
}
