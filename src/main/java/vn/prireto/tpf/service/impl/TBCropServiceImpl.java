/*
 * Handles TBCrop records: plain create, read, update, delete and search, plus crop-specific
 * queries. Writes go to the database and are mirrored into the Elasticsearch index.
 * updateCropPersonInCharge replaces a crop's set of assigned detail users. searchCrop builds a
 * filtered Elasticsearch query from optional text, area and net-house ids. Native SQL through the
 * EntityManager reads customer-to-crop-type links and the crop ids owned by a customer. Two list
 * helpers project activity type ids or names from those links. Everything runs in the class-wide
 * transaction, and several reads are marked read-only.
 */
package vn.prireto.tpf.service.impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.elasticsearch.core.ElasticsearchOperations;
import org.springframework.data.elasticsearch.core.query.NativeSearchQuery;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.domain.TBCustomerHasCropType;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.repository.TBCropRepository;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.repository.search.TBCropSearchRepository;
import vn.prireto.tpf.service.TBCropService;
import vn.prireto.tpf.service.dto.CropPersonInChargeDTO;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBCustomerHasCropTypeDTO;
import vn.prireto.tpf.service.mapper.TBCropMapper;
import vn.prireto.tpf.service.mapper.TBCustomerHasCropTypeMapper;

/**
 * Service Implementation for managing {@link TBCrop}.
 */
@Service
@Transactional
public class TBCropServiceImpl implements TBCropService {

    private final Logger log = LoggerFactory.getLogger(TBCropServiceImpl.class);

    private final TBCropRepository tBCropRepository;

    private final TBCropMapper tBCropMapper;

    private final TBCropSearchRepository tBCropSearchRepository;

    private final TBDetailUserRepository detailUserRepository;

    private final TBCustomerHasCropTypeMapper tbCustomerHasCropTypeMapper;

    /**
     * Used only for the native SQL queries, which go past the repositories.
     */
    private final EntityManager em;

    /**
     * Runs the filtered crop search in searchCrop, which the search repository's query-string
     * method cannot express.
     */
    private final ElasticsearchOperations elasticsearchTemplate;

    public TBCropServiceImpl(TBCropRepository tBCropRepository,
                             TBCropMapper tBCropMapper,
                             TBCropSearchRepository tBCropSearchRepository,
                             TBDetailUserRepository detailUserRepository,
                             TBCustomerHasCropTypeMapper tbCustomerHasCropTypeMapper,
                             EntityManager em, ElasticsearchOperations elasticsearchTemplate) {
        this.tBCropRepository = tBCropRepository;
        this.tBCropMapper = tBCropMapper;
        this.tBCropSearchRepository = tBCropSearchRepository;
        this.detailUserRepository = detailUserRepository;
        this.tbCustomerHasCropTypeMapper = tbCustomerHasCropTypeMapper;
        this.em = em;
        this.elasticsearchTemplate = elasticsearchTemplate;
    }

    @Override
    public TBCropDTO save(TBCropDTO tBCropDTO) {
        log.debug("Request to save TBCrop : {}", tBCropDTO);
        TBCrop tBCrop = tBCropMapper.toEntity(tBCropDTO);
        // The returned entity carries the generated id, which both the DTO and the index document
        // need.
        tBCrop = tBCropRepository.save(tBCrop);
        TBCropDTO result = tBCropMapper.toDto(tBCrop);
        tBCropSearchRepository.save(tBCrop);
        return result;
    }

    @Override
    public Optional<TBCropDTO> updateCropPersonInCharge(CropPersonInChargeDTO cropPersonInChargeDTO) {

        // Returns empty when no crop has the given id. Otherwise the crop is changed in place and
        // then indexed.
        return Optional.of(tBCropRepository
            .findById(cropPersonInChargeDTO.getCropId()))
            .filter(Optional::isPresent)
            .map(Optional::get)
            .map(crop -> {

                Set<TBDetailUser> detailUsers = crop.getTbDetailUsers();

                // Replaces rather than merges: all current assignees are removed before the new
                // ids are added. An empty id list leaves the crop with no detail users.
                detailUsers.clear();

                // Each id is looked up one at a time. Unknown ids are skipped without error. A
                // repeated id adds the same instance again, which the Set holds once.
                cropPersonInChargeDTO
                    .getDetailUserIds()
                    .stream()
                    .map(detailUserRepository::findById)
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .forEach(detailUsers::add);

                // There is no repository save call; the change is written because the crop was
                // loaded as a managed entity in this non-read-only transaction.
                return crop;
            })
            .map(crop -> {
                // The index is refreshed from the in-memory crop so its assignees match the new
                // set.
                tBCropSearchRepository.save(crop);
                return crop;
            })
            .map(tBCropMapper::toDto);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBCropDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBCrops");
        return tBCropRepository.findAll(pageable)
            .map(tBCropMapper::toDto);
    }

