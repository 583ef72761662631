package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBCommand;
import vn.prireto.tpf.domain.TBCommand_;
import vn.prireto.tpf.repository.TBCommandRepository;
import vn.prireto.tpf.repository.search.TBCommandSearchRepository;
import vn.prireto.tpf.service.dto.TBCommandCriteria;
import vn.prireto.tpf.service.dto.TBCommandDTO;
import vn.prireto.tpf.service.mapper.TBCommandMapper;

/**
 * Read-only service that builds a Specification from TBCommandCriteria and runs it as a list, page
 * or count query, mapping entities to DTOs.
 */
@Service
@Transactional(readOnly = true)
public class TBCommandQueryService extends QueryService<TBCommand> {

    private final Logger log = LoggerFactory.getLogger(TBCommandQueryService.class);

    private final TBCommandRepository tBCommandRepository;

    private final TBCommandMapper tBCommandMapper;

    private final TBCommandSearchRepository tBCommandSearchRepository;

    public TBCommandQueryService(TBCommandRepository tBCommandRepository, TBCommandMapper tBCommandMapper, TBCommandSearchRepository tBCommandSearchRepository) {
        this.tBCommandRepository = tBCommandRepository;
        this.tBCommandMapper = tBCommandMapper;
        this.tBCommandSearchRepository = tBCommandSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBCommandDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBCommandDTO> findByCriteria(TBCommandCriteria criteria) {
        // Not paged: every matching command is loaded and mapped at once.
        log.debug("find by criteria : {}", criteria);
        final Specification<TBCommand> specification = createSpecification(criteria);
        return tBCommandMapper.toDto(tBCommandRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBCommandDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBCommandDTO> findByCriteria(TBCommandCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBCommand> specification = createSpecification(criteria);
        return tBCommandRepository.findAll(specification, page)
            .map(tBCommandMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBCommandCriteria criteria) {
        // Uses the same specification as the finders, so the count matches the rows they return
        // for the same criteria.
        log.debug("count by criteria : {}", criteria);
        final Specification<TBCommand> specification = createSpecification(criteria);
        return tBCommandRepository.count(specification);
    }

    /**
     * Function to convert {@link TBCommandCriteria} to a {@link Specification}.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBCommand> createSpecification(TBCommandCriteria criteria) {
        // Starts unrestricted. A null criteria, or one with every filter null, matches all
        // commands. Each filter that is set narrows the result with AND.
        Specification<TBCommand> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBCommand_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBCommand_.name));
            }
            // Key and description use the string filter like name, so they support the same
            // equals, contains and in checks.
            if (criteria.getKey() != null) {
                specification = specification.and(buildStringSpecification(criteria.getKey(), TBCommand_.key));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBCommand_.description));
            }
        }
        return specification;
    }
}
