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

import vn.prireto.tpf.service.TBProductUnitQueryService;
import vn.prireto.tpf.service.TBProductUnitService;
import vn.prireto.tpf.service.dto.TBProductUnitCriteria;
import vn.prireto.tpf.service.dto.TBProductUnitDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBProductUnit.
 */
@RestController
@RequestMapping("/api")
public class TBProductUnitResource {

    private final Logger log = LoggerFactory.getLogger(TBProductUnitResource.class);

    private static final String ENTITY_NAME = "tBProductUnit";

    private final TBProductUnitService tBProductUnitService;

    private final TBProductUnitQueryService tBProductUnitQueryService;

    /**
     * Both services are supplied by constructor injection, so the fields can be final and are set
     * once.
     */
    public TBProductUnitResource(TBProductUnitService tBProductUnitService, TBProductUnitQueryService tBProductUnitQueryService) {
        this.tBProductUnitService = tBProductUnitService;
        this.tBProductUnitQueryService = tBProductUnitQueryService;
    }

    /**
     * POST  /tb-product-units : Create a new tBProductUnit.
     *
     * @param tBProductUnitDTO the tBProductUnitDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBProductUnitDTO, or with status 400 (Bad Request) if the tBProductUnit has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-product-units")
    @Timed
    public ResponseEntity<TBProductUnitDTO> createTBProductUnit(@RequestBody TBProductUnitDTO tBProductUnitDTO) throws URISyntaxException {
        log.debug("REST request to save TBProductUnit : {}", tBProductUnitDTO);
        // An incoming id would make save update an existing row instead of creating one, so a new
        // unit must arrive without an id. The "idexists" key is returned to the client with the
        // 400.
        if (tBProductUnitDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBProductUnit cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBProductUnitDTO result = tBProductUnitService.save(tBProductUnitDTO);
        // The Location header uses the id assigned by save, so it must be built from result and
        // not from the request body.
        return ResponseEntity.created(new URI("/api/tb-product-units/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-product-units : Updates an existing tBProductUnit.
     *
     * @param tBProductUnitDTO the tBProductUnitDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBProductUnitDTO,
     * or with status 400 (Bad Request) if the tBProductUnitDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBProductUnitDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-product-units")
    @Timed
    public ResponseEntity<TBProductUnitDTO> updateTBProductUnit(@RequestBody TBProductUnitDTO tBProductUnitDTO) throws URISyntaxException {
        log.debug("REST request to update TBProductUnit : {}", tBProductUnitDTO);
        // Without an id, save would create a new row, so an update must name the unit it changes.
        if (tBProductUnitDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBProductUnitDTO result = tBProductUnitService.save(tBProductUnitDTO);
        // The alert header takes the id from the request. This matches the saved id because save
        // is called with that same object.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBProductUnitDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-product-units : get all the tBProductUnits.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBProductUnits in body
     */
    @GetMapping("/tb-product-units")
    @Timed
    public ResponseEntity<List<TBProductUnitDTO>> getAllTBProductUnits(TBProductUnitCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBProductUnits by criteria: {}", criteria);
        // Criteria and pageable are bound from query parameters. A request with no filters still
        // goes through the query service and gets back one page.
        Page<TBProductUnitDTO> page = tBProductUnitQueryService.findByCriteria(criteria, pageable);
        // Pagination headers are built from the whole Page, not only its content, so clients can
        // read the total and navigate. The base path must match this endpoint's URL.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-product-units");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
    * GET  /tb-product-units/count : count all the tBProductUnits.
    *
    * @param criteria the criteria which the counted entities should match
    * @return the ResponseEntity with status 200 (OK) and the count in body
    */
    @GetMapping("/tb-product-units/count")
    @Timed
    public ResponseEntity<Long> countTBProductUnits(TBProductUnitCriteria criteria) {
        log.debug("REST request to count TBProductUnits by criteria: {}", criteria);
        // This uses the same criteria type as the list endpoint, so the same filters give a count
        // that agrees with the listed total.
        return ResponseEntity.ok().body(tBProductUnitQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-product-units/:id : get the "id" tBProductUnit.
     *
     * @param id the id of the tBProductUnitDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBProductUnitDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-product-units/{id}")
    @Timed
    public ResponseEntity<TBProductUnitDTO> getTBProductUnit(@PathVariable Long id) {
        log.debug("REST request to get TBProductUnit : {}", id);
        Optional<TBProductUnitDTO> tBProductUnitDTO = tBProductUnitService.findOne(id);
        // An empty Optional becomes 404 Not Found, and a present value becomes 200 with the body.
        return ResponseUtil.wrapOrNotFound(tBProductUnitDTO);
    }

    /**
     * DELETE  /tb-product-units/:id : delete the "id" tBProductUnit.
     *
     * @param id the id of the tBProductUnitDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-product-units/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBProductUnit(@PathVariable Long id) {
        log.debug("REST request to delete TBProductUnit : {}", id);
        tBProductUnitService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-product-units?query=:query : search for the tBProductUnit corresponding
     * to the query.
     *
     * @param query the query of the tBProductUnit search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-product-units")
    @Timed
    public ResponseEntity<List<TBProductUnitDTO>> searchTBProductUnits(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBProductUnits for query {}", query);
        Page<TBProductUnitDTO> page = tBProductUnitService.search(query, pageable);
        // The search variant also puts the query into the pagination links, so following a link
        // repeats the same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-product-units");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
