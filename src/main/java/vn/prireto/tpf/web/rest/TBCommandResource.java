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

import vn.prireto.tpf.service.TBCommandQueryService;
import vn.prireto.tpf.service.TBCommandService;
import vn.prireto.tpf.service.dto.TBCommandCriteria;
import vn.prireto.tpf.service.dto.TBCommandDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST endpoints for TB commands: create, update, criteria listing, count, lookup, delete and
 * full-text search.
 */
@RestController
@RequestMapping("/api")
public class TBCommandResource {

    private final Logger log = LoggerFactory.getLogger(TBCommandResource.class);

    private static final String ENTITY_NAME = "tBCommand";

    private final TBCommandService tBCommandService;

    private final TBCommandQueryService tBCommandQueryService;

    public TBCommandResource(TBCommandService tBCommandService, TBCommandQueryService tBCommandQueryService) {
        this.tBCommandService = tBCommandService;
        this.tBCommandQueryService = tBCommandQueryService;
    }

    /**
     * POST  /tb-commands : Create a new tBCommand.
     *
     * @param tBCommandDTO the tBCommandDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBCommandDTO, or with status 400 (Bad Request) if the tBCommand has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-commands")
    @Timed
    public ResponseEntity<TBCommandDTO> createTBCommand(@RequestBody TBCommandDTO tBCommandDTO) throws URISyntaxException {
        log.debug("REST request to save TBCommand : {}", tBCommandDTO);
        // Create and update both call the same save. Rejecting a client-supplied id is what keeps
        // a POST from acting on an existing record.
        if (tBCommandDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBCommand cannot already have an ID", "tBCommand", "idexists");
        }
        // The id used in the Location URI and alert header is the one returned by save.
        TBCommandDTO result = tBCommandService.save(tBCommandDTO);
        return ResponseEntity.created(new URI("/api/tb-commands/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert("tBCommand", result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-commands : Updates an existing tBCommand.
     *
     * @param tBCommandDTO the tBCommandDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBCommandDTO,
     * or with status 400 (Bad Request) if the tBCommandDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBCommandDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-commands")
    @Timed
    public ResponseEntity<TBCommandDTO> updateTBCommand(@RequestBody TBCommandDTO tBCommandDTO) throws URISyntaxException {
        log.debug("REST request to update TBCommand : {}", tBCommandDTO);
        // Without an id the request would be a create, so PUT requires one.
        if (tBCommandDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", "tBCommand", "idnull");
        }
        TBCommandDTO result = tBCommandService.save(tBCommandDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert("tBCommand", tBCommandDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-commands : get all the tBCommands.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBCommands in body
     */
    @GetMapping("/tb-commands")
    @Timed
    public ResponseEntity<List<TBCommandDTO>> getAllTBCommands(TBCommandCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBCommands by criteria: {}", criteria);
        // Paging is done by the query service itself. Unlike TB codes, no per-user filtering is
        // applied afterwards.
        Page<TBCommandDTO> page = tBCommandQueryService.findByCriteria(criteria, pageable);
        // Headers are built from the same page as the body, so the totals and links match the
        // returned content.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-commands");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-commands/count : count all the tBCommands.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-commands/count")
    @Timed
    public ResponseEntity<Long> countTBCommands(TBCommandCriteria criteria) {
        log.debug("REST request to count TBCommands by criteria: {}", criteria);
        // This takes the same criteria object as the list endpoint, so it counts under the same
        // filter.
        return ResponseEntity.ok().body(tBCommandQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-commands/:id : get the "id" tBCommand.
     *
     * @param id the id of the tBCommandDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBCommandDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-commands/{id}")
    @Timed
    public ResponseEntity<TBCommandDTO> getTBCommand(@PathVariable Long id) {
        log.debug("REST request to get TBCommand : {}", id);
        Optional<TBCommandDTO> tBCommandDTO = tBCommandService.findOne(id);
        // An absent id gives 404.
        return ResponseUtil.wrapOrNotFound(tBCommandDTO);
    }

    /**
     * DELETE  /tb-commands/:id : delete the "id" tBCommand.
     *
     * @param id the id of the tBCommandDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-commands/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBCommand(@PathVariable Long id) {
        log.debug("REST request to delete TBCommand : {}", id);
        // Delete always answers 200 with a deletion alert, because no existence check is made
        // here.
        tBCommandService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert("tBCommand", id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-commands?query=:query : search for the tBCommand corresponding
     * to the query.
     *
     * @param query the query of the tBCommand search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-commands")
    @Timed
    public ResponseEntity<List<TBCommandDTO>> searchTBCommands(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBCommands for query {}", query);
        // query is a required parameter; a request without it is rejected by Spring before this
        // method runs.
        Page<TBCommandDTO> page = tBCommandService.search(query, pageable);
        // The query is passed to the header builder along with the page.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-commands");
        // Equivalent to ok().headers(headers).body(...).
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
