package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import vn.prireto.tpf.service.TBEntityTypeQueryService;
import vn.prireto.tpf.service.TBEntityTypeService;
import vn.prireto.tpf.service.dto.TBEntityTypeCriteria;
import vn.prireto.tpf.service.dto.TBEntityTypeDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBEntityType.
 */
@RestController
@RequestMapping("/api")
public class TBEntityTypeResource {

    private final Logger log = LoggerFactory.getLogger(TBEntityTypeResource.class);

    /**
     * Entity name used in alert headers and as the entity key of BadRequestAlertException.
     */
    private static final String ENTITY_NAME = "tBEntityType";

    private final TBEntityTypeService tBEntityTypeService;

    private final TBEntityTypeQueryService tBEntityTypeQueryService;

    public TBEntityTypeResource(TBEntityTypeService tBEntityTypeService, TBEntityTypeQueryService tBEntityTypeQueryService) {
        this.tBEntityTypeService = tBEntityTypeService;
        this.tBEntityTypeQueryService = tBEntityTypeQueryService;
    }

    /**
     * POST  /tb-entity-types : Create a new tBEntityType.
     *
     * @param tBEntityTypeDTO the tBEntityTypeDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBEntityTypeDTO, or with status 400 (Bad Request) if the tBEntityType has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-entity-types")
    @Timed
    public ResponseEntity<TBEntityTypeDTO> createTBEntityType(@RequestBody TBEntityTypeDTO tBEntityTypeDTO) throws URISyntaxException {
        log.debug("REST request to save TBEntityType : {}", tBEntityTypeDTO);
        // Ids come from save; a body that already has one is refused with 400 before anything is
        // stored.
        if (tBEntityTypeDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBEntityType cannot already have an ID", ENTITY_NAME, "idexists");
        }
        // Unlike TBEntity creation, no audit fields are stamped here; the body goes to save as
        // received.
        TBEntityTypeDTO result = tBEntityTypeService.save(tBEntityTypeDTO);
        // The Location header and the alert use the id assigned by save, so they must follow it.
        return ResponseEntity.created(new URI("/api/tb-entity-types/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-entity-types : Updates an existing tBEntityType.
     *
     * @param tBEntityTypeDTO the tBEntityTypeDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBEntityTypeDTO,
     * or with status 400 (Bad Request) if the tBEntityTypeDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBEntityTypeDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-entity-types")
    @Timed
    public ResponseEntity<TBEntityTypeDTO> updateTBEntityType(@RequestBody TBEntityTypeDTO tBEntityTypeDTO) throws URISyntaxException {
        log.debug("REST request to update TBEntityType : {}", tBEntityTypeDTO);
        // An update must name its row by id; a missing id is refused with 400 before save is
        // called.
        if (tBEntityTypeDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        // The whole body is passed to save as received; the alert below uses the request id, not
        // the result's.
        TBEntityTypeDTO result = tBEntityTypeService.save(tBEntityTypeDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBEntityTypeDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-entity-types : get all the tBEntityTypes.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBEntityTypes in body
     */
    @GetMapping("/tb-entity-types")
    @Timed
    public ResponseEntity<List<TBEntityTypeDTO>> getAllTBEntityTypes(TBEntityTypeCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBEntityTypes by criteria: {}", criteria);
        // Filters come straight from the query string, with no customer or other scoping added.
        Page<TBEntityTypeDTO> page = tBEntityTypeQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-entity-types");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-entity-types/count : count all the tBEntityTypes.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-entity-types/count")
    @Timed
    public ResponseEntity<Long> countTBEntityTypes(TBEntityTypeCriteria criteria) {
        log.debug("REST request to count TBEntityTypes by criteria: {}", criteria);
        // Counts with the same unscoped criteria as the list endpoint, so the two agree for equal
        // filters.
        return ResponseEntity.ok().body(tBEntityTypeQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-entity-types/:id : get the "id" tBEntityType.
     *
     * @param id the id of the tBEntityTypeDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBEntityTypeDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-entity-types/{id}")
    @Timed
    public ResponseEntity<TBEntityTypeDTO> getTBEntityType(@PathVariable Long id) {
        log.debug("REST request to get TBEntityType : {}", id);
        Optional<TBEntityTypeDTO> tBEntityTypeDTO = tBEntityTypeService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBEntityTypeDTO);
    }

    /**
     * DELETE  /tb-entity-types/:id : delete the "id" tBEntityType.
     *
     * @param id the id of the tBEntityTypeDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-entity-types/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBEntityType(@PathVariable Long id) {
        log.debug("REST request to delete TBEntityType : {}", id);
        // Returns 200 with the deletion alert once delete returns; no lookup is made first, so the
        // response alone does not show whether a row existed.
        tBEntityTypeService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-entity-types?query=:query : search for the tBEntityType corresponding
     * to the query.
     *
     * @param query    the query of the tBEntityType search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-entity-types")
    @Timed
    public ResponseEntity<List<TBEntityTypeDTO>> searchTBEntityTypes(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBEntityTypes for query {}", query);
        // Search results are paged, and the query is handed to the pagination headers together
        // with the page.
        Page<TBEntityTypeDTO> page = tBEntityTypeService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-entity-types");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
