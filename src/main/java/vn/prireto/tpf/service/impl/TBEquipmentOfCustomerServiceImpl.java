/*
 * Manages TBEquipmentOfCustomer records across a relational repository and a search index,
 * exchanging only DTOs with callers through the mapper. save maps the DTO to an entity and stores
 * it. It then converts the stored instance to the returned DTO and indexes that same instance.
 * delete clears the id from the database and then from the index. findAll and findOne serve reads
 * from the database, and search serves query-string lookups from the index. The class-level
 * @Transactional gives every public method a transaction, read-only for the reading ones.
 */
package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBEquipmentOfCustomer;
import vn.prireto.tpf.repository.TBEquipmentOfCustomerRepository;
import vn.prireto.tpf.repository.search.TBEquipmentOfCustomerSearchRepository;
import vn.prireto.tpf.service.TBEquipmentOfCustomerService;
import vn.prireto.tpf.service.dto.TBEquipmentOfCustomerDTO;
import vn.prireto.tpf.service.mapper.TBEquipmentOfCustomerMapper;

/**
 * Service Implementation for managing {@link TBEquipmentOfCustomer}.
 */
@Service
@Transactional
public class TBEquipmentOfCustomerServiceImpl implements TBEquipmentOfCustomerService {

    private final Logger log = LoggerFactory.getLogger(TBEquipmentOfCustomerServiceImpl.class);

    private final TBEquipmentOfCustomerRepository tBEquipmentOfCustomerRepository;

    private final TBEquipmentOfCustomerMapper tBEquipmentOfCustomerMapper;

    private final TBEquipmentOfCustomerSearchRepository tBEquipmentOfCustomerSearchRepository;

    /**
     * Spring builds the service through this constructor. The final fields keep the same
     * repositories and mapper for the life of the bean.
     */
    public TBEquipmentOfCustomerServiceImpl(TBEquipmentOfCustomerRepository tBEquipmentOfCustomerRepository, TBEquipmentOfCustomerMapper tBEquipmentOfCustomerMapper, TBEquipmentOfCustomerSearchRepository tBEquipmentOfCustomerSearchRepository) {
        this.tBEquipmentOfCustomerRepository = tBEquipmentOfCustomerRepository;
        this.tBEquipmentOfCustomerMapper = tBEquipmentOfCustomerMapper;
        this.tBEquipmentOfCustomerSearchRepository = tBEquipmentOfCustomerSearchRepository;
    }

    @Override
    public TBEquipmentOfCustomerDTO save(TBEquipmentOfCustomerDTO tBEquipmentOfCustomerDTO) {
        log.debug("Request to save TBEquipmentOfCustomer : {}", tBEquipmentOfCustomerDTO);
        TBEquipmentOfCustomer tBEquipmentOfCustomer = tBEquipmentOfCustomerMapper.toEntity(tBEquipmentOfCustomerDTO);
        // Reassignment matters because the instance returned by save reflects the stored row,
        // including any generated id, and the next two steps read it.
        tBEquipmentOfCustomer = tBEquipmentOfCustomerRepository.save(tBEquipmentOfCustomer);
        TBEquipmentOfCustomerDTO result = tBEquipmentOfCustomerMapper.toDto(tBEquipmentOfCustomer);
        // Indexing comes last, after both the database write and the DTO conversion, so the index
        // never receives an entity whose save threw.
        tBEquipmentOfCustomerSearchRepository.save(tBEquipmentOfCustomer);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEquipmentOfCustomerDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBEquipmentOfCustomers");
        // Each page element is converted by the mapper, and Page.map keeps the page number, size
        // and total element count of the database result.
        return tBEquipmentOfCustomerRepository.findAll(pageable)
            .map(tBEquipmentOfCustomerMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBEquipmentOfCustomerDTO> findOne(Long id) {
        log.debug("Request to get TBEquipmentOfCustomer : {}", id);
        // When no row has this id, the Optional stays empty and no DTO is created.
        return tBEquipmentOfCustomerRepository.findById(id)
            .map(tBEquipmentOfCustomerMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBEquipmentOfCustomer : {}", id);
        // The database row is removed first; the index deletion runs only if this call returns
        // normally.
        tBEquipmentOfCustomerRepository.deleteById(id);
        tBEquipmentOfCustomerSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEquipmentOfCustomerDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBEquipmentOfCustomers for query {}", query);
        // queryStringQuery accepts Elasticsearch query-string syntax such as serial:X* AND
        // active:true. Matches come from the indexed copies and are mapped to DTOs page by page.
        return tBEquipmentOfCustomerSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBEquipmentOfCustomerMapper::toDto);
    }
}
