package vn.prireto.tpf.service;

import com.google.common.collect.Lists;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBDistrict_;
import vn.prireto.tpf.domain.TBWard;
import vn.prireto.tpf.domain.TBWard_;
import vn.prireto.tpf.repository.TBWardRepository;
import vn.prireto.tpf.repository.search.TBWardSearchRepository;
import vn.prireto.tpf.service.dto.TBWardCriteria;
import vn.prireto.tpf.service.dto.TBWardDTO;
import vn.prireto.tpf.service.mapper.TBWardMapper;
import vn.prireto.tpf.web.rest.util.ConvertCharacterUtil;

/**
 * Service for executing complex queries for {@link TBWard} entities in the database.
 * The main input is a {@link TBWardCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBWardDTO} or a {@link Page} of {@link TBWardDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBWardQueryService extends QueryService<TBWard> {

    private final Logger log = LoggerFactory.getLogger(TBWardQueryService.class);

    private final TBWardRepository tBWardRepository;

    private final TBWardMapper tBWardMapper;

    private final TBWardSearchRepository tBWardSearchRepository;

    public TBWardQueryService(TBWardRepository tBWardRepository, TBWardMapper tBWardMapper, TBWardSearchRepository tBWardSearchRepository) {
        this.tBWardRepository = tBWardRepository;
        this.tBWardMapper = tBWardMapper;
        this.tBWardSearchRepository = tBWardSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBWardDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBWardDTO> findByCriteria(TBWardCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBWard> specification = createSpecification(criteria);
        return tBWardMapper.toDto(tBWardRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBWardDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBWardDTO> findByCriteria(TBWardCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBWard> specification = createSpecification(criteria);
        return tBWardRepository.findAll(specification, page)
            .map(tBWardMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBWardCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBWard> specification = createSpecification(criteria);
        return tBWardRepository.count(specification);
    }

    /**
     * Function to convert {@link TBWardCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBWard> createSpecification(TBWardCriteria criteria) {
        // Starts with no restriction, so a null criteria returns every ward. Each filter that is
        // set is ANDed on.
        Specification<TBWard> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBWard_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBWard_.name));
            }
            if (criteria.getTbDistrictId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbDistrictId(),
                    root -> root.join(TBWard_.tbDistrict, JoinType.LEFT).get(TBDistrict_.id)));
            }
        }
        return specification;
    }

    /**
     * Return a page of the wards of a district, optionally narrowed to names containing the query
     * (case- and accent-insensitive) and to the given criteria.
     */
    public Page<TBWardDTO> getTbWardsByDistrict(Long districtId, String query, TBWardCriteria criteria, Pageable page){
        // Loads every ward and filters in memory. Wards without a district are dropped first so
        // that getTbDistrict().getId() is never called on null. A null districtId equals no id, so
        // the result is an empty page.
        List<TBWard> listData = tBWardRepository.findAll().stream().filter( item -> item.getTbDistrict()!= null).filter( item -> item.getTbDistrict().getId().equals(districtId)).collect(Collectors.toList());
        // A null or empty query skips the name filter and keeps every ward of the district.
        if (query!= null && !query.isEmpty()) {
            listData = listData.stream().filter( item -> queryContain(item.getName(), query)).collect(Collectors.toList());
        }
        List<Long> listDataId = listData.stream().map(TBWard::getId).collect(Collectors.toList());
        // The database is queried only when some ward matched. Otherwise an empty page with total
        // 0 is built for the requested pageable, and no id filter with an empty list is set.
        if (listDataId.size()>0){
            LongFilter wardsId = new LongFilter();
            wardsId.setIn(listDataId);
            // This replaces any id filter the caller put in criteria and changes the caller's
            // object. Here criteria must be non-null, unlike in createSpecification. The remaining
            // criteria, paging and sorting are applied by the database query. The in-memory step
            // only decides which ids qualify.
            criteria.setId(wardsId);
            final Specification<TBWard> specification = createSpecification(criteria);
            Page<TBWardDTO> pages = tBWardRepository.findAll(specification, page).map(tBWardMapper::toDto);
            return pages;
        }else return new PageImpl<TBWardDTO>(Lists.newArrayList(), page, 0);
    }

    /**
     * A null name never matches. Both strings are lowercased and then passed through removeAccent,
     * so they are compared in the same form. query must be non-null; the only caller checks it
     * first.
     */
    private Boolean queryContain(String data, String query){
        if (data == null){
            return Boolean.FALSE;
        }
        return ConvertCharacterUtil.removeAccent(data.toLowerCase()).contains(ConvertCharacterUtil.removeAccent(query.toLowerCase()));
    }
}
