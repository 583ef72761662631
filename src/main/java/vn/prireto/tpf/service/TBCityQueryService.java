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

import vn.prireto.tpf.domain.TBCity;
import vn.prireto.tpf.domain.TBCity_;
import vn.prireto.tpf.domain.TBCountry_;
import vn.prireto.tpf.repository.TBCityRepository;
import vn.prireto.tpf.repository.search.TBCitySearchRepository;
import vn.prireto.tpf.service.dto.TBCityCriteria;
import vn.prireto.tpf.service.dto.TBCityDTO;
import vn.prireto.tpf.service.mapper.TBCityMapper;
import vn.prireto.tpf.web.rest.util.ConvertCharacterUtil;

@Service
@Transactional(readOnly = true)
public class TBCityQueryService extends QueryService<TBCity> {

    private final Logger log = LoggerFactory.getLogger(TBCityQueryService.class);

    private final TBCityRepository tBCityRepository;

    private final TBCityMapper tBCityMapper;

    private final TBCitySearchRepository tBCitySearchRepository;

    public TBCityQueryService(TBCityRepository tBCityRepository, TBCityMapper tBCityMapper, TBCitySearchRepository tBCitySearchRepository) {
        this.tBCityRepository = tBCityRepository;
        this.tBCityMapper = tBCityMapper;
        this.tBCitySearchRepository = tBCitySearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBCityDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBCityDTO> findByCriteria(TBCityCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBCity> specification = createSpecification(criteria);
        return tBCityMapper.toDto(tBCityRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBCityDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBCityDTO> findByCriteria(TBCityCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBCity> specification = createSpecification(criteria);
        return tBCityRepository.findAll(specification, page)
            .map(tBCityMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBCityCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBCity> specification = createSpecification(criteria);
        return tBCityRepository.count(specification);
    }

    /**
     * Function to convert {@link TBCityCriteria} to a {@link Specification}.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBCity> createSpecification(TBCityCriteria criteria) {
        // A null criteria yields a specification with no restriction, which matches all cities.
        Specification<TBCity> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBCity_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBCity_.name));
            }
            if (criteria.getTbCountryId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCountryId(),
                    root -> root.join(TBCity_.tbCountry, JoinType.LEFT).get(TBCountry_.id)));
            }
        }
        return specification;
    }

    /**
     * Loads every city into memory and keeps those whose country id equals countryId.
     * Objects.equals means a null countryId keeps cities whose country id is null. It then narrows
     * by name, turns the survivors into an id IN filter and runs the paged criteria query.
     */
    public Page<TBCityDTO> getTbCityByCountry(Long countryId, String query, TBCityCriteria criteria, Pageable page) {
        //get data > countryId
        List<TBCity> listData = tBCityRepository.findAll().stream().filter(item -> Objects.equals(item.getTbCountry().getId(), countryId)).collect(Collectors.toList());
        //filter local
        if (query != null && !query.isEmpty()) {
            listData = listData.stream().filter(item -> queryContain(item.getName(), query)).collect(Collectors.toList());
        }
        List<Long> listDataId = listData.stream().map(TBCity::getId).collect(Collectors.toList());
        // With no surviving ids the database is not queried. An empty page with total 0 is
        // returned for the requested pageable.
        if (listDataId.size() > 0) {
            //get data > criteria
            LongFilter cityId = new LongFilter();
            cityId.setIn(listDataId);
            // Mutates the caller's criteria: any id filter it held is replaced by this IN list. A
            // null criteria throws here.
            criteria.setId(cityId);
            final Specification<TBCity> specification = createSpecification(criteria);
            Page<TBCityDTO> pages = tBCityRepository.findAll(specification, page)
                .map(tBCityMapper::toDto);
            return pages;
        }
        return new PageImpl<>(Lists.newArrayList(), page, 0L);
    }

    /**
     * A null city name never matches. Both sides are lower-cased and passed through
     * ConvertCharacterUtil.removeAccent before the substring test, so case does not matter. For
     * example, query "noi" matches name "HANOI".
     */
    private Boolean queryContain(String data, String query) {
        if (data == null) return Boolean.FALSE;
        return ConvertCharacterUtil.removeAccent(data.toLowerCase()).contains(ConvertCharacterUtil.removeAccent(query.toLowerCase()));
    }
}
