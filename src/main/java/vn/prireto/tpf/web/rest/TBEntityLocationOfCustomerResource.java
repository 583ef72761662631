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

import vn.prireto.tpf.service.TBEntityLocationOfCustomerQueryService;
import vn.prireto.tpf.service.TBEntityLocationOfCustomerService;
import vn.prireto.tpf.service.dto.TBEntityLocationOfCustomerCriteria;
import vn.prireto.tpf.service.dto.TBEntityLocationOfCustomerDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST endpoints under /api for this entity. Create, update, single fetch, delete and search go
 * through the service, while criteria lists, count and the per-customer list go through the query
 * service.
 */
@RestController
@RequestMapping("/api")
public class TBEntityLocationOfCustomerResource {

    private final Logger log = LoggerFactory.getLogger(TBEntityLocationOfCustomerResource.class);

    /**
     * Used as the entity key in every alert header and error raised here, so changing it changes
     * what clients receive.
     */
    private static final String ENTITY_NAME = "tBEntityLocationOfCustomer";

    private final TBEntityLocationOfCustomerService tBEntityLocationOfCustomerService;

    private final TBEntityLocationOfCustomerQueryService tBEntityLocationOfCustomerQueryService;

    /**
     * Both services arrive through the constructor so the fields can stay final.
     */
    public TBEntityLocationOfCustomerResource(TBEntityLocationOfCustomerService tBEntityLocationOfCustomerService, TBEntityLocationOfCustomerQueryService tBEntityLocationOfCustomerQueryService) {
        this.tBEntityLocationOfCustomerService = tBEntityLocationOfCustomerService;
        this.tBEntityLocationOfCustomerQueryService = tBEntityLocationOfCustomerQueryService;
    }

