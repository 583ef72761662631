/*
 * Turns TBActivityTypeCriteria filters into a JPA Specification and uses it to list, page or count
 * activity types as DTOs. Each non-null criterion is ANDed in, and a deletedDate condition is
 * always added, so soft-deleted rows are handled the same way on every criteria-based path. Name
 * lookups, logo file storage and a native description search sit beside it. The search skips the
 * Specification path and pages its full result in memory.
 */
package vn.prireto.tpf.service;

import com.google.common.collect.Lists;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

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
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.domain.TBActivityType_;
import vn.prireto.tpf.domain.TBCustomer_;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.repository.TBActivityTypeRepository;
import vn.prireto.tpf.service.dto.TBActivityTypeCriteria;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBActivityTypeMapper;

/**
 * Service for executing complex queries for {@link TBActivityType} entities in the database.
 * The main input is a {@link TBActivityTypeCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBActivityTypeDTO} or a {@link Page} of {@link TBActivityTypeDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBActivityTypeQueryService extends QueryService<TBActivityType> {

    private final Logger log = LoggerFactory.getLogger(TBActivityTypeQueryService.class);
    private static final String ENTITY_NAME = "tBActivityType";

    private final TBActivityTypeRepository tBActivityTypeRepository;

    private final TBActivityTypeMapper tBActivityTypeMapper;

    private final TBActivityTypeService tBActivityTypeService;

    private final UserService userService;

    private final TBCustomerHasCropTypeQueryService tBCustomerHasCropTypeQueryService;

    private final FileStorageService fileStorageService;

    private final EntityManager em;

    private final TBControlTypeService tbControlTypeService;

    private final TBActivityExtendTypeService tbActivityExtendTypeService;

    private final TBObjectParameterService tbObjectParameterService;

    public TBActivityTypeQueryService(TBActivityTypeRepository tBActivityTypeRepository, TBActivityTypeMapper tBActivityTypeMapper, TBActivityTypeService tBActivityTypeService, UserService userService, TBCustomerHasCropTypeQueryService tBCustomerHasCropTypeQueryService, FileStorageService fileStorageService, EntityManager em, TBControlTypeService tbControlTypeService, TBActivityExtendTypeService tbActivityExtendTypeService, TBObjectParameterService tbObjectParameterService) {
        this.tBActivityTypeRepository = tBActivityTypeRepository;
        this.tBActivityTypeMapper = tBActivityTypeMapper;
        this.tBActivityTypeService = tBActivityTypeService;
        this.userService = userService;
        this.tBCustomerHasCropTypeQueryService = tBCustomerHasCropTypeQueryService;
        this.fileStorageService = fileStorageService;
        this.em = em;
        this.tbControlTypeService = tbControlTypeService;
        this.tbActivityExtendTypeService = tbActivityExtendTypeService;
        this.tbObjectParameterService = tbObjectParameterService;
    }

    /**
     * Return a {@link List} of {@link TBActivityTypeDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBActivityTypeDTO> findByCriteria(TBActivityTypeCriteria criteria) {
        // Each call builds a fresh Specification and maps all matching entities at once. A null
        // criteria adds no conditions at all, so soft-deleted rows are included too.
        log.debug("find by criteria : {}", criteria);
        final Specification<TBActivityType> specification = createSpecification(criteria);
        return tBActivityTypeMapper.toDto(tBActivityTypeRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBActivityTypeDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBActivityTypeDTO> findByCriteria(TBActivityTypeCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBActivityType> specification = createSpecification(criteria);
        // Page.map converts only the fetched content and keeps the total element count from the
        // database query.
        return tBActivityTypeRepository.findAll(specification, page)
            .map(tBActivityTypeMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBActivityTypeCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBActivityType> specification = createSpecification(criteria);
        // This uses the same Specification as the finders, so the count always agrees with what
        // findByCriteria would return for the same criteria.
        return tBActivityTypeRepository.count(specification);
    }

    /**
     * Function to convert {@link TBActivityTypeCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBActivityType> createSpecification(TBActivityTypeCriteria criteria) {
        // Specification.where(null) adds no condition, so every later and() stacks onto an empty
        // base. If no filter is set, the result matches all rows.
        Specification<TBActivityType> specification = Specification.where(null);
        if (criteria != null) {
            // Optional.get throws NoSuchElementException when no current user can be resolved. Any
            // non-null criteria therefore needs an authenticated user here.
            UserDTO currentUser = userService.getCurrentUserDTO().get();
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(),
                    TBActivityType_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(),
                    TBActivityType_.name));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(),
                    TBActivityType_.description));
            }
            if (criteria.getIsCanDelete() != null) {
                specification = specification.and(buildSpecification(criteria.getIsCanDelete(),
                    TBActivityType_.isCanDelete));
            }
            if (criteria.getUrlLogo() != null) {
                specification = specification.and(buildStringSpecification(criteria.getUrlLogo(),
                    TBActivityType_.urlLogo));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBActivityType_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBActivityType_.modifiedDate));
            }
            // Only the presence of a deletedDate filter counts: without one, only non-deleted rows match
            InstantFilter instantFilter = new InstantFilter();
            // A deletedDate filter's bounds are discarded, since only its presence is kept. With a
            // filter given, specified=true matches only rows whose deletedDate is set. Without
            // one, specified=false matches only rows whose deletedDate is null.
            instantFilter.setSpecified(criteria.getDeletedDate() != null);
            // The caller's criteria object is overwritten, so any deletedDate values it held are
            // lost after this call.
            criteria.setDeletedDate(instantFilter);
            specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBActivityType_.deletedDate));
            if (criteria.getDeletedById() != null) {
                // A LEFT join keeps rows whose deletedBy is null reachable, so the filter on the
                // joined user id decides the match. The three user joins and the customer join
                // below follow the same pattern.
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBActivityType_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBActivityType_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBActivityType_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getCustomerId() != null) {
                specification = specification.and(buildSpecification(criteria.getCustomerId(),
                    root -> root.join(TBActivityType_.customer, JoinType.LEFT).get(TBCustomer_.id)));
            }
            if (criteria.getIsGuidelineUsing() != null) {
                specification = specification.and(buildSpecification(criteria.getIsGuidelineUsing(),
                    TBActivityType_.isGuidelineUsing));
            }
        }
        return specification;
    }

    /**
     * Exact, case-sensitive name equality goes through the criteria path, so soft-deleted types
     * never match. The pageable's sort decides which duplicate comes first.
     */
    public TBActivityTypeDTO findActivityTypeByName(String name, Pageable pageable) {
        TBActivityTypeCriteria criteria = new TBActivityTypeCriteria();
        StringFilter nameFilter = new StringFilter();
        nameFilter.setEquals(name);
        criteria.setName(nameFilter);
        Page<TBActivityTypeDTO> page = findByCriteria(criteria, pageable);

        // An empty page gives null instead of an exception. For example, offset 0 and size 1 with
        // no matching name returns null.
        return page.getContent().size() == 0 ? null : page.getContent().get(0);
    }

    public TBActivityTypeDTO findActivityTypeByName(String name) {
        // Every row is loaded and filtered in memory with getName().equals. Stored names must be
        // non-null, and soft-deleted rows are not excluded here. A null name argument matches
        // nothing and yields null.
        List<TBActivityType> tbActivityTypes = tBActivityTypeRepository.findAll().stream().filter(x -> x.getName().equals(name)).collect(Collectors.toList());
        List<TBActivityTypeDTO>  tbActivityTypesDTO = tBActivityTypeMapper.toDto(tbActivityTypes);
        return tbActivityTypesDTO.size() == 0 ? null : tbActivityTypesDTO.get(0);
    }

    /**
     * REQUIRES_NEW suspends any caller transaction, so the file store and DTO update run in their
     * own transaction when invoked through the Spring proxy.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public TBActivityTypeDTO saveUploadedFiles(TBActivityTypeDTO tbActivityTypeDTO, MultipartFile[] images) {
        // With a null or empty images array, nothing is stored and the DTO's urlLogo is left as it
        // was.
        if (null != images && images.length > 0) {
            // All files go under the url_logo area. The single path string returned becomes the
            // new urlLogo.
            String imagesPath = fileStorageService.storeFiles("url_logo", images);
            tbActivityTypeDTO.setUrlLogo(imagesPath);
        }

        return tbActivityTypeDTO;
    }

    public TBActivityTypeDTO updateUploadedFiles(TBActivityTypeDTO tBActivityTypeDTO, MultipartFile[] images, String deletedImage) {
        // The old file is removed only when its name is non-empty. The DTO is otherwise unaffected
        // by this step.
        if (deletedImage != null && !deletedImage.isEmpty()) {
            fileStorageService.removeFile("url_logo", deletedImage);
        }
        // urlLogo is cleared before saving, so an update with no new images ends with a null
        // urlLogo. For example, deletedImage "" and images [] leave urlLogo null, even though no
        // file was removed.
        tBActivityTypeDTO.setUrlLogo(null);
        tBActivityTypeDTO = saveUploadedFiles(tBActivityTypeDTO, images);

        return tBActivityTypeDTO;
    }

    /**
     * Splits a semicolon-separated string into a mutable list. For example, "a.png;b.png" gives
     * [a.png, b.png], while null or "" gives an empty list. String.split drops trailing empty
     * parts, so "a.png;" gives [a.png].
     */
    private ArrayList<String> convertStringToList(String imagesString) {
        ArrayList<String> lstImages = new ArrayList<String>();
        if (!StringUtils.isEmpty(imagesString)) {
            lstImages.addAll(Arrays.asList(imagesString.split(";")));
        }

        return lstImages;
    }

    /**
     * Joins items with ';', the reverse of convertStringToList. For example, [a, b, c] gives
     * "a;b;c" and an empty list gives "". While the accumulator is still "", an empty item is
     * absorbed, so ["", b] gives "b".
     */
    private String convertListToString(ArrayList<String> lstOriginalImages) {
        // A one-element array acts as a mutable holder, because the lambda can only capture
        // effectively final locals.
        final String[] url = {""};
        lstOriginalImages.forEach(item -> {
            if (url[0].equals("")) {
                url[0] = item;
            } else {
                url[0] = url[0] + ";" + item;
            }
        });

        return url[0];
    }

    public Page<TBActivityTypeDTO> searchTBActivityType(String query, Pageable pageable) {
        // Native SQL limited to rows with a null deleted_date, mapped straight to TBActivityType
        // entities.
        String sqlString = "select at.*\n" +
            " from tb_activity_type as at\n" +
            " where at.deleted_date IS NULL ";

        // The description filter is added only for a non-empty query. The same check guards
        // setParameter, so the :query placeholder and its binding always appear together.
        if (query != null && !query.isEmpty()) {
            sqlString = sqlString +
                " and ( at.description like :query)\n";
        }
        Query tbActivityTypeQuery = em.createNativeQuery(sqlString, TBActivityType.class);
        if (query != null && !query.isEmpty()) {
            // The text is bound as a parameter and wrapped in % for a substring match. For
            // example, "rice" becomes "%rice%".
            tbActivityTypeQuery.setParameter("query", "%" + query + "%");
        }
        // The full result is loaded and mapped before paging. Only the pageable's offset and size
        // are used, and the row order is whatever the database returns.
        List<TBActivityTypeDTO> tbActivityTypeDTOs = tBActivityTypeMapper.toDto(tbActivityTypeQuery.getResultList());
        // Math.toIntExact throws ArithmeticException if the offset does not fit in an int.
        int start = Math.toIntExact(pageable.getOffset());
        // end is clamped to the list size. For example, offset 20, size 10 and 25 results give
        // start 20 and end 25.
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbActivityTypeDTOs.size() ? tbActivityTypeDTOs.size() : (start + pageable.getPageSize()));

        // An offset at or past the result size yields an empty page. Its total is still the full
        // result count, so clients can tell they paged too far.
        if (tbActivityTypeDTOs.size() > start) {
            return new PageImpl<>(tbActivityTypeDTOs.subList(start, end), pageable, tbActivityTypeDTOs.size());
        } else {
            return new PageImpl<>(Lists.newArrayList(), pageable, tbActivityTypeDTOs.size());
        }
    }
}
