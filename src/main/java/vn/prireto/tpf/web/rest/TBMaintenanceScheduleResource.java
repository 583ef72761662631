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

import vn.prireto.tpf.service.TBMaintenanceScheduleQueryService;
import vn.prireto.tpf.service.TBMaintenanceScheduleService;
import vn.prireto.tpf.service.dto.TBMaintenanceScheduleCriteria;
import vn.prireto.tpf.service.dto.TBMaintenanceScheduleDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST endpoints for maintenance schedules under /api. Each handler logs the request, delegates to
 * the schedule services and adds HeaderUtil alert headers on writes.
 */
@RestController
@RequestMapping("/api")
public class TBMaintenanceScheduleResource {

    private final Logger log = LoggerFactory.getLogger(TBMaintenanceScheduleResource.class);

    /**
     * Key used in every alert header and BadRequestAlertException raised by this resource, so
     * clients can match messages to the entity.
     */
    private static final String ENTITY_NAME = "tBMaintenanceSchedule";

    private final TBMaintenanceScheduleService tBMaintenanceScheduleService;

    private final TBMaintenanceScheduleQueryService tBMaintenanceScheduleQueryService;

    public TBMaintenanceScheduleResource(TBMaintenanceScheduleService tBMaintenanceScheduleService, TBMaintenanceScheduleQueryService tBMaintenanceScheduleQueryService) {
        this.tBMaintenanceScheduleService = tBMaintenanceScheduleService;
        this.tBMaintenanceScheduleQueryService = tBMaintenanceScheduleQueryService;
    }

    /**
     * POST  /tb-maintenance-schedules : Create a new tBMaintenanceSchedule.
     *
     * @param tBMaintenanceScheduleDTO the tBMaintenanceScheduleDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBMaintenanceScheduleDTO, or with status 400 (Bad Request) if the tBMaintenanceSchedule has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-maintenance-schedules")
    @Timed
    public ResponseEntity<TBMaintenanceScheduleDTO> createTBMaintenanceSchedule(@RequestBody TBMaintenanceScheduleDTO tBMaintenanceScheduleDTO) throws URISyntaxException {
        log.debug("REST request to save TBMaintenanceSchedule : {}", tBMaintenanceScheduleDTO);
        // The id is assigned by save. A client-supplied id is refused with 400 "idexists" so that
        // POST always creates and never overwrites an existing row.
        if (tBMaintenanceScheduleDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBMaintenanceSchedule cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBMaintenanceScheduleDTO result = tBMaintenanceScheduleService.save(tBMaintenanceScheduleDTO);
        // The Location header and the creation alert both use the id returned by save, because the
        // request body had none.
        return ResponseEntity.created(new URI("/api/tb-maintenance-schedules/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-maintenance-schedules : Updates an existing tBMaintenanceSchedule.
     *
     * @param tBMaintenanceScheduleDTO the tBMaintenanceScheduleDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBMaintenanceScheduleDTO,
     * or with status 400 (Bad Request) if the tBMaintenanceScheduleDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBMaintenanceScheduleDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-maintenance-schedules")
    @Timed
    public ResponseEntity<TBMaintenanceScheduleDTO> updateTBMaintenanceSchedule(@RequestBody TBMaintenanceScheduleDTO tBMaintenanceScheduleDTO) throws URISyntaxException {
        log.debug("REST request to update TBMaintenanceSchedule : {}", tBMaintenanceScheduleDTO);
        // PUT needs an id to know which row to replace. Without one it is refused with 400
        // "idnull" rather than silently creating a row.
        if (tBMaintenanceScheduleDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBMaintenanceScheduleDTO result = tBMaintenanceScheduleService.save(tBMaintenanceScheduleDTO);
        // The update alert carries the id from the request body. Since save was given that id, it
        // is the same value as result's id.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBMaintenanceScheduleDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-maintenance-schedules : get all the tBMaintenanceSchedules.
     *
     * @param pageable the pagination information
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBMaintenanceSchedules in body
     */
    @GetMapping("/tb-maintenance-schedules")
    @Timed
    public ResponseEntity<List<TBMaintenanceScheduleDTO>> getAllTBMaintenanceSchedules(TBMaintenanceScheduleCriteria criteria, Pageable pageable) {
        // The criteria fields are bound from query parameters. With no filter parameters, every
        // schedule matches, one page at a time.
        log.debug("REST request to get TBMaintenanceSchedules by criteria: {}", criteria);
        Page<TBMaintenanceScheduleDTO> page = tBMaintenanceScheduleQueryService.findByCriteria(criteria, pageable);
        // Total count and page links go in the headers. The body holds only the current page's
        // content.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-maintenance-schedules");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-maintenance-schedules/count : count all the tBMaintenanceSchedules.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-maintenance-schedules/count")
    @Timed
    public ResponseEntity<Long> countTBMaintenanceSchedules(TBMaintenanceScheduleCriteria criteria) {
        // Uses the same criteria as the list endpoint but ignores paging, so it returns the total
        // a client would page through.
        log.debug("REST request to count TBMaintenanceSchedules by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBMaintenanceScheduleQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-maintenance-schedules/:id : get the "id" tBMaintenanceSchedule.
     *
     * @param id the id of the tBMaintenanceScheduleDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBMaintenanceScheduleDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-maintenance-schedules/{id}")
    @Timed
    public ResponseEntity<TBMaintenanceScheduleDTO> getTBMaintenanceSchedule(@PathVariable Long id) {
        log.debug("REST request to get TBMaintenanceSchedule : {}", id);
        Optional<TBMaintenanceScheduleDTO> tBMaintenanceScheduleDTO = tBMaintenanceScheduleService.findOne(id);
        // An empty Optional becomes 404 Not Found. A present value becomes 200 with the DTO as the
        // body.
        return ResponseUtil.wrapOrNotFound(tBMaintenanceScheduleDTO);
    }

    /**
     * DELETE  /tb-maintenance-schedules/:id : delete the "id" tBMaintenanceSchedule.
     *
     * @param id the id of the tBMaintenanceScheduleDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-maintenance-schedules/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBMaintenanceSchedule(@PathVariable Long id) {
        log.debug("REST request to delete TBMaintenanceSchedule : {}", id);
        // Returns 200 with a deletion alert whenever the service call returns normally.
        tBMaintenanceScheduleService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-maintenance-schedules?query=:query : search for the tBMaintenanceSchedule corresponding
     * to the query.
     *
     * @param query the query of the tBMaintenanceSchedule search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-maintenance-schedules")
    @Timed
    public ResponseEntity<List<TBMaintenanceScheduleDTO>> searchTBMaintenanceSchedules(@RequestParam String query, Pageable pageable) {
        // The query parameter is required, so a request without it is rejected before this method
        // runs.
        log.debug("REST request to search for a page of TBMaintenanceSchedules for query {}", query);
        Page<TBMaintenanceScheduleDTO> page = tBMaintenanceScheduleService.search(query, pageable);
        // The search variant puts the query into the generated page links, so following them
        // repeats the same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-maintenance-schedules");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