    /**
     * POST  /tb-entity-location-of-customers : Create a new tBEntityLocationOfCustomer.
     *
     * @param tBEntityLocationOfCustomerDTO the tBEntityLocationOfCustomerDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBEntityLocationOfCustomerDTO, or with status 400 (Bad Request) if the tBEntityLocationOfCustomer has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-entity-location-of-customers")
    @Timed
    public ResponseEntity<TBEntityLocationOfCustomerDTO> createTBEntityLocationOfCustomer(@RequestBody TBEntityLocationOfCustomerDTO tBEntityLocationOfCustomerDTO) throws URISyntaxException {
        log.debug("REST request to save TBEntityLocationOfCustomer : {}", tBEntityLocationOfCustomerDTO);
        // Create and update share the same save call, so this check is the only thing keeping a
        // create from carrying a client-chosen id. Any id, even one that matches no row, gets a
        // 400.
        if (tBEntityLocationOfCustomerDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBEntityLocationOfCustomer cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBEntityLocationOfCustomerDTO result = tBEntityLocationOfCustomerService.save(tBEntityLocationOfCustomerDTO);
        // The Location URI and the alert both use the id on the returned DTO, so this relies on
        // save handing back the stored record with its id set.
        return ResponseEntity.created(new URI("/api/tb-entity-location-of-customers/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-entity-location-of-customers : Updates an existing tBEntityLocationOfCustomer.
     *
     * @param tBEntityLocationOfCustomerDTO the tBEntityLocationOfCustomerDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBEntityLocationOfCustomerDTO,
     * or with status 400 (Bad Request) if the tBEntityLocationOfCustomerDTO is not valid
     */
    @PutMapping("/tb-entity-location-of-customers")
    @Timed
    public ResponseEntity<TBEntityLocationOfCustomerDTO> updateTBEntityLocationOfCustomer(@RequestBody TBEntityLocationOfCustomerDTO tBEntityLocationOfCustomerDTO) throws URISyntaxException {
        log.debug("REST request to update TBEntityLocationOfCustomer : {}", tBEntityLocationOfCustomerDTO);
        // Without an id this save would act as a create, so it is refused with a 400. This method
        // does not check whether the id exists.
        if (tBEntityLocationOfCustomerDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBEntityLocationOfCustomerDTO result = tBEntityLocationOfCustomerService.save(tBEntityLocationOfCustomerDTO);
        // The alert takes the id from the request, while the body is the DTO that save returned.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBEntityLocationOfCustomerDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-entity-location-of-customers : get all the tBEntityLocationOfCustomers.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBEntityLocationOfCustomers in body
     */
    @GetMapping("/tb-entity-location-of-customers")
    @Timed
    public ResponseEntity<List<TBEntityLocationOfCustomerDTO>> getAllTBEntityLocationOfCustomers(TBEntityLocationOfCustomerCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBEntityLocationOfCustomers by criteria: {}", criteria);
        Page<TBEntityLocationOfCustomerDTO> page = tBEntityLocationOfCustomerQueryService.findByCriteria(criteria, pageable);
        // The base path must match the mapping above, because the paging links in these headers
        // are built from it.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-entity-location-of-customers");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
    * GET  /tb-entity-location-of-customers/count : count all the tBEntityLocationOfCustomers.
    *
    * @param criteria the criterias which the requested entities should match
    * @return the ResponseEntity with status 200 (OK) and the count in body
    */
    @GetMapping("/tb-entity-location-of-customers/count")
    @Timed
    public ResponseEntity<Long> countTBEntityLocationOfCustomers(TBEntityLocationOfCustomerCriteria criteria) {
        log.debug("REST request to count TBEntityLocationOfCustomers by criteria: {}", criteria);
        // This binds the same criteria parameters as the list endpoint but takes no paging, so it
        // counts every match.
        return ResponseEntity.ok().body(tBEntityLocationOfCustomerQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-entity-location-of-customers/:id : get the "id" tBEntityLocationOfCustomer.
     *
     * @param id the id of the tBEntityLocationOfCustomerDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBEntityLocationOfCustomerDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-entity-location-of-customers/{id}")
    @Timed
    public ResponseEntity<TBEntityLocationOfCustomerDTO> getTBEntityLocationOfCustomer(@PathVariable Long id) {
        log.debug("REST request to get TBEntityLocationOfCustomer : {}", id);
        Optional<TBEntityLocationOfCustomerDTO> tBEntityLocationOfCustomerDTO = tBEntityLocationOfCustomerService.findOne(id);
        // An empty Optional becomes a 404; a present one becomes a 200 with the DTO as the body.
        return ResponseUtil.wrapOrNotFound(tBEntityLocationOfCustomerDTO);
    }

    /**
     * DELETE  /tb-entity-location-of-customers/:id : delete the "id" tBEntityLocationOfCustomer.
     *
     * @param id the id of the tBEntityLocationOfCustomerDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-entity-location-of-customers/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBEntityLocationOfCustomer(@PathVariable Long id) {
        log.debug("REST request to delete TBEntityLocationOfCustomer : {}", id);
        tBEntityLocationOfCustomerService.delete(id);
        // This is reached only if delete returns without throwing. The response is a 200 with the
        // deletion alert and no body.
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-entity-location-of-customers?query=:query : search for the tBEntityLocationOfCustomer corresponding
     * to the query.
     *
     * @param query the query of the tBEntityLocationOfCustomer search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-entity-location-of-customers")
    @Timed
    public ResponseEntity<List<TBEntityLocationOfCustomerDTO>> searchTBEntityLocationOfCustomers(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBEntityLocationOfCustomers for query {}", query);
        Page<TBEntityLocationOfCustomerDTO> page = tBEntityLocationOfCustomerService.search(query, pageable);
        // The search variant also puts the query into the paging links, so the next-page requests
        // repeat the same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-entity-location-of-customers");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * GET  /tb-entity-location-of-customers-by-customer/:tbCustomerId : get all the tBEntityLocationOfCustomers of a customer, unpaged.
     *
     * @param tbCustomerId the id of the customer
     * @param pageable not used
     * @return the ResponseEntity with status 200 (OK) and the list of tBEntityLocationOfCustomers in body
     */
    @GetMapping("/tb-entity-location-of-customers-by-customer/{tbCustomerId}")
    @Timed
    public ResponseEntity<List<TBEntityLocationOfCustomerDTO>> getAllTBEntityLocationOfCustomersByCustomer(@PathVariable Long tbCustomerId, Pageable pageable) {
        // The pageable parameter is never read here, so the whole list for the customer comes back
        // in one response however large it is.
        List<TBEntityLocationOfCustomerDTO> tbEntityLocationOfCustomerDTOs = tBEntityLocationOfCustomerQueryService.getListTbEntityOfCustomerByCustomer(tbCustomerId);
        // The cast gives the null argument the HttpHeaders type. Unlike the paged lists, this
        // response carries no pagination headers.
        return ResponseEntity.ok().headers((HttpHeaders) null).body(tbEntityLocationOfCustomerDTOs);
    }

}
