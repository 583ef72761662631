package vn.prireto.tpf.service;

import com.google.common.collect.Lists;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.util.List;
import java.util.Objects;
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

import vn.prireto.tpf.domain.TBCity_;
import vn.prireto.tpf.domain.TBDistrict;
import vn.prireto.tpf.domain.TBDistrict_;
import vn.prireto.tpf.repository.TBDistrictRepository;
import vn.prireto.tpf.repository.search.TBDistrictSearchRepository;
import vn.prireto.tpf.service.dto.TBDistrictCriteria;
import vn.prireto.tpf.service.dto.TBDistrictDTO;
import vn.prireto.tpf.service.mapper.TBDistrictMapper;
import vn.prireto.tpf.web.rest.util.ConvertCharacterUtil;

/**
 * Service for executing complex queries for TBDistrict entities in the database.
 * The main input is a {@link TBDistrictCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBDistrictDTO} or a {@link Page} of {@link TBDistrictDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBDistrictQueryService extends QueryService<TBDistrict> {

    private final Logger log = LoggerFactory.getLogger(TBDistrictQueryService.class);

    private final TBDistrictRepository tBDistrictRepository;

    private final TBDistrictMapper tBDistrictMapper;
    private final TBDistrictSearchRepository tBDistrictSearchRepository;

    public TBDistrictQueryService(TBDistrictRepository tBDistrictRepository, TBDistrictMapper tBDistrictMapper, TBDistrictSearchRepository tBDistrictSearchRepository) {
        this.tBDistrictRepository = tBDistrictRepository;
        this.tBDistrictMapper = tBDistrictMapper;
        this.tBDistrictSearchRepository = tBDistrictSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBDistrictDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBDistrictDTO> findByCriteria(TBDistrictCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBDistrict> specification = createSpecification(criteria);
        return tBDistrictMapper.toDto(tBDistrictRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBDistrictDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBDistrictDTO> findByCriteria(TBDistrictCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBDistrict> specification = createSpecification(criteria);
        return tBDistrictRepository.findAll(specification, page)
            .map(tBDistrictMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBDistrictCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBDistrict> specification = createSpecification(criteria);
        return tBDistrictRepository.count(specification);
    }

    /**
     * Function to convert TBDistrictCriteria to a {@link Specification}.
     */
    private Specification<TBDistrict> createSpecification(TBDistrictCriteria criteria) {
        // Starts from an empty specification, so a null criteria, or one with no filter set,
        // matches every district. Each filter that is set below is ANDed on.
        Specification<TBDistrict> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBDistrict_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBDistrict_.name));
            }
            if (criteria.getTbCityId() != null) {
                // The city id filter is applied through a LEFT join on the tbCity association.
                specification = specification.and(buildSpecification(criteria.getTbCityId(),
                    root -> root.join(TBDistrict_.tbCity, JoinType.LEFT).get(TBCity_.id)));
            }
        }
        return specification;
    }


    /**
     * Page through the districts of a city, optionally filtered by an accent-insensitive name match.
     */
    public Page<TBDistrictDTO> getTbDistrictByCity(Long cityId, String query, TBDistrictCriteria criteria, Pageable page) {
        // Every district is loaded and matched on its city id in memory. The ids are compared with
        // Objects.equals, not ==, so boxed Long values compare by value.
        List<TBDistrict> listData = tBDistrictRepository.findAll().stream().filter(item -> Objects.equals(item.getTbCity().getId(), cityId)).collect(Collectors.toList());
        // A null or empty query skips the name filter, which leaves every district of the city.
        if (query != null && !query.isEmpty()) {
            listData = listData.stream().filter(item -> queryContain(item.getName(), query)).collect(Collectors.toList());
        }
        // The matched ids become an IN filter, so paging and sorting of the result are still done
        // by the database query.
        List<Long> listDataId = listData.stream().map(TBDistrict::getId).collect(Collectors.toList());
        // When nothing matches, no paged query is run. An empty page with a total of 0 is returned
        // for the requested pageable.
        if (listDataId.size() > 0) {
            LongFilter districtId = new LongFilter();
            districtId.setIn(listDataId);
            // This replaces any id filter already on the caller's criteria, so criteria must not
            // be null. Its other filters still apply on top of the id list.
            criteria.setId(districtId);
            final Specification<TBDistrict> specification = createSpecification(criteria);
            Page<TBDistrictDTO> pages = tBDistrictRepository.findAll(specification, page).map(tBDistrictMapper::toDto);
            return pages;
        }

        return new PageImpl<>(Lists.newArrayList(), page, 0);
    }

    /**
     * Case- and accent-insensitive substring test: both sides are lowercased and passed through
     * removeAccent before contains. A query typed without diacritics can match a name written with
     * them. A district with a null name never matches.
     */
    private Boolean queryContain(String data, String query) {
        if (data == null) {
            return false;
        }
        return ConvertCharacterUtil.removeAccent(data.toLowerCase()).contains(ConvertCharacterUtil.removeAccent(query.toLowerCase()));
    }

}
