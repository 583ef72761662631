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

import vn.prireto.tpf.service.TBSuppliesOrderQueryService;
import vn.prireto.tpf.service.TBSuppliesOrderService;
import vn.prireto.tpf.service.dto.TBSuppliesOrderCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesOrderDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBSuppliesOrder.
 */
@RestController
@RequestMapping("/api")
public class TBSuppliesOrderResource {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesOrderResource.class);

    /**
     * Entity key passed to every alert header and to BadRequestAlertException, so clients can
     * match messages to this entity. Renaming it changes the keys they receive.
     */
    private static final String ENTITY_NAME = "tBSuppliesOrder";

    private final TBSuppliesOrderService tBSuppliesOrderService;

    private final TBSuppliesOrderQueryService tBSuppliesOrderQueryService;

    /**
     * Writes, single lookups and search go to the first service. Filtered listing and counting go
     * to the query service.
     */
    public TBSuppliesOrderResource(TBSuppliesOrderService tBSuppliesOrderService, TBSuppliesOrderQueryService tBSuppliesOrderQueryService) {
        this.tBSuppliesOrderService = tBSuppliesOrderService;
        this.tBSuppliesOrderQueryService = tBSuppliesOrderQueryService;
    }

    /**
     * POST  /tb-supplies-orders : Create a new tBSuppliesOrder.
     *
     * @param tBSuppliesOrderDTO the tBSuppliesOrderDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBSuppliesOrderDTO, or with status 400 (Bad Request) if the tBSuppliesOrder has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-supplies-orders")
    @Timed
    public ResponseEntity<TBSuppliesOrderDTO> createTBSuppliesOrder(@RequestBody TBSuppliesOrderDTO tBSuppliesOrderDTO) throws URISyntaxException {
        log.debug("REST request to save TBSuppliesOrder : {}", tBSuppliesOrderDTO);
        // Create and update both call the same save, so only the id tells them apart here. A new
        // order must arrive without one; otherwise the request ends in 400 with the "idexists" key
        // before anything is stored.
        if (tBSuppliesOrderDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBSuppliesOrder cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBSuppliesOrderDTO result = tBSuppliesOrderService.save(tBSuppliesOrderDTO);
        // The Location path and the creation alert both rely on save returning the stored id. A
        // null id would end in a NullPointerException at toString.
        return ResponseEntity.created(new URI("/api/tb-supplies-orders/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-supplies-orders : Updates an existing tBSuppliesOrder.
     *
     * @param tBSuppliesOrderDTO the tBSuppliesOrderDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBSuppliesOrderDTO,
     * or with status 400 (Bad Request) if the tBSuppliesOrderDTO is not valid
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-supplies-orders")
    @Timed
    public ResponseEntity<TBSuppliesOrderDTO> updateTBSuppliesOrder(@RequestBody TBSuppliesOrderDTO tBSuppliesOrderDTO) throws URISyntaxException {
        log.debug("REST request to update TBSuppliesOrder : {}", tBSuppliesOrderDTO);
        // An update must name the row it changes. Without an id the request stops with 400 and the
        // "idnull" key instead of reaching save.
        if (tBSuppliesOrderDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBSuppliesOrderDTO result = tBSuppliesOrderService.save(tBSuppliesOrderDTO);
        // The alert header takes the id from the request body, not from the saved result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBSuppliesOrderDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-supplies-orders : get all the tBSuppliesOrders.
     *
     * @param criteria the criterias which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBSuppliesOrders in body
     */
    @GetMapping("/tb-supplies-orders")
    @Timed
    public ResponseEntity<List<TBSuppliesOrderDTO>> getAllTBSuppliesOrders(TBSuppliesOrderCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBSuppliesOrders by criteria: {}", criteria);
        // Both filtering by criteria and paging are left to the query service.
        Page<TBSuppliesOrderDTO> page = tBSuppliesOrderQueryService.findByCriteria(criteria, pageable);
        // Paging details travel in these headers, built against the list path, so the body holds
        // only the current page's content.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-supplies-orders");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-supplies-orders/count : count all the tBSuppliesOrders.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-supplies-orders/count")
    @Timed
    public ResponseEntity<Long> countTBSuppliesOrders(TBSuppliesOrderCriteria criteria) {
        log.debug("REST request to count TBSuppliesOrders by criteria: {}", criteria);
        // Binds the same criteria as the listing but without paging, so it gives the total that
        // the listing pages through.
        return ResponseEntity.ok().body(tBSuppliesOrderQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-supplies-orders/:id : get the "id" tBSuppliesOrder.
     *
     * @param id the id of the tBSuppliesOrderDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBSuppliesOrderDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-supplies-orders/{id}")
    @Timed
    public ResponseEntity<TBSuppliesOrderDTO> getTBSuppliesOrder(@PathVariable Long id) {
        log.debug("REST request to get TBSuppliesOrder : {}", id);
        Optional<TBSuppliesOrderDTO> tBSuppliesOrderDTO = tBSuppliesOrderService.findOne(id);
        // An empty Optional becomes 404; a found order becomes 200 with it as the body.
        return ResponseUtil.wrapOrNotFound(tBSuppliesOrderDTO);
    }

    /**
     * DELETE  /tb-supplies-orders/:id : delete the "id" tBSuppliesOrder.
     *
     * @param id the id of the tBSuppliesOrderDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-supplies-orders/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBSuppliesOrder(@PathVariable Long id) {
        log.debug("REST request to delete TBSuppliesOrder : {}", id);
        // Answers 200 with a deletion alert once delete returns. Nothing here checks that the
        // order existed.
        tBSuppliesOrderService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-supplies-orders?query=:query : search for the tBSuppliesOrder corresponding
     * to the query.
     *
     * @param query the query of the tBSuppliesOrder search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-supplies-orders")
    @Timed
    public ResponseEntity<List<TBSuppliesOrderDTO>> searchTBSuppliesOrders(@RequestParam String query, Pageable pageable) {
        // query is a required request parameter, so a request without it fails before this method
        // runs.
        log.debug("REST request to search for a page of TBSuppliesOrders for query {}", query);
        // Search goes through the service, not the query service, and ignores the criteria
        // filters.
        Page<TBSuppliesOrderDTO> page = tBSuppliesOrderService.search(query, pageable);
        // These headers also carry the query, so the page links repeat it.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-supplies-orders");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
