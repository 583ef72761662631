package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBActivity_;
import vn.prireto.tpf.domain.TBProductBlockDetails_;
import vn.prireto.tpf.domain.TBProductStockUpdate;
import vn.prireto.tpf.domain.TBProductStockUpdate_;
import vn.prireto.tpf.repository.TBProductStockUpdateRepository;
import vn.prireto.tpf.repository.search.TBProductStockUpdateSearchRepository;
import vn.prireto.tpf.service.dto.TBProductStockUpdateCriteria;
import vn.prireto.tpf.service.dto.TBProductStockUpdateDTO;
import vn.prireto.tpf.service.mapper.TBProductStockUpdateMapper;

/**
 * Service for executing complex queries for {@link TBProductStockUpdate} entities in the database.
 * The main input is a {@link TBProductStockUpdateCriteria} which gets converted to {@link Specification}
 * which fetches the required content.
 */
@Service
@Transactional(readOnly = true)
public class TBProductStockUpdateQueryService extends QueryService<TBProductStockUpdate> {

    private final Logger log = LoggerFactory.getLogger(TBProductStockUpdateQueryService.class);

    private final TBProductStockUpdateRepository tBProductStockUpdateRepository;

    private final TBProductStockUpdateMapper tBProductStockUpdateMapper;

    private final TBProductStockUpdateSearchRepository tBProductStockUpdateSearchRepository;

    /**
     * Used only by findImportActionOneByBlockId, which runs native SQL instead of building a
     * Specification.
     */
    private final EntityManager em;

    public TBProductStockUpdateQueryService(TBProductStockUpdateRepository tBProductStockUpdateRepository, TBProductStockUpdateMapper tBProductStockUpdateMapper, TBProductStockUpdateSearchRepository tBProductStockUpdateSearchRepository, EntityManager em) {
        this.tBProductStockUpdateRepository = tBProductStockUpdateRepository;
        this.tBProductStockUpdateMapper = tBProductStockUpdateMapper;
        this.tBProductStockUpdateSearchRepository = tBProductStockUpdateSearchRepository;
        this.em = em;
    }

    /**
     * Return a {@link List} of {@link TBProductStockUpdateDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBProductStockUpdateDTO> findByCriteria(TBProductStockUpdateCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        // A null criteria produces a specification with no restriction, so every stock update is
        // returned.
        final Specification<TBProductStockUpdate> specification = createSpecification(criteria);
        return tBProductStockUpdateMapper.toDto(tBProductStockUpdateRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBProductStockUpdateDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBProductStockUpdateDTO> findByCriteria(TBProductStockUpdateCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBProductStockUpdate> specification = createSpecification(criteria);
        // Each entity is mapped to its DTO, and the page's total count and paging info are kept.
        return tBProductStockUpdateRepository.findAll(specification, page)
            .map(tBProductStockUpdateMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBProductStockUpdateCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBProductStockUpdate> specification = createSpecification(criteria);
        // Uses the same specification as findByCriteria, so the count agrees with the rows those
        // methods return.
        return tBProductStockUpdateRepository.count(specification);
    }

    /**
     * Function to convert {@link TBProductStockUpdateCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBProductStockUpdate> createSpecification(TBProductStockUpdateCriteria criteria) {
        // Starts from a specification that restricts nothing. Each non-null filter below is ANDed
        // onto it, so an empty criteria matches all rows.
        Specification<TBProductStockUpdate> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBProductStockUpdate_.id));
            }
            if (criteria.getUpdateDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getUpdateDate(), TBProductStockUpdate_.updateDate));
            }
            if (criteria.getAction() != null) {
                // action, quantity and updateBy are range filters, so callers can pass lower and
                // upper bounds as well as exact values.
                specification = specification.and(buildRangeSpecification(criteria.getAction(), TBProductStockUpdate_.action));
            }
            if (criteria.getQuantity() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getQuantity(), TBProductStockUpdate_.quantity));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBProductStockUpdate_.description));
            }
            if (criteria.getUpdateBy() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getUpdateBy(), TBProductStockUpdate_.updateBy));
            }
            if (criteria.getTbProductBlockDetailsId() != null) {
                // The LEFT join keeps stock updates with no linked block, so a filter on an
                // unspecified id can still match them as null.
                specification = specification.and(buildSpecification(criteria.getTbProductBlockDetailsId(),
                    root -> root.join(TBProductStockUpdate_.tbProductBlockDetails, JoinType.LEFT).get(TBProductBlockDetails_.id)));
            }
            if (criteria.getTbActivityId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbActivityId(),
                    root -> root.join(TBProductStockUpdate_.tbActivity, JoinType.LEFT).get(TBActivity_.id)));
            }
        }
        return specification;
    }

    /**
     * Returns the one stock update with the IMPORT action for the given block details id.
     * getSingleResult throws when no row matches and when more than one row matches, so callers
     * rely on exactly one import record per block.
     */
    public TBProductStockUpdateDTO findImportActionOneByBlockId(Long id) {
        // The table name is read from the entity's @Table annotation, so the entity must carry
        // one. The WHERE clause uses raw column names, which must match the entity's column
        // mapping.
        String query = "SELECT * \n" +
            "FROM " + TBProductStockUpdate.class.getAnnotation(Table.class).name() + " psu \n" +
            "WHERE psu.action = :action \n" +
            "AND psu.tb_product_block_details_id = :blockId \n";
        // Passing the entity class maps each result row to TBProductStockUpdate, which is what
        // lets the cast below succeed.
        Query nativeQuery = em.createNativeQuery(query, TBProductStockUpdate.class);
        nativeQuery.setParameter("action", Constants.PRODUCT_STOCK_UPDATE_ACTION.IMPORT.getValue());
        nativeQuery.setParameter("blockId", id);
        return tBProductStockUpdateMapper.toDto((TBProductStockUpdate) nativeQuery.getSingleResult());
    }
}
