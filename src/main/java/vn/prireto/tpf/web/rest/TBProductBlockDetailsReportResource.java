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

import vn.prireto.tpf.service.TBProductBlockDetailsReportQueryService;
import vn.prireto.tpf.service.TBProductBlockDetailsReportService;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsReportCriteria;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsReportDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBProductBlockDetailsReport.
 */
@RestController
@RequestMapping("/api")
public class TBProductBlockDetailsReportResource {

    private final Logger log = LoggerFactory.getLogger(TBProductBlockDetailsReportResource.class);

    /**
     * Entity name used in every alert header and in the bad-request errors, so all replies from
     * this controller name the entity the same way.
     */
    private static final String ENTITY_NAME = "tBProductBlockDetailsReport";

    private final TBProductBlockDetailsReportService tBProductBlockDetailsReportService;

    private final TBProductBlockDetailsReportQueryService tBProductBlockDetailsReportQueryService;

    public TBProductBlockDetailsReportResource(TBProductBlockDetailsReportService tBProductBlockDetailsReportService, TBProductBlockDetailsReportQueryService tBProductBlockDetailsReportQueryService) {
        this.tBProductBlockDetailsReportService = tBProductBlockDetailsReportService;
        this.tBProductBlockDetailsReportQueryService = tBProductBlockDetailsReportQueryService;
    }

    /**
     * POST  /tb-product-block-details-reports : Create a new tBProductBlockDetailsReport.
     *
     * @param tBProductBlockDetailsReportDTO the tBProductBlockDetailsReportDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBProductBlockDetailsReportDTO, or with status 400 (Bad Request) if the tBProductBlockDetailsReport has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-product-block-details-reports")
    @Timed
    public ResponseEntity<TBProductBlockDetailsReportDTO> createTBProductBlockDetailsReport(@RequestBody TBProductBlockDetailsReportDTO tBProductBlockDetailsReportDTO) throws URISyntaxException {
        // The complete DTO is logged at debug level via its toString.
        log.debug("REST request to save TBProductBlockDetailsReport : {}", tBProductBlockDetailsReportDTO);
        // Creating with an id already set is refused with 400 and the "idexists" key, since the id
        // is expected to come from save; nothing is stored in that case.
        if (tBProductBlockDetailsReportDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBProductBlockDetailsReport cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBProductBlockDetailsReportDTO result = tBProductBlockDetailsReportService.save(tBProductBlockDetailsReportDTO);
        // Location and the creation header both read the id from the saved result, so save must
        // hand back a DTO whose id is set; otherwise toString throws after the save has run.
        return ResponseEntity.created(new URI("/api/tb-product-block-details-reports/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-product-block-details-reports : Updates an existing tBProductBlockDetailsReport.
     *
     * @param tBProductBlockDetailsReportDTO the tBProductBlockDetailsReportDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBProductBlockDetailsReportDTO,
     * or with status 400 (Bad Request) if the tBProductBlockDetailsReportDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBProductBlockDetailsReportDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-product-block-details-reports")
    @Timed
    public ResponseEntity<TBProductBlockDetailsReportDTO> updateTBProductBlockDetailsReport(@RequestBody TBProductBlockDetailsReportDTO tBProductBlockDetailsReportDTO) throws URISyntaxException {
        log.debug("REST request to update TBProductBlockDetailsReport : {}", tBProductBlockDetailsReportDTO);
        // Update is the same save as create; what separates them here is only that an id must be
        // present, otherwise 400 with the "idnull" key.
        if (tBProductBlockDetailsReportDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBProductBlockDetailsReportDTO result = tBProductBlockDetailsReportService.save(tBProductBlockDetailsReportDTO);
        // The update header uses the id sent in the request body, not the one on the saved result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBProductBlockDetailsReportDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-product-block-details-reports : get all the tBProductBlockDetailsReports.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBProductBlockDetailsReports in body
     */
    @GetMapping("/tb-product-block-details-reports")
    @Timed
    public ResponseEntity<List<TBProductBlockDetailsReportDTO>> getAllTBProductBlockDetailsReports(TBProductBlockDetailsReportCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBProductBlockDetailsReports by criteria: {}", criteria);
        // Criteria fields and paging are both bound from the query parameters of this request.
        Page<TBProductBlockDetailsReportDTO> page = tBProductBlockDetailsReportQueryService.findByCriteria(criteria, pageable);
        // Paging information is returned in headers built from this page; the body lists only that
        // page's rows and is an empty list with 200 when nothing matches.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-product-block-details-reports");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-product-block-details-reports/count : count all the tBProductBlockDetailsReports.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-product-block-details-reports/count")
    @Timed
    public ResponseEntity<Long> countTBProductBlockDetailsReports(TBProductBlockDetailsReportCriteria criteria) {
        log.debug("REST request to count TBProductBlockDetailsReports by criteria: {}", criteria);
        // Uses the same criteria type as the list endpoint, so equal parameters count the rows the
        // listing pages through; no match gives 0 with 200 rather than 404.
        return ResponseEntity.ok().body(tBProductBlockDetailsReportQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-product-block-details-reports/:id : get the "id" tBProductBlockDetailsReport.
     *
     * @param id the id of the tBProductBlockDetailsReportDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBProductBlockDetailsReportDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-product-block-details-reports/{id}")
    @Timed
    public ResponseEntity<TBProductBlockDetailsReportDTO> getTBProductBlockDetailsReport(@PathVariable Long id) {
        log.debug("REST request to get TBProductBlockDetailsReport : {}", id);
        Optional<TBProductBlockDetailsReportDTO> tBProductBlockDetailsReportDTO = tBProductBlockDetailsReportService.findOne(id);
        // An empty Optional turns into 404, a present one into 200 with the DTO as body.
        return ResponseUtil.wrapOrNotFound(tBProductBlockDetailsReportDTO);
    }

    /**
     * DELETE  /tb-product-block-details-reports/:id : delete the "id" tBProductBlockDetailsReport.
     *
     * @param id the id of the tBProductBlockDetailsReportDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-product-block-details-reports/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBProductBlockDetailsReport(@PathVariable Long id) {
        log.debug("REST request to delete TBProductBlockDetailsReport : {}", id);
        // Unless delete throws, the reply is 200 with the deletion header, whether or not a report
        // had this id.
        tBProductBlockDetailsReportService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-product-block-details-reports?query=:query : search for the tBProductBlockDetailsReport corresponding
     * to the query.
     *
     * @param query the query of the tBProductBlockDetailsReport search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-product-block-details-reports")
    @Timed
    public ResponseEntity<List<TBProductBlockDetailsReportDTO>> searchTBProductBlockDetailsReports(@RequestParam String query, Pageable pageable) {
        // query is a required request parameter, so a request without it is rejected before this
        // method runs.
        log.debug("REST request to search for a page of TBProductBlockDetailsReports for query {}", query);
        // Search calls the service's search, not the criteria query service used by the list
        // endpoint, so the two endpoints can return different rows for similar input.
        Page<TBProductBlockDetailsReportDTO> page = tBProductBlockDetailsReportService.search(query, pageable);
        // The query travels with the page into the header builder so the paging headers can
        // describe the same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-product-block-details-reports");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
