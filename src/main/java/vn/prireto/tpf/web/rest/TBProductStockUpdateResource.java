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

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.service.TBProductBlockDetailsService;
import vn.prireto.tpf.service.TBProductStockUpdateQueryService;
import vn.prireto.tpf.service.TBProductStockUpdateService;
import vn.prireto.tpf.service.dto.TBProductStockUpdateCriteria;
import vn.prireto.tpf.service.dto.TBProductStockUpdateDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBProductStockUpdate.
 */
@RestController
@RequestMapping("/api")
public class TBProductStockUpdateResource {

    private final Logger log = LoggerFactory.getLogger(TBProductStockUpdateResource.class);

    private static final String ENTITY_NAME = "tBProductStockUpdate";

    private final TBProductStockUpdateService tBProductStockUpdateService;

    private final TBProductStockUpdateQueryService tBProductStockUpdateQueryService;

    private final TBProductBlockDetailsService tbProductBlockDetailsService;

    /**
     * All three collaborators are injected through the constructor. The block details service is
     * needed only to update a block's quantity after a delete.
     */
    public TBProductStockUpdateResource(TBProductStockUpdateService tBProductStockUpdateService, TBProductStockUpdateQueryService tBProductStockUpdateQueryService, TBProductBlockDetailsService tbProductBlockDetailsService) {
        this.tBProductStockUpdateService = tBProductStockUpdateService;
        this.tBProductStockUpdateQueryService = tBProductStockUpdateQueryService;
        this.tbProductBlockDetailsService = tbProductBlockDetailsService;
    }

    /**
     * POST  /tb-product-stock-updates : Create a new tBProductStockUpdate.
     *
     * @param tBProductStockUpdateDTO the tBProductStockUpdateDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBProductStockUpdateDTO, or with status 400 (Bad Request) if the tBProductStockUpdate has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-product-stock-updates")
    @Timed
    public ResponseEntity<TBProductStockUpdateDTO> createTBProductStockUpdate(@RequestBody TBProductStockUpdateDTO tBProductStockUpdateDTO) throws URISyntaxException {
        log.debug("REST request to save TBProductStockUpdate : {}", tBProductStockUpdateDTO);
        // A client-supplied id is refused so that save always inserts a new stock update.
        if (tBProductStockUpdateDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBProductStockUpdate cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBProductStockUpdateDTO result = tBProductStockUpdateService.save(tBProductStockUpdateDTO);
        return ResponseEntity.created(new URI("/api/tb-product-stock-updates/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-product-stock-updates : Updates an existing tBProductStockUpdate.
     *
     * @param tBProductStockUpdateDTO the tBProductStockUpdateDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBProductStockUpdateDTO,
     * or with status 400 (Bad Request) if the tBProductStockUpdateDTO is not valid
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-product-stock-updates")
    @Timed
    public ResponseEntity<TBProductStockUpdateDTO> updateTBProductStockUpdate(@RequestBody TBProductStockUpdateDTO tBProductStockUpdateDTO) throws URISyntaxException {
        log.debug("REST request to update TBProductStockUpdate : {}", tBProductStockUpdateDTO);
        // Without an id, save could not tell which stock update to overwrite.
        if (tBProductStockUpdateDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBProductStockUpdateDTO result = tBProductStockUpdateService.save(tBProductStockUpdateDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBProductStockUpdateDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-product-stock-updates : get all the tBProductStockUpdates.
     *
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBProductStockUpdates in body
     */
    @GetMapping("/tb-product-stock-updates")
    @Timed
    public ResponseEntity<List<TBProductStockUpdateDTO>> getAllTBProductStockUpdates(TBProductStockUpdateCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBProductStockUpdates by criteria: {}", criteria);
        // Paging and filtering are done by the query service, and the pagination headers describe
        // exactly that page.
        Page<TBProductStockUpdateDTO> page = tBProductStockUpdateQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-product-stock-updates");
        return ResponseEntity.ok()
            .headers(headers)
            .body(page.getContent());
    }

    /**
     * GET  /tb-product-stock-updates/count : count all the tBProductStockUpdates.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-product-stock-updates/count")
    @Timed
    public ResponseEntity<Long> countTBProductStockUpdates(TBProductStockUpdateCriteria criteria) {
        log.debug("REST request to count TBProductStockUpdates by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBProductStockUpdateQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-product-stock-updates/:id : get the "id" tBProductStockUpdate.
     *
     * @param id the id of the tBProductStockUpdateDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBProductStockUpdateDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-product-stock-updates/{id}")
    @Timed
    public ResponseEntity<TBProductStockUpdateDTO> getTBProductStockUpdate(@PathVariable Long id) {
        log.debug("REST request to get TBProductStockUpdate : {}", id);
        // An empty result becomes a 404 through wrapOrNotFound.
        Optional<TBProductStockUpdateDTO> tBProductStockUpdateDTO = tBProductStockUpdateService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBProductStockUpdateDTO);
    }

    /**
     * DELETE  /tb-product-stock-updates/:id : delete the "id" tBProductStockUpdate.
     *
     * @param id the id of the tBProductStockUpdateDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-product-stock-updates/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBProductStockUpdate(@PathVariable Long id) {
        log.debug("REST request to delete TBProductStockUpdate : {}", id);
        Optional<TBProductStockUpdateDTO> optional = tBProductStockUpdateService.findOne(id);
        // An unknown id gives a 400 "notfound" here rather than a 404, and nothing is deleted.
        if (!optional.isPresent()) {
            throw new BadRequestAlertException("Not found entity", ENTITY_NAME, "notfound");
        }
        // Import records cannot be deleted. The block resource reads the import record for a
        // block's quantity limit and description, and both lookups would fail without it.
        if (optional.get().getAction() == Constants.PRODUCT_STOCK_UPDATE_ACTION.IMPORT.getValue()) {
            throw new BadRequestAlertException("Cannot delete import stock", ENTITY_NAME, "cannotdeleteimportstock");
        }
        tBProductStockUpdateService.delete(id);
        // This runs after the delete so the block's quantity update no longer sees the removed
        // record. The block id comes from the DTO loaded before deletion, because the record is
        // gone by now.
        tbProductBlockDetailsService.updateQuantityForProductBlockDetail(optional.get().getTbProductBlockDetailsId());
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-product-stock-updates?query=:query : search for the tBProductStockUpdate corresponding
     * to the query.
     *
     * @param query    the query of the tBProductStockUpdate search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-product-stock-updates")
    @Timed
    public ResponseEntity<List<TBProductStockUpdateDTO>> searchTBProductStockUpdates(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBProductStockUpdates for query {}", query);
        // The search is paged by the service with the client's pageable, and the headers repeat
        // the query for the next-page links.
        Page<TBProductStockUpdateDTO> page = tBProductStockUpdateService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-product-stock-updates");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }
}
