package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.Casbin;
import vn.prireto.tpf.domain.Casbin_;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.domain.TBFunction_;
import vn.prireto.tpf.domain.TBRole_;
import vn.prireto.tpf.repository.CasbinRepository;
import vn.prireto.tpf.repository.search.CasbinSearchRepository;
import vn.prireto.tpf.service.dto.CasbinCriteria;
import vn.prireto.tpf.service.dto.CasbinDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.CasbinMapper;

/**
 * Service for executing complex queries for {@link Casbin} entities in the database.
 * The main input is a {@link CasbinCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link CasbinDTO} or a {@link Page} of {@link CasbinDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class CasbinQueryService extends QueryService<Casbin> {

    private final Logger log = LoggerFactory.getLogger(CasbinQueryService.class);

    private final CasbinRepository casbinRepository;

    private final CasbinMapper casbinMapper;

    private final UserService userService;

    private final CasbinSearchRepository casbinSearchRepository;

    private final EntityManager em;

    public CasbinQueryService(CasbinRepository casbinRepository, CasbinMapper casbinMapper, CasbinSearchRepository casbinSearchRepository, UserService userService, EntityManager em) {
        this.casbinRepository = casbinRepository;
        this.casbinMapper = casbinMapper;
        this.userService = userService;
        this.casbinSearchRepository = casbinSearchRepository;
        this.em = em;
    }

    /**
     * Return a {@link List} of {@link CasbinDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<CasbinDTO> findByCriteria(CasbinCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<Casbin> specification = createSpecification(criteria);
        return casbinMapper.toDto(casbinRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link CasbinDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page     The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<CasbinDTO> findByCriteria(CasbinCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<Casbin> specification = createSpecification(criteria);
        // map keeps the page number, size and total of the repository page.
        return casbinRepository.findAll(specification, page)
            .map(casbinMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(CasbinCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<Casbin> specification = createSpecification(criteria);
        // Counts with the same filters as findByCriteria; paging plays no part.
        return casbinRepository.count(specification);
    }

    /**
     * Function to convert {@link CasbinCriteria} to a {@link Specification}
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<Casbin> createSpecification(CasbinCriteria criteria) {
        // Starts from a specification with no restriction. A null criteria, or one with every
        // filter null, therefore matches all casbins. Each filter that is set is ANDed on.
        Specification<Casbin> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), Casbin_.id));
            }
            if (criteria.getpType() != null) {
                specification = specification.and(buildSpecification(criteria.getpType(), Casbin_.pType));
            }
            if (criteria.getV0() != null) {
                specification = specification.and(buildSpecification(criteria.getV0(), Casbin_.v0));
            }
            if (criteria.getV1() != null) {
                specification = specification.and(buildSpecification(criteria.getV1(), Casbin_.v1));
            }
            if (criteria.getV2() != null) {
                specification = specification.and(buildSpecification(criteria.getV2(), Casbin_.v2));
            }
            if (criteria.getV3() != null) {
                specification = specification.and(buildSpecification(criteria.getV3(), Casbin_.v3));
            }
            if (criteria.getV4() != null) {
                specification = specification.and(buildSpecification(criteria.getV4(), Casbin_.v4));
            }
            if (criteria.getV5() != null) {
                specification = specification.and(buildSpecification(criteria.getV5(), Casbin_.v5));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), Casbin_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), Casbin_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), Casbin_.deletedDate));
            }
            // LEFT joins keep casbins that have no linked role, function or user. A filter such as
            // specified=false on the joined id can therefore still match them.
            if (criteria.getTbRoleId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbRoleId(),
                    root -> root.join(Casbin_.tbRole, JoinType.LEFT).get(TBRole_.id)));
            }
            if (criteria.getTbFunctionId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbFunctionId(),
                    root -> root.join(Casbin_.tbFunction, JoinType.LEFT).get(TBFunction_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(Casbin_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(Casbin_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(Casbin_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
        }
        return specification;
    }

    /**
     * Replaces any role filter the caller set with an equals filter on the current user's role,
     * and changes the passed criteria object in place. criteria must not be null, and get() throws
     * if there is no current user. Every match is returned as a plain list.
     */
    public List<CasbinDTO> getCasbinByCurrentUserRole(CasbinCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        UserDTO currentUserDTO = userService.getCurrentUserDTO().get();
        LongFilter roleIdFilter = new LongFilter();
        roleIdFilter.setEquals(currentUserDTO.getRoleId());
        criteria.setTbRoleId(roleIdFilter);
        Specification<Casbin> specification = createSpecification(criteria);
        return casbinMapper.toDto(casbinRepository.findAll(specification));
    }

    /**
     * Native query returning every rule of one role. The inner joins drop rules whose function or
     * role row does not exist. roleId is bound as a parameter, not spliced into the SQL. No match
     * gives an empty list.
     */
    public List<CasbinDTO> getCasbinPermissionDTOS(Long roleId) {
        Query casbinRuleQuery = em.createNativeQuery(String.format("select tbl.*\n" +
            " from casbin_rule as tbl\n" +
            " inner join tb_function on tb_function.id = tbl.tb_function_id \n" +
            " inner join tb_role on tb_role.id = tbl.tb_role_id \n" +
            " where tbl.tb_role_id = :roleId"), Casbin.class);
        casbinRuleQuery.setParameter("roleId", roleId);
        List<Casbin> casbinRules = casbinRuleQuery.getResultList();
        return casbinMapper.toDto(casbinRules);
    }

    /**
     * Pages in memory: all rules of the role are loaded, then cut. With 25 rules and size 10, page
     * 2 (offset 20) gives start 20, end 25, five items and total 25. toIntExact throws
     * ArithmeticException if the offset does not fit in an int.
     */
    public Page<CasbinDTO> findByRoleId(Long roleId, Pageable pageable) {
        List<CasbinDTO> casbinDTOs = getCasbinPermissionDTOS(roleId);
        // pages past the end yield an empty page
        int start = Math.min(Math.toIntExact(pageable.getOffset()), casbinDTOs.size());
        // Clamps end to the list size so subList never runs past the end.
        int end = Math.toIntExact((start + pageable.getPageSize()) > casbinDTOs.size() ? casbinDTOs.size() : (start + pageable.getPageSize()));
        return new PageImpl<>(casbinDTOs.subList(start, end), pageable, casbinDTOs.size());
    }

    /**
     * Same query as getCasbinPermissionDTOS but keyed on function id. The inner joins still drop
     * rules with no existing function or role row.
     */
    public List<CasbinDTO> getPermissionDTOSByFunctionId(Long functionId) {
        Query casbinRuleQuery = em.createNativeQuery(String.format("select tbl.*\n" +
            " from casbin_rule as tbl\n" +
            " inner join tb_function on tb_function.id = tbl.tb_function_id \n" +
            " inner join tb_role on tb_role.id = tbl.tb_role_id \n" +
            " where tbl.tb_function_id = :tbFunctionId"), Casbin.class);
        casbinRuleQuery.setParameter("tbFunctionId", functionId);
        List<Casbin> casbinRules = casbinRuleQuery.getResultList();
        return casbinMapper.toDto(casbinRules);
    }
}
