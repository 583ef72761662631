package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.repository.search.TBDetailUserSearchRepository;
import vn.prireto.tpf.service.TBDetailUserService;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;
import vn.prireto.tpf.service.mapper.TBDetailUserMapper;

/**
 * Service Implementation for managing TBDetailUser.
 */
@Service
@Transactional
public class TBDetailUserServiceImpl implements TBDetailUserService {

    private final Logger log = LoggerFactory.getLogger(TBDetailUserServiceImpl.class);

    private final TBDetailUserRepository tBDetailUserRepository;

    private final TBDetailUserMapper tBDetailUserMapper;

    private final TBDetailUserSearchRepository tBDetailUserSearchRepository;

    /**
     * Spring calls this constructor with the three beans, and the fields cannot change afterwards.
     */
    public TBDetailUserServiceImpl(TBDetailUserRepository tBDetailUserRepository, TBDetailUserMapper tBDetailUserMapper, TBDetailUserSearchRepository tBDetailUserSearchRepository) {
        this.tBDetailUserRepository = tBDetailUserRepository;
        this.tBDetailUserMapper = tBDetailUserMapper;
        this.tBDetailUserSearchRepository = tBDetailUserSearchRepository;
    }

    /**
     * Save a tBDetailUser.
     *
     * @param tBDetailUserDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBDetailUserDTO save(TBDetailUserDTO tBDetailUserDTO) {
        log.debug("Request to save TBDetailUser : {}", tBDetailUserDTO);
        TBDetailUser tBDetailUser = tBDetailUserMapper.toEntity(tBDetailUserDTO);
        // The returned entity replaces the input so that its generated id reaches both the DTO and
        // the index.
        tBDetailUser = tBDetailUserRepository.save(tBDetailUser);
        TBDetailUserDTO result = tBDetailUserMapper.toDto(tBDetailUser);
        // The search document is stored under the database id, so findOne and search agree on
        // identity.
        tBDetailUserSearchRepository.save(tBDetailUser);
        return result;
    }

    /**
     * Get all the tBDetailUsers.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBDetailUserDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBDetailUsers");
        // Each element goes through toDto while the totals stay intact. For page 0 of size 10 over
        // 3 rows, that gives three DTOs and one page.
        return tBDetailUserRepository.findAll(pageable)
            .map(tBDetailUserMapper::toDto);
    }

    /**
     * Get one tBDetailUser by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBDetailUserDTO> findOne(Long id) {
        log.debug("Request to get TBDetailUser : {}", id);
        // No row means an empty Optional, never null.
        return tBDetailUserRepository.findById(id)
            .map(tBDetailUserMapper::toDto);
    }

    /**
     * Delete the tBDetailUser by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBDetailUser : {}", id);
        tBDetailUserRepository.deleteById(id);
        // The same id addresses the search document, keeping search results in line with the
        // database.
        tBDetailUserSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBDetailUser corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBDetailUserDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBDetailUsers for query {}", query);
        // Matches are read from the index and then mapped, so they show the state stored by the
        // last save().
        return tBDetailUserSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBDetailUserMapper::toDto);
    }
}
