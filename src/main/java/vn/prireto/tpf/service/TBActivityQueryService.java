package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.persistence.EntityManager;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.domain.TBActivityType_;
import vn.prireto.tpf.domain.TBActivity_;
import vn.prireto.tpf.domain.TBCrop_;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.repository.TBActivityRepository;
import vn.prireto.tpf.service.dto.TBActivityCriteria;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.mapper.TBActivityMapper;

/**
 * Service for executing complex queries for {@link TBActivity} entities in the database.
 * The main input is a {@link TBActivityCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBActivityDTO} or a {@link Page} of {@link TBActivityDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBActivityQueryService extends QueryService<TBActivity> {

    private final Logger log = LoggerFactory.getLogger(TBActivityQueryService.class);

    private final TBActivityRepository tBActivityRepository;

    private final TBActivityMapper tBActivityMapper;

    private final FileStorageService fileStorageService;

    private final TBActivityService tBActivityService;

    private final UserService userService;

    private final TBCropQueryService tBCropQueryService;

    private final TBActivityTypeQueryService tBActivityTypeQueryService;

    private final TBCropService tBCropService;

    private final EntityManager em;

    private static final String ACTIVE_TYPE_OTHER = "ACTIVE_TYPE_OTHER";

    public TBActivityQueryService(TBActivityRepository tBActivityRepository, TBActivityMapper tBActivityMapper, FileStorageService fileStorageService, TBActivityService tBActivityService, UserService userService, TBCropQueryService tBCropQueryService, TBActivityTypeQueryService tBActivityTypeQueryService, TBCropService tBCropService, EntityManager em) {
        this.tBActivityRepository = tBActivityRepository;
        this.tBActivityMapper = tBActivityMapper;
        this.fileStorageService = fileStorageService;
        this.tBActivityService = tBActivityService;
        this.userService = userService;
        this.tBCropQueryService = tBCropQueryService;
        this.tBActivityTypeQueryService = tBActivityTypeQueryService;
        this.tBCropService = tBCropService;
        this.em = em;
    }

    /**
     * Return a {@link List} of {@link TBActivityDTO} which matches the criteria from the database
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBActivityDTO> findByCriteria(TBActivityCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBActivity> specification = createSpecification(criteria);
        return tBActivityMapper.toDto(tBActivityRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBActivityDTO} which matches the criteria from the database
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page     The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBActivityDTO> findByCriteria(TBActivityCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBActivity> specification = createSpecification(criteria);
        return tBActivityRepository.findAll(specification, page)
            .map(tBActivityMapper::toDto);
    }

    /**
     * Return a {@link Page} of {@link TBActivityDTO} which matches the criteria from the database,
     * leaving out environment updates that have no creator.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page     The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBActivityDTO> findByCriteriaExceptAutomatically(TBActivityCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        // This is the same as findByCriteria plus the creator rule. The page's count query uses
        // the combined specification too, so totals match the content.
        final Specification<TBActivity> specification = createSpecExceptUpdateEnvAutomatically(criteria);
        return tBActivityRepository.findAll(specification, page)
            .map(tBActivityMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBActivityCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBActivity> specification = createSpecification(criteria);
        return tBActivityRepository.count(specification);
    }

    /**
     * Function to convert {@link TBActivityCriteria} to a {@link Specification}
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBActivity> createSpecification(TBActivityCriteria criteria) {
        // No deleted-date rule is added by default here. Soft-deleted activities are returned
        // unless the criteria carries a deletedDate filter.
        Specification<TBActivity> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBActivity_.id));
            }
            if (criteria.getAgeDay() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getAgeDay(), TBActivity_.ageDay));
            }
            if (criteria.getTotalCost() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getTotalCost(), TBActivity_.totalCost));
            }
            if (criteria.getMedia() != null) {
                specification = specification.and(buildStringSpecification(criteria.getMedia(), TBActivity_.media));
            }
            if (criteria.getExternalTable() != null) {
                specification = specification.and(buildStringSpecification(criteria.getExternalTable(), TBActivity_.externalTable));
            }
            if (criteria.getExecuteDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getExecuteDate(), TBActivity_.executeDate));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBActivity_.description));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBActivity_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBActivity_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBActivity_.deletedDate));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBActivity_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBActivity_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBActivity_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getActivityTypeId() != null) {
                specification = specification.and(buildSpecification(criteria.getActivityTypeId(),
                    root -> root.join(TBActivity_.activityType, JoinType.LEFT).get(TBActivityType_.id)));
            }
            if (criteria.getCropId() != null) {
                specification = specification.and(buildSpecification(criteria.getCropId(),
                    root -> root.join(TBActivity_.crop, JoinType.LEFT).get(TBCrop_.id)));
            }
        }
        return specification;
    }

    private Specification<TBActivity> createSpecExceptUpdateEnvAutomatically(TBActivityCriteria criteria) {
        Specification<TBActivity> specification = createSpecification(criteria);
        // The type/creator rule is ANDed with every caller filter, so no criteria value can bring
        // back environment updates that lack a creator.
        return Specification.where(exceptUpdateEnvAutomaticallySpec()).and(specification);
    }

    // Environment-update activities pass only when they have a creator; all other activity types pass.
    private Specification<TBActivity> exceptUpdateEnvAutomaticallySpec() {
        return (Specification<TBActivity> & Serializable) (root, query, cb) -> {
            // Both joins are LEFT, so activities without a creator or a type stay in the row set
            // for the predicates below to judge.
            Join<TBActivity, TBDetailUser> detailUserJoin = root.join(TBActivity_.createdBy, JoinType.LEFT);
            Join<TBActivity, TBActivityType> activityTypeJoin = root.join(TBActivity_.activityType, JoinType.LEFT);
            Predicate updateEnvBuilder = cb.and(
                cb.equal(
                    activityTypeJoin.get(TBActivityType_.name),
                    Constants.ACTIVE_TYPE_UPDATE_ENV));
            // A creator counts as present when the joined user id is not null. A missing createdBy
            // yields NULL here through the LEFT join.
            Predicate createdByNotNullBuilder = cb.and(
                cb.isNotNull(
                    detailUserJoin.get(TBDetailUser_.id))
            );
            Predicate updateEnvExceptAutomaticallyBuilder = cb.and(updateEnvBuilder, createdByNotNullBuilder);
            Predicate activityOtherEnvUpdateBuilder = cb.and(
                cb.notEqual(
                    activityTypeJoin.get(TBActivityType_.name),
                    Constants.ACTIVE_TYPE_UPDATE_ENV));
            // SQL comparisons with NULL are never true. An activity whose type is missing, or
            // whose type name is null, fails both branches and is left out.
            return cb.or(updateEnvExceptAutomaticallyBuilder, activityOtherEnvUpdateBuilder);
        };
    }

    /**
     * REQUIRES_NEW takes effect only when the call comes through the Spring proxy. The call from
     * updateUploadedFiles goes through this, so it runs in whatever transaction is already open.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public TBActivityDTO saveUploadedFiles(TBActivityDTO tBActivityDTO, MultipartFile[] images, String path) {
        if (null != images && images.length > 0) {
            // A single part with an empty original filename is taken as no upload. Nothing is
            // stored and media keeps its current value.
            if (images.length == 1 && Objects.equals(images[0].getOriginalFilename(), "")) {
                tBActivityDTO.setMedia(tBActivityDTO.getMedia());
            } else {
                String imagesPath = fileStorageService.storeFiles(path, images);
                // New paths are appended after existing media with ';' as separator. For example,
                // media "a.jpg" and a stored result "b.jpg" give "a.jpg;b.jpg". An empty media
                // string counts as none, so the result never starts with ';'.
                if (tBActivityDTO.getMedia() != null && !tBActivityDTO.getMedia().equals("")) {
                    tBActivityDTO.setMedia(tBActivityDTO.getMedia() + ";" + imagesPath);
                } else {
                    tBActivityDTO.setMedia(imagesPath);
                }
            }
        } else {
            tBActivityDTO.setMedia(tBActivityDTO.getMedia());
        }

        return tBActivityDTO;
    }

    /**
     * Deletions are applied before new files are appended. A null deleteImages leaves media as it
     * is. An empty list still rewrites it through the split and join below.
     */
    public TBActivityDTO updateUploadedFiles(TBActivityDTO tBActivityDTO, MultipartFile[] images, String path, List<String> deleteImages) {
        if (null != deleteImages) {
            ArrayList<String> lstOriginalImages = convertStringToList(tBActivityDTO.getMedia());
            for (String deleteImage : deleteImages) {
                // Storage is touched only for names actually present in media, so a name not
                // listed there deletes nothing. remove drops only the first match, so a duplicated
                // entry must be listed once per copy.
                if (lstOriginalImages.remove(deleteImage)) {
                    fileStorageService.removeFile("", deleteImage);
                }
            }
            tBActivityDTO.setMedia(convertListToString(lstOriginalImages));
        }
        tBActivityDTO = saveUploadedFiles(tBActivityDTO, images, path);
        return tBActivityDTO;
    }

    private ArrayList<String> convertStringToList(String imagesString) {
        ArrayList<String> lstImages = new ArrayList<>();
        if (!StringUtils.isEmpty(imagesString)) {
            // Null or empty media gives an empty list. split drops trailing empty pieces, so
            // "a;b;" yields [a, b].
            lstImages.addAll(Arrays.asList(imagesString.split(";")));
        }
        return lstImages;
    }

    private String convertListToString(ArrayList<String> lstOriginalImages) {
        // A one-element array lets the lambda reassign the accumulator. For example, [a, b, c]
        // gives "a;b;c" and an empty list gives "".
        String[] url = {""};
        lstOriginalImages.forEach(item -> {
            // This tests the accumulated text, not a counter, so leading empty items are absorbed:
            // ["", a] gives "a".
            if (url[0].equals("")) {
                url[0] = item;
            } else {
                url[0] = url[0] + ";" + item;
            }
        });

        return url[0];
    }


}
