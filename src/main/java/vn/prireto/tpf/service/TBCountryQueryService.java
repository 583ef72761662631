package vn.prireto.tpf.service;

import com.google.common.collect.Lists;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBCountry;
import vn.prireto.tpf.domain.TBCountry_;
import vn.prireto.tpf.repository.TBCountryRepository;
import vn.prireto.tpf.repository.search.TBCountrySearchRepository;
import vn.prireto.tpf.service.dto.TBCountryCriteria;
import vn.prireto.tpf.service.dto.TBCountryDTO;
import vn.prireto.tpf.service.mapper.TBCountryMapper;
import vn.prireto.tpf.web.rest.util.ConvertCharacterUtil;

/**
 * Service for executing complex queries for {@link TBCountry} entities in the database.
 * The main input is a {@link TBCountryCriteria} which get's converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBCountryDTO} or a {@link Page} of {@link TBCountryDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBCountryQueryService extends QueryService<TBCountry> {

    private final Logger log = LoggerFactory.getLogger(TBCountryQueryService.class);

    private final TBCountryRepository tBCountryRepository;

    private final TBCountryMapper tBCountryMapper;

    private final TBCountrySearchRepository tBCountrySearchRepository;

    public TBCountryQueryService(TBCountryRepository tBCountryRepository, TBCountryMapper tBCountryMapper, TBCountrySearchRepository tBCountrySearchRepository) {
        this.tBCountryRepository = tBCountryRepository;
        this.tBCountryMapper = tBCountryMapper;
        this.tBCountrySearchRepository = tBCountrySearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBCountryDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBCountryDTO> findByCriteria(TBCountryCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBCountry> specification = createSpecification(criteria);
        return tBCountryMapper.toDto(tBCountryRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBCountryDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBCountryDTO> findByCriteria(TBCountryCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBCountry> specification = createSpecification(criteria);
        return tBCountryRepository.findAll(specification, page)
            .map(tBCountryMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBCountryCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBCountry> specification = createSpecification(criteria);
        return tBCountryRepository.count(specification);
    }

    /**
     * Function to convert {@link TBCountryCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBCountry> createSpecification(TBCountryCriteria criteria) {
        // With no filters set, this specification matches every country.
        Specification<TBCountry> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(),
                    TBCountry_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(),
                    TBCountry_.name));
            }
        }
        return specification;
    }


    /**
     * Get a {@link Page} of countries whose name contains the query, ignoring case and accents.
     * @return an empty page when no country matches.
     */
    public Page<TBCountryDTO> getTBCountries(String query,TBCountryCriteria criteria, Pageable page) {
        // Every country is loaded and the name match is done in Java, so it can use removeAccent
        // and lowercasing instead of a database comparison.
        List<TBCountry> listData = tBCountryRepository.findAll();
        // A null or empty query keeps every country.
        if(query!=null && !query.isEmpty()){
            listData = listData.stream().filter(item -> queryContain(item.getName(),query)).collect(Collectors.toList());
        }

        // The matching ids become an In filter so that paging and sorting still run in the
        // database.
        List<Long> listDataId = listData.stream().map(TBCountry::getId).collect(Collectors.toList());
        if(listDataId.size()>0) {
            LongFilter wardsId = new LongFilter();
            wardsId.setIn(listDataId);
            // This overwrites any id filter already in criteria and changes the caller's object in
            // place; criteria must not be null here.
            criteria.setId(wardsId);
            final Specification<TBCountry> specification = createSpecification(criteria);
            Page<TBCountryDTO> pages = tBCountryRepository.findAll(specification, page).map(tBCountryMapper::toDto);
            return pages;
        }
        // No match returns an empty page with total 0 and skips the second query.
        return new PageImpl<>(Lists.newArrayList(), page,0);
    }
    /**
     * A country with a null name never matches. query is only non-null here because the caller
     * checks it first.
     */
    private Boolean queryContain(String data, String query){
        if(data == null){
            return false;
        }
        // Both sides are lowercased and passed through removeAccent before the substring test, so
        // a name "Viet Nam" matches the query "nam".
        return ConvertCharacterUtil.removeAccent(data.toLowerCase()).contains(ConvertCharacterUtil.removeAccent(query.toLowerCase()));
    }
}
