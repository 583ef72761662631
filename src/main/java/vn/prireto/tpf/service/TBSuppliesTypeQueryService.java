package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBSuppliesType;
import vn.prireto.tpf.domain.TBSuppliesType_;
import vn.prireto.tpf.repository.TBSuppliesTypeRepository;
import vn.prireto.tpf.repository.search.TBSuppliesTypeSearchRepository;
import vn.prireto.tpf.service.dto.TBSuppliesTypeCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesTypeDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesTypeMapper;

import static java.lang.Boolean.FALSE;

/**
 * Service for executing complex queries for {@link TBSuppliesType} entities in the database.
 * The main input is a {@link TBSuppliesTypeCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBSuppliesTypeDTO} or a {@link Page} of {@link TBSuppliesTypeDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBSuppliesTypeQueryService extends QueryService<TBSuppliesType> {

    /**
     * The type listing for creation screens filters in memory; the other queries turn a
     * TBSuppliesTypeCriteria into a specification in which every set filter must hold.
     */
    private final Logger log = LoggerFactory.getLogger(TBSuppliesTypeQueryService.class);

    private final TBSuppliesTypeRepository tBSuppliesTypeRepository;

    private final TBSuppliesTypeMapper tBSuppliesTypeMapper;

    private final TBSuppliesTypeSearchRepository tBSuppliesTypeSearchRepository;

    public TBSuppliesTypeQueryService(TBSuppliesTypeRepository tBSuppliesTypeRepository, TBSuppliesTypeMapper tBSuppliesTypeMapper, TBSuppliesTypeSearchRepository tBSuppliesTypeSearchRepository) {
        this.tBSuppliesTypeRepository = tBSuppliesTypeRepository;
        this.tBSuppliesTypeMapper = tBSuppliesTypeMapper;
        this.tBSuppliesTypeSearchRepository = tBSuppliesTypeSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBSuppliesTypeDTO} which matches the criteria from the database
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBSuppliesTypeDTO> findByCriteria(TBSuppliesTypeCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBSuppliesType> specification = createSpecification(criteria);
        return tBSuppliesTypeMapper.toDto(tBSuppliesTypeRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBSuppliesTypeDTO} which matches the criteria from the database
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBSuppliesTypeDTO> findByCriteria(TBSuppliesTypeCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBSuppliesType> specification = createSpecification(criteria);
        return tBSuppliesTypeRepository.findAll(specification, page)
            .map(tBSuppliesTypeMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBSuppliesTypeCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBSuppliesType> specification = createSpecification(criteria);
        return tBSuppliesTypeRepository.count(specification);
    }

    /**
     * Function to convert {@link TBSuppliesTypeCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBSuppliesType> createSpecification(TBSuppliesTypeCriteria criteria) {
        // Starts from an empty specification, so a null criteria matches every type. Id, name and
        // description filters are AND-ed on when set.
        Specification<TBSuppliesType> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBSuppliesType_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBSuppliesType_.name));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBSuppliesType_.description));
            }
        }
        return specification;
    }


    /**
     * Only whether query is null matters; its text is never compared. Any non-null query, even an
     * empty string, returns every type including GIONG. A null query returns all types except
     * GIONG, compared by exact, case-sensitive name.
     */
    public List<TBSuppliesTypeDTO> getListTBSuppliesTypesCreate(String query) {
        List<TBSuppliesTypeDTO> result = new ArrayList<>();
        List<TBSuppliesType> data;
        if(query != null) {
            data = tBSuppliesTypeRepository.findAll();
        } else {
            data = tBSuppliesTypeRepository.findAll()
                .stream()
                .filter(item ->
                    item.getName().equals(Constants.ENUM_SUPPLIES_TYPE.GIONG.name()) == FALSE
                )
                .collect(Collectors.toList());
        }
        result = tBSuppliesTypeMapper.toDto(data);
        return result;
    }
}
