/*
 * Stores TBCommand records in the database and mirrors each write into an Elasticsearch index,
 * handing callers TBCommandDTO objects built by the mapper. Saves and deletes touch the database
 * first and the index second. Lookups by id or page read the database, while text search reads
 * only the index. Each public method runs in the class-wide transaction, and reads are marked
 * read-only.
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

import vn.prireto.tpf.domain.TBCommand;
import vn.prireto.tpf.repository.TBCommandRepository;
import vn.prireto.tpf.repository.search.TBCommandSearchRepository;
import vn.prireto.tpf.service.TBCommandService;
import vn.prireto.tpf.service.dto.TBCommandDTO;
import vn.prireto.tpf.service.mapper.TBCommandMapper;

/**
 * Service Implementation for managing {@link TBCommand}.
 */
@Service
@Transactional
public class TBCommandServiceImpl implements TBCommandService {

    private final Logger log = LoggerFactory.getLogger(TBCommandServiceImpl.class);

    private final TBCommandRepository tBCommandRepository;

    private final TBCommandMapper tBCommandMapper;

    private final TBCommandSearchRepository tBCommandSearchRepository;

    public TBCommandServiceImpl(TBCommandRepository tBCommandRepository, TBCommandMapper tBCommandMapper, TBCommandSearchRepository tBCommandSearchRepository) {
        this.tBCommandRepository = tBCommandRepository;
        this.tBCommandMapper = tBCommandMapper;
        this.tBCommandSearchRepository = tBCommandSearchRepository;
    }

    @Override
    public TBCommandDTO save(TBCommandDTO tBCommandDTO) {
        log.debug("Request to save TBCommand : {}", tBCommandDTO);
        TBCommand tBCommand = tBCommandMapper.toEntity(tBCommandDTO);
        // Keep the returned instance: it carries the id assigned by the save. A DTO without an id
        // becomes a new row, and one with an id overwrites that row.
        tBCommand = tBCommandRepository.save(tBCommand);
        TBCommandDTO result = tBCommandMapper.toDto(tBCommand);
        // The document is indexed after the database save so it gets the same id. If indexing
        // throws, the exception still escapes this method.
        tBCommandSearchRepository.save(tBCommand);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBCommandDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBCommands");
        return tBCommandRepository.findAll(pageable)
            .map(tBCommandMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBCommandDTO> findOne(Long id) {
        log.debug("Request to get TBCommand : {}", id);
        // Returns an empty Optional when no row has this id.
        return tBCommandRepository.findById(id)
            .map(tBCommandMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBCommand : {}", id);
        tBCommandRepository.deleteById(id);
        // Drops the index document with the same id so search stops returning the deleted row.
        tBCommandSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBCommandDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBCommands for query {}", query);
        // The text is parsed as query-string syntax, so field:value terms and AND/OR work. Rows
        // that never reached the index cannot be found here.
        return tBCommandSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBCommandMapper::toDto);
    }
}