    @Override
    public Page<TBCropDTO> findAllWithEagerRelationships(Pageable pageable) {
        // Loads the crop relationships together with the page. Unlike findAll, this method is not
        // marked read-only.
        return tBCropRepository.findAllWithEagerRelationships(pageable).map(tBCropMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBCropDTO> findOne(Long id) {
        log.debug("Request to get TBCrop : {}", id);
        // Uses the eager-loading lookup so the DTO can include related collections. It returns
        // empty for an unknown id.
        return tBCropRepository.findOneWithEagerRelationships(id)
            .map(tBCropMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBCrop : {}", id);
        tBCropRepository.deleteById(id);
        tBCropSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBCropDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBCrops for query {}", query);
        // Query-string search over the crop index. The field-specific crop search is searchCrop.
        return tBCropSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBCropMapper::toDto);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBCropDTO> searchCrop(String query, Long areaId, Long netHouseId, Pageable pageable) {

        NativeSearchQueryBuilder searchQueryBuilder = new NativeSearchQueryBuilder();

        BoolQueryBuilder filter = QueryBuilders.boolQuery();

        // Only a null query skips text matching. An empty string is still added as a term to
        // match.
        if (query != null) {

            // The inner bool has only should clauses, so at least one must hold. For query "A1", a
            // crop matches if its code, a supply sku, its status or an assignee's fullName is
            // exactly "A1", since term queries compare unanalysed values.
            filter
                .must(
                    QueryBuilders.boolQuery()
                        .should(
                            QueryBuilders.termQuery("code", query)
                        )
                        .should(
                            QueryBuilders.termQuery("tbSupplies.sku", query)
                        )
                        .should(
                            QueryBuilders.termQuery("status", query)
                        )
                        .should(
                            QueryBuilders.termQuery("tbDetailUsers.fullName", query)
                        )
            );

        }

        // Restricts to crops whose own entity has this id.
        if (areaId != null) {
            filter
                    .must(
                        QueryBuilders.termQuery("tbEntity.id", areaId)
                    );
        }

        // Reaches one level higher, to the parent of the crop's entity. With areaId 5 and
        // netHouseId 9, both conditions must hold.
        if (netHouseId != null) {
            filter
                    .must(
                        QueryBuilders.termQuery("tbEntity.tbEntity.id", netHouseId)
                    );
        }

        // Only a filter is set, with no scoring query. When every argument is null the bool is
        // empty and every crop in the index matches.
        NativeSearchQuery searchQuery = searchQueryBuilder
            .withFilter(filter)
            .withPageable(pageable)
            .build();

        // Results are read from the index as TBCrop documents and mapped to DTOs, page metadata
        // included.
        Page<TBCropDTO> page = elasticsearchTemplate
            .queryForPage(searchQuery, TBCrop.class)
            .map(tBCropMapper::toDto);

        return page;
    }

    @Override
    @Transactional(readOnly = true)
    public List<TBCustomerHasCropTypeDTO> getAllCustomerHasCropTypeByCustomerAndCropType(Long customerId, Long cropTypeId) {

        // The trailing space after :customerId lets the optional AND clause be appended without
        // joining words.
        String query = "SELECT * \n" +
            "FROM tb_customer_has_crop_type AS cct \n" +
            "WHERE cct.tb_customer_id = :customerId ";

        // Without a crop type, every link for the customer is returned. With one, only links for
        // that crop type are returned.
        if (cropTypeId != null) {
            query += "AND cct.tb_crop_type_id = :cropTypeId";
        }

        Query nativeQuery = em.createNativeQuery(query, TBCustomerHasCropType.class);

        nativeQuery.setParameter("customerId", customerId);

        // Bound only when the clause was appended, because setting a parameter the query does not
        // declare makes JPA throw.
        if (cropTypeId != null) {
            nativeQuery.setParameter("cropTypeId", cropTypeId);
        }

        return tbCustomerHasCropTypeMapper.toDto(nativeQuery.getResultList());
    }

    @Override
    @Transactional(readOnly = true)
    public List<Long> getAllCropIdByCustomer(Long customerId) {
        // Crops joined to an entity with no matching customer drop out, because the WHERE test on
        // ent fails for a null join. DISTINCT yields each crop id once.
        String query = "SELECT DISTINCT (crp.id)  \n" +
            "FROM smf.tb_crop AS crp \n" +
            "LEFT JOIN smf.tb_entity AS ent ON crp.tb_entity_id = ent.id \n" +
            "WHERE ent.tb_customer_id = :customerId ";

        Query cropOnCustomerQuery = em.createNativeQuery(query);

        cropOnCustomerQuery.setParameter("customerId", customerId);
        // The native query yields untyped rows; this code expects each id as a BigInteger.
        List<BigInteger> cropIds = cropOnCustomerQuery.getResultList();

        List<Long> finalResult = new ArrayList<>();
        // Each id is narrowed with longValue. Order follows the database result, and no ORDER BY
        // is given.
        for (BigInteger cropId : cropIds) {
            finalResult.add(cropId.longValue());
        }

        return finalResult;
    }

    @Override
    public List<Long> getListActivityTypeIdByByCustomerAndCropType(Long customerId, Long cropTypeId) {
        // Reuses the native link query, so a null cropTypeId covers all of the customer's crop
        // types. Null ids on links are passed through, and duplicates are kept.
        List<TBCustomerHasCropTypeDTO> tbCustomerHasCropTypeDTOS = getAllCustomerHasCropTypeByCustomerAndCropType(customerId, cropTypeId);
        List<Long> result = tbCustomerHasCropTypeDTOS.stream().map(TBCustomerHasCropTypeDTO::getTbActivityTypeId).collect(Collectors.toList());
        return result;
    }

    @Override
    public List<String> getListActivityTypeNameByByCustomerAndCropType(Long customerId, Long cropTypeId) {
        // Same link lookup as above, projecting names instead of ids. Order and duplicates follow
        // the query result.
        List<TBCustomerHasCropTypeDTO> tbCustomerHasCropTypeDTOS = getAllCustomerHasCropTypeByCustomerAndCropType(customerId, cropTypeId);
        List<String> result = tbCustomerHasCropTypeDTOS.stream().map(TBCustomerHasCropTypeDTO::getTbActivityTypeName).collect(Collectors.toList());
        return result;
    }
}
