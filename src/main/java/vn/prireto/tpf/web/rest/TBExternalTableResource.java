package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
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

import vn.prireto.tpf.service.TBExternalTableQueryService;
import vn.prireto.tpf.service.TBExternalTableService;
import vn.prireto.tpf.service.dto.TBExternalTableCriteria;
import vn.prireto.tpf.service.dto.TBExternalTableDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for TBExternalTable under /api. Writes, single reads and search go through the
 * service, and criteria filtering and counts go through the query service.
 */
@RestController
@RequestMapping("/api")
public class TBExternalTableResource {

    private final Logger log = LoggerFactory.getLogger(TBExternalTableResource.class);

    /**
     * Used as the entity key in alert headers and in BadRequestAlertException, so changing it
     * changes what clients receive.
     */
    private static final String ENTITY_NAME = "tBExternalTable";

    private final TBExternalTableService tBExternalTableService;

    private final TBExternalTableQueryService tBExternalTableQueryService;

    public TBExternalTableResource(TBExternalTableService tBExternalTableService, TBExternalTableQueryService tBExternalTableQueryService) {
        this.tBExternalTableService = tBExternalTableService;
        this.tBExternalTableQueryService = tBExternalTableQueryService;
    }

    /**
     * POST  /tb-external-tables : Create a new tBExternalTable.
     *
     * @param tBExternalTableDTO the tBExternalTableDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBExternalTableDTO, or with status 400 (Bad Request) if the tBExternalTable has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-external-tables")
    @Timed
    public ResponseEntity<TBExternalTableDTO> createTBExternalTable(@RequestBody TBExternalTableDTO tBExternalTableDTO) throws URISyntaxException {
        log.debug("REST request to save TBExternalTable : {}", tBExternalTableDTO);
        // A client-supplied id is refused with 400 before anything is saved. The same save call
        // also serves updates, so this check is what keeps POST to creation only.
        if (tBExternalTableDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBExternalTable cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBExternalTableDTO result = tBExternalTableService.save(tBExternalTableDTO);
        // The saved result must carry an id, because the Location URI and the creation alert
        // header are both built from it.
        return ResponseEntity.created(new URI("/api/tb-external-tables/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-external-tables : Updates an existing tBExternalTable.
     *
     * @param tBExternalTableDTO the tBExternalTableDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBExternalTableDTO,
     * or with status 400 (Bad Request) if the tBExternalTableDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBExternalTableDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-external-tables")
    @Timed
    public ResponseEntity<TBExternalTableDTO> updateTBExternalTable(@RequestBody TBExternalTableDTO tBExternalTableDTO) throws URISyntaxException {
        log.debug("REST request to update TBExternalTable : {}", tBExternalTableDTO);
        // Without an id the request is refused with 400. Save alone does not tell create from
        // update, so PUT relies on this check.
        if (tBExternalTableDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBExternalTableDTO result = tBExternalTableService.save(tBExternalTableDTO);
        // The alert header takes the id sent by the client, not the one on the saved result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBExternalTableDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-external-tables : get all the tBExternalTables.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBExternalTables in body
     */
    @GetMapping("/tb-external-tables")
    @Timed
    public ResponseEntity<List<TBExternalTableDTO>> getAllTBExternalTables(TBExternalTableCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBExternalTables by criteria: {}", criteria);
        // Criteria fields are bound from query parameters. With none given, no filter applies and
        // the page spans all rows.
        Page<TBExternalTableDTO> page = tBExternalTableQueryService.findByCriteria(criteria, pageable);
        // The base path must match the mapping above so that the generated page links point back
        // to this endpoint.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-external-tables");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-external-tables/count : count all the tBExternalTables.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-external-tables/count")
    @Timed
    public ResponseEntity<Long> countTBExternalTables(TBExternalTableCriteria criteria) {
        log.debug("REST request to count TBExternalTables by criteria: {}", criteria);
        // Takes the same criteria as the list endpoint, so a client can set a page against the
        // full match count.
        return ResponseEntity.ok().body(tBExternalTableQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-external-tables/:id : get the "id" tBExternalTable.
     *
     * @param id the id of the tBExternalTableDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBExternalTableDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-external-tables/{id}")
    @Timed
    public ResponseEntity<TBExternalTableDTO> getTBExternalTable(@PathVariable Long id) {
        log.debug("REST request to get TBExternalTable : {}", id);
        Optional<TBExternalTableDTO> tBExternalTableDTO = tBExternalTableService.findOne(id);
        // An empty Optional becomes 404 with no body, and a present one becomes 200 with the DTO.
        return ResponseUtil.wrapOrNotFound(tBExternalTableDTO);
    }

    /**
     * DELETE  /tb-external-tables/:id : delete the "id" tBExternalTable.
     *
     * @param id the id of the tBExternalTableDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-external-tables/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBExternalTable(@PathVariable Long id) {
        log.debug("REST request to delete TBExternalTable : {}", id);
        tBExternalTableService.delete(id);
        // 200 is sent once the service call returns. A failure reaches the client only as an
        // exception thrown by delete.
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-external-tables?query=:query : search for the tBExternalTable corresponding
     * to the query.
     *
     * @param query    the query of the tBExternalTable search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-external-tables")
    @Timed
    public ResponseEntity<List<TBExternalTableDTO>> searchTBExternalTables(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBExternalTables for query {}", query);
        // The query parameter is required, so a request without it fails binding with 400 before
        // this method runs.
        Page<TBExternalTableDTO> page = tBExternalTableService.search(query, pageable);
        // The query is passed in so that the page links repeat it.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-external-tables");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * GET  /extend-table-option/:type : get all the tBExternalTables whose object type equals the given type.
     *
     * @param type the object type to match
     * @param pageable the pagination information (not applied)
     * @return the ResponseEntity with status 200 (OK) and the unpaged list of matching tBExternalTables in body
     */
    @GetMapping("/extend-table-option/{type}")
    @Timed
    public ResponseEntity<List<TBExternalTableDTO>> getExtendTableOption(@PathVariable Integer type, Pageable pageable) {
        // Builds a criteria whose only condition is an exact match on object type; every other
        // filter stays unset, so any row with that type matches. A type with no rows gives 200
        // with an empty list.
        List<TBExternalTableDTO> tbExternalTableDTOs = new ArrayList<>();
        TBExternalTableCriteria criteria = new TBExternalTableCriteria();
        IntegerFilter objectTypeFilter = new IntegerFilter();
        objectTypeFilter.setEquals(type);
        criteria.setObjectType(objectTypeFilter);
        // Uses the list overload without the pageable, so the result is not paged, no pagination
        // headers are sent and the whole match set goes back in one body.
        tbExternalTableDTOs = tBExternalTableQueryService.findByCriteria(criteria);
        return ResponseEntity.ok().body(tbExternalTableDTOs);
    }
}
