package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBEquipment;
import vn.prireto.tpf.repository.TBEquipmentRepository;
import vn.prireto.tpf.repository.search.TBEquipmentSearchRepository;
import vn.prireto.tpf.service.TBEquipmentService;
import vn.prireto.tpf.service.dto.TBEquipmentDTO;
import vn.prireto.tpf.service.mapper.TBEquipmentMapper;

/**
 * Service Implementation for managing {@link TBEquipment}.
 */
@Service
@Transactional
public class TBEquipmentServiceImpl implements TBEquipmentService {

    /**
     * Every public method runs in the class-level transaction; the read methods narrow it to
     * read-only.
     */
    private final Logger log = LoggerFactory.getLogger(TBEquipmentServiceImpl.class);

    private final TBEquipmentRepository tBEquipmentRepository;

    private final TBEquipmentMapper tBEquipmentMapper;

    private final TBEquipmentSearchRepository tBEquipmentSearchRepository;

    public TBEquipmentServiceImpl(TBEquipmentRepository tBEquipmentRepository, TBEquipmentMapper tBEquipmentMapper, TBEquipmentSearchRepository tBEquipmentSearchRepository) {
        this.tBEquipmentRepository = tBEquipmentRepository;
        this.tBEquipmentMapper = tBEquipmentMapper;
        this.tBEquipmentSearchRepository = tBEquipmentSearchRepository;
    }

    /**
     * Save a tBEquipment.
     *
     * @param tBEquipmentDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBEquipmentDTO save(TBEquipmentDTO tBEquipmentDTO) {
        log.debug("Request to save TBEquipment : {}", tBEquipmentDTO);
        TBEquipment tBEquipment = tBEquipmentMapper.toEntity(tBEquipmentDTO);
        // Keep the returned instance: it carries the generated id, which the DTO and the search
        // document both need.
        tBEquipment = tBEquipmentRepository.save(tBEquipment);
        TBEquipmentDTO result = tBEquipmentMapper.toDto(tBEquipment);
        // Indexed only after the database save, so the document has the id; a runtime exception
        // here rolls that save back.
        tBEquipmentSearchRepository.save(tBEquipment);
        return result;
    }

    /**
     * Get all the tBEquipments.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBEquipmentDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBEquipments");
        // Page.map swaps only the content, so page number, size and total are kept.
        return tBEquipmentRepository.findAll(pageable)
            .map(tBEquipmentMapper::toDto);
    }


    /**
     * Get one tBEquipment by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBEquipmentDTO> findOne(Long id) {
        log.debug("Request to get TBEquipment : {}", id);
        // An unknown id gives an empty Optional, and the mapper is never called.
        return tBEquipmentRepository.findById(id)
            .map(tBEquipmentMapper::toDto);
    }

    /**
     * Delete the tBEquipment by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBEquipment : {}", id);
        // The row goes first, so if this throws, the index entry is left in place.
        tBEquipmentRepository.deleteById(id);
        tBEquipmentSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBEquipment corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBEquipmentDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBEquipments for query {}", query);
        // Lucene query-string syntax applies, so field names, wildcards and AND/OR work and
        // malformed syntax fails in Elasticsearch. Results come from the index, not the database.
        return tBEquipmentSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBEquipmentMapper::toDto);
    }
}
