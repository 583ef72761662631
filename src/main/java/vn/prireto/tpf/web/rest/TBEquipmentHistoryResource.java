package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.Instant;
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

import vn.prireto.tpf.service.TBEquipmentHistoryQueryService;
import vn.prireto.tpf.service.TBEquipmentHistoryService;
import vn.prireto.tpf.service.dto.TBEquipmentHistoryCriteria;
import vn.prireto.tpf.service.dto.TBEquipmentHistoryDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST endpoints for TBEquipmentHistory under /api. Writes, single lookups and search go through
 * the service; filtered listing and counting go through the query service.
 */
@RestController
@RequestMapping(
    "/api"
)
public class TBEquipmentHistoryResource {

    private final Logger log = LoggerFactory.getLogger(TBEquipmentHistoryResource.class);

    /**
     * Entity key placed in alert headers and error responses; renaming it changes what clients
     * receive.
     */
    private static final String ENTITY_NAME = "tBEquipmentHistory";

    private final TBEquipmentHistoryService tBEquipmentHistoryService;

    private final TBEquipmentHistoryQueryService tBEquipmentHistoryQueryService;

    public TBEquipmentHistoryResource(
        TBEquipmentHistoryService tBEquipmentHistoryService,
        TBEquipmentHistoryQueryService tBEquipmentHistoryQueryService
    ) {
        this.tBEquipmentHistoryService = tBEquipmentHistoryService;
        this.tBEquipmentHistoryQueryService = tBEquipmentHistoryQueryService;
    }

    /**
     * POST  /tb-equipment-histories : Create a new tBEquipmentHistory.
     *
     * @param tBEquipmentHistoryDTO the tBEquipmentHistoryDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBEquipmentHistoryDTO, or with status 400 (Bad Request) if the tBEquipmentHistory has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-equipment-histories")
    @Timed
    public ResponseEntity<TBEquipmentHistoryDTO> createTBEquipmentHistory(@RequestBody TBEquipmentHistoryDTO tBEquipmentHistoryDTO) throws URISyntaxException {
        log.debug("REST request to save TBEquipmentHistory : {}", tBEquipmentHistoryDTO);
        // Create and update both call the same save, so the presence or absence of an id is what
        // keeps POST and PUT apart; a request carrying an id is rejected with error key "idexists"
        // instead of being saved.
        if (tBEquipmentHistoryDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBEquipmentHistory cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBEquipmentHistoryDTO result = tBEquipmentHistoryService.save(tBEquipmentHistoryDTO);
        // The Location URI and alert header use the id from the saved result, since the request
        // had none; this relies on save returning a DTO with its id set.
        return ResponseEntity.created(new URI("/api/tb-equipment-histories/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-equipment-histories : Updates an existing tBEquipmentHistory.
     *
     * @param tBEquipmentHistoryDTO the tBEquipmentHistoryDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBEquipmentHistoryDTO,
     * or with status 400 (Bad Request) if the tBEquipmentHistoryDTO has no ID
     */
    @PutMapping("/tb-equipment-histories")
    @Timed
    public ResponseEntity<TBEquipmentHistoryDTO> updateTBEquipmentHistory(@RequestBody TBEquipmentHistoryDTO tBEquipmentHistoryDTO) throws URISyntaxException {
        log.debug("REST request to update TBEquipmentHistory : {}", tBEquipmentHistoryDTO);
        // Without an id, save could not tell which record to update, so the request is rejected
        // with error key "idnull".
        if (tBEquipmentHistoryDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBEquipmentHistoryDTO result = tBEquipmentHistoryService.save(tBEquipmentHistoryDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBEquipmentHistoryDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-equipment-histories : get all the tBEquipmentHistories.
     *
     * @param pageable the pagination information
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBEquipmentHistories in body
     */
    @GetMapping("/tb-equipment-histories")
    @Timed
    public ResponseEntity<List<TBEquipmentHistoryDTO>> getAllTBEquipmentHistories(TBEquipmentHistoryCriteria criteria, Pageable pageable
        , @RequestParam(value = "startTime", required = false) Instant startTime
        , @RequestParam(value = "endTime", required = false) Instant endTime
        , @RequestParam(value = "equipmentInWarehouseId", required = false) Long equipmentInWarehouseId) {
        log.debug("REST request to get TBEquipmentHistories by criteria: {}", criteria);
        // The three extra parameters are optional and arrive as null when absent; they are passed
        // alongside criteria rather than inside it.
        Page<TBEquipmentHistoryDTO> page = tBEquipmentHistoryQueryService.getTBEquipmentHistories(criteria, pageable, startTime, endTime, equipmentInWarehouseId);
        // The body holds only the current page's content; paging details travel in the headers,
        // built against this endpoint's path.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-equipment-histories");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-equipment-histories/count : count all the tBEquipmentHistories.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-equipment-histories/count")
    @Timed
    public ResponseEntity<Long> countTBEquipmentHistories(TBEquipmentHistoryCriteria criteria) {
        log.debug("REST request to count TBEquipmentHistories by criteria: {}", criteria);
        // Counts by criteria alone: the startTime, endTime and equipmentInWarehouseId filters that
        // the list endpoint accepts are not applied here, so this count can differ from the list's
        // total for the same request.
        return ResponseEntity.ok().body(tBEquipmentHistoryQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-equipment-histories/:id : get the "id" tBEquipmentHistory.
     *
     * @param id the id of the tBEquipmentHistoryDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBEquipmentHistoryDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-equipment-histories/{id}")
    @Timed
    public ResponseEntity<TBEquipmentHistoryDTO> getTBEquipmentHistory(@PathVariable Long id) {
        log.debug("REST request to get TBEquipmentHistory : {}", id);
        Optional<TBEquipmentHistoryDTO> tBEquipmentHistoryDTO = tBEquipmentHistoryService.findOne(id);
        // Returns 200 with the DTO when present, otherwise 404 with no body.
        return ResponseUtil.wrapOrNotFound(tBEquipmentHistoryDTO);
    }

    /**
     * DELETE  /tb-equipment-histories/:id : delete the "id" tBEquipmentHistory.
     *
     * @param id the id of the tBEquipmentHistoryDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-equipment-histories/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBEquipmentHistory(@PathVariable Long id) {
        log.debug("REST request to delete TBEquipmentHistory : {}", id);
        tBEquipmentHistoryService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-equipment-histories?query=:query : search for the tBEquipmentHistory corresponding
     * to the query.
     *
     * @param query the query of the tBEquipmentHistory search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-equipment-histories")
    @Timed
    public ResponseEntity<List<TBEquipmentHistoryDTO>> searchTBEquipmentHistories(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBEquipmentHistories for query {}", query);
        Page<TBEquipmentHistoryDTO> page = tBEquipmentHistoryService.search(query, pageable);
        // The query is built into the pagination headers so that page links repeat the same
        // search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-equipment-histories");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
