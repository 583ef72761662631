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

import vn.prireto.tpf.service.TBSuppliesPriceHistoryQueryService;
import vn.prireto.tpf.service.TBSuppliesPriceHistoryService;
import vn.prireto.tpf.service.dto.TBSuppliesPriceHistoryCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesPriceHistoryDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBSuppliesPriceHistory.
 */
@RestController
@RequestMapping("/api")
public class TBSuppliesPriceHistoryResource {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesPriceHistoryResource.class);

    /**
     * Entity key used in every alert header and in BadRequestAlertException, so clients can tie
     * messages to price history entries. Renaming it changes the keys they receive.
     */
    private static final String ENTITY_NAME = "tBSuppliesPriceHistory";

    private final TBSuppliesPriceHistoryService tBSuppliesPriceHistoryService;

    private final TBSuppliesPriceHistoryQueryService tBSuppliesPriceHistoryQueryService;

    /**
     * Both services are supplied through this constructor. Saves, single lookups, deletes and
     * search use the first one; criteria listing and counting use the query service.
     */
    public TBSuppliesPriceHistoryResource(TBSuppliesPriceHistoryService tBSuppliesPriceHistoryService, TBSuppliesPriceHistoryQueryService tBSuppliesPriceHistoryQueryService) {
        this.tBSuppliesPriceHistoryService = tBSuppliesPriceHistoryService;
        this.tBSuppliesPriceHistoryQueryService = tBSuppliesPriceHistoryQueryService;
    }

    /**
     * POST  /tb-supplies-price-histories : Create a new tBSuppliesPriceHistory.
     *
     * @param tBSuppliesPriceHistoryDTO the tBSuppliesPriceHistoryDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBSuppliesPriceHistoryDTO, or with status 400 (Bad Request) if the tBSuppliesPriceHistory has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-supplies-price-histories")
    @Timed
    public ResponseEntity<TBSuppliesPriceHistoryDTO> createTBSuppliesPriceHistory(@RequestBody TBSuppliesPriceHistoryDTO tBSuppliesPriceHistoryDTO) throws URISyntaxException {
        log.debug("REST request to save TBSuppliesPriceHistory : {}", tBSuppliesPriceHistoryDTO);
        // Creation and update share one save call, so the id alone separates them. A new entry
        // must come without an id; otherwise the request is rejected with 400 and the "idexists"
        // key, and nothing is saved.
        if (tBSuppliesPriceHistoryDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBSuppliesPriceHistory cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBSuppliesPriceHistoryDTO result = tBSuppliesPriceHistoryService.save(tBSuppliesPriceHistoryDTO);
        // The Location URI and the creation alert both depend on save handing back the assigned
        // id. If it came back null, toString would throw a NullPointerException.
        return ResponseEntity.created(new URI("/api/tb-supplies-price-histories/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-supplies-price-histories : Updates an existing tBSuppliesPriceHistory.
     *
     * @param tBSuppliesPriceHistoryDTO the tBSuppliesPriceHistoryDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBSuppliesPriceHistoryDTO,
     * or with status 400 (Bad Request) if the tBSuppliesPriceHistoryDTO is not valid
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-supplies-price-histories")
    @Timed
    public ResponseEntity<TBSuppliesPriceHistoryDTO> updateTBSuppliesPriceHistory(@RequestBody TBSuppliesPriceHistoryDTO tBSuppliesPriceHistoryDTO) throws URISyntaxException {
        log.debug("REST request to update TBSuppliesPriceHistory : {}", tBSuppliesPriceHistoryDTO);
        // An update has to say which entry it changes. A missing id stops the request with 400 and
        // the "idnull" key before save is called.
        if (tBSuppliesPriceHistoryDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBSuppliesPriceHistoryDTO result = tBSuppliesPriceHistoryService.save(tBSuppliesPriceHistoryDTO);
        // The update alert reads the id from the incoming body rather than from the saved result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBSuppliesPriceHistoryDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-supplies-price-histories : get all the tBSuppliesPriceHistories.
     *
     * @param criteria the criterias which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBSuppliesPriceHistories in body
     */
    @GetMapping("/tb-supplies-price-histories")
    @Timed
    public ResponseEntity<List<TBSuppliesPriceHistoryDTO>> getAllTBSuppliesPriceHistories(TBSuppliesPriceHistoryCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBSuppliesPriceHistories by criteria: {}", criteria);
        // Filtering by the bound criteria and applying the page request are both done in the query
        // service.
        Page<TBSuppliesPriceHistoryDTO> page = tBSuppliesPriceHistoryQueryService.findByCriteria(criteria, pageable);
        // Page count and navigation links go into these headers, built against the list path. The
        // body then carries only the entries of the requested page.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-supplies-price-histories");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-supplies-price-histories/count : count all the tBSuppliesPriceHistories.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-supplies-price-histories/count")
    @Timed
    public ResponseEntity<Long> countTBSuppliesPriceHistories(TBSuppliesPriceHistoryCriteria criteria) {
        log.debug("REST request to count TBSuppliesPriceHistories by criteria: {}", criteria);
        // Uses the same criteria binding as the listing but no paging, so the number matches the
        // full filtered set rather than one page.
        return ResponseEntity.ok().body(tBSuppliesPriceHistoryQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-supplies-price-histories/:id : get the "id" tBSuppliesPriceHistory.
     *
     * @param id the id of the tBSuppliesPriceHistoryDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBSuppliesPriceHistoryDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-supplies-price-histories/{id}")
    @Timed
    public ResponseEntity<TBSuppliesPriceHistoryDTO> getTBSuppliesPriceHistory(@PathVariable Long id) {
        log.debug("REST request to get TBSuppliesPriceHistory : {}", id);
        Optional<TBSuppliesPriceHistoryDTO> tBSuppliesPriceHistoryDTO = tBSuppliesPriceHistoryService.findOne(id);
        // An empty Optional is answered with 404; a present one with 200 and the entry as the
        // body.
        return ResponseUtil.wrapOrNotFound(tBSuppliesPriceHistoryDTO);
    }

    /**
     * DELETE  /tb-supplies-price-histories/:id : delete the "id" tBSuppliesPriceHistory.
     *
     * @param id the id of the tBSuppliesPriceHistoryDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-supplies-price-histories/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBSuppliesPriceHistory(@PathVariable Long id) {
        log.debug("REST request to delete TBSuppliesPriceHistory : {}", id);
        // Once delete returns, the answer is 200 with a deletion alert. Nothing here checks
        // whether the entry existed beforehand.
        tBSuppliesPriceHistoryService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-supplies-price-histories?query=:query : search for the tBSuppliesPriceHistory corresponding
     * to the query.
     *
     * @param query the query of the tBSuppliesPriceHistory search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-supplies-price-histories")
    @Timed
    public ResponseEntity<List<TBSuppliesPriceHistoryDTO>> searchTBSuppliesPriceHistories(@RequestParam String query, Pageable pageable) {
        // query is a required request parameter, so a request that omits it is refused before this
        // method is reached.
        log.debug("REST request to search for a page of TBSuppliesPriceHistories for query {}", query);
        // Search runs through the service, not the query service, and the criteria filters play no
        // part in it.
        Page<TBSuppliesPriceHistoryDTO> page = tBSuppliesPriceHistoryService.search(query, pageable);
        // The search headers include the query as well, so the generated page links keep it.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-supplies-price-histories");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
