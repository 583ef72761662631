package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.LongFilter;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import vn.prireto.tpf.service.TBStockUpdateQueryService;
import vn.prireto.tpf.service.TBStockUpdateService;
import vn.prireto.tpf.service.TBSuppliesInWarehouseQueryService;
import vn.prireto.tpf.service.TBSuppliesInWarehouseService;
import vn.prireto.tpf.service.TBSuppliesService;
import vn.prireto.tpf.service.TBSuppliesUsingDetailsQueryService;
import vn.prireto.tpf.service.TBSuppliesUsingDetailsService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBStockUpdateCriteria;
import vn.prireto.tpf.service.dto.TBStockUpdateDTO;
import vn.prireto.tpf.service.dto.TBSuppliesDTO;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseDTO;
import vn.prireto.tpf.service.dto.TBSuppliesUsingDetailsCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesUsingDetailsDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBStockUpdate.
 */
@RestController
@RequestMapping("/api")
public class TBStockUpdateResource {

    private final Logger log = LoggerFactory.getLogger(TBStockUpdateResource.class);

    private static final String ENTITY_NAME = "tBStockUpdate";

    private final TBStockUpdateService tBStockUpdateService;

    private final TBStockUpdateQueryService tBStockUpdateQueryService;

    private final UserRoleUtil userRoleUtil;

    private final UserService userService;

    private final TBSuppliesService tBSuppliesService;

    private final TBSuppliesInWarehouseQueryService tBSuppliesInWarehouseQueryService;

    private final TBSuppliesUsingDetailsService tbSuppliesUsingDetailsService;

    private final TBSuppliesUsingDetailsQueryService tbSuppliesUsingDetailsQueryService;

    private final TBSuppliesInWarehouseService tBSuppliesInWarehouseService;

    public TBStockUpdateResource(TBStockUpdateService tBStockUpdateService, TBStockUpdateQueryService tBStockUpdateQueryService,
                                 UserRoleUtil userRoleUtil, UserService userService, TBSuppliesService tBSuppliesService, TBSuppliesInWarehouseQueryService tBSuppliesInWarehouseQueryService, TBSuppliesUsingDetailsService tbSuppliesUsingDetailsService, TBSuppliesUsingDetailsQueryService tbSuppliesUsingDetailsQueryService, TBSuppliesInWarehouseService tBSuppliesInWarehouseService) {
        this.tBStockUpdateService = tBStockUpdateService;
        this.tBStockUpdateQueryService = tBStockUpdateQueryService;
        this.userRoleUtil = userRoleUtil;
        this.userService = userService;
        this.tBSuppliesService = tBSuppliesService;
        this.tBSuppliesInWarehouseQueryService = tBSuppliesInWarehouseQueryService;
        this.tbSuppliesUsingDetailsService = tbSuppliesUsingDetailsService;
        this.tbSuppliesUsingDetailsQueryService = tbSuppliesUsingDetailsQueryService;
        this.tBSuppliesInWarehouseService = tBSuppliesInWarehouseService;
    }

    /**
     * POST  /tb-stock-updates : Create a new tBStockUpdate.
     *
     * @param tBStockUpdateDTO the tBStockUpdateDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBStockUpdateDTO, or with status 400 (Bad Request) if the tBStockUpdate has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-stock-updates")
    @Timed
    public ResponseEntity<TBStockUpdateDTO> createTBStockUpdate(@RequestBody TBStockUpdateDTO tBStockUpdateDTO) throws URISyntaxException {
        log.debug("REST request to save TBStockUpdate : {}", tBStockUpdateDTO);
        // A new record must not carry an id, because save would otherwise treat it as an update of
        // an existing row.
        if (tBStockUpdateDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBStockUpdate cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBStockUpdateDTO result = tBStockUpdateService.save(tBStockUpdateDTO);
        // The Location header and creation alert use the id assigned by save, so the result must
        // come back with a non-null id.
        return ResponseEntity.created(new URI("/api/tb-stock-updates/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-stock-updates : Updates an existing tBStockUpdate.
     *
     * @param tBStockUpdateDTO the tBStockUpdateDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBStockUpdateDTO,
     * or with status 400 (Bad Request) if the tBStockUpdateDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBStockUpdateDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-stock-updates")
    @Timed
    public ResponseEntity<TBStockUpdateDTO> updateTBStockUpdate(@RequestBody TBStockUpdateDTO tBStockUpdateDTO) throws URISyntaxException {
        log.debug("REST request to update TBStockUpdate : {}", tBStockUpdateDTO);
        // An id is required because the same save call is used for creation. Without an id this
        // request would insert a new row instead of updating one.
        if (tBStockUpdateDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBStockUpdateDTO result = tBStockUpdateService.save(tBStockUpdateDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBStockUpdateDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-stock-updates : get all the tBStockUpdates.
     *
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBStockUpdates in body
     */
    @GetMapping("/tb-stock-updates")
    @Timed
    public ResponseEntity<List<TBStockUpdateDTO>> getAllTBStockUpdates(TBStockUpdateCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBStockUpdates by criteria: {}", criteria);
        // The page content becomes the body, and total count and navigation links go into the
        // headers built below.
        Page<TBStockUpdateDTO> page = tBStockUpdateQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-stock-updates");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-stock-updates/count : count all the tBStockUpdates.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-stock-updates/count")
    @Timed
    public ResponseEntity<Long> countTBStockUpdates(TBStockUpdateCriteria criteria) {
        log.debug("REST request to count TBStockUpdates by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBStockUpdateQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-stock-updates/:id : get the "id" tBStockUpdate.
     *
     * @param id the id of the tBStockUpdateDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBStockUpdateDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-stock-updates/{id}")
    @Timed
    public ResponseEntity<TBStockUpdateDTO> getTBStockUpdate(@PathVariable Long id) {
        log.debug("REST request to get TBStockUpdate : {}", id);
        // An empty Optional becomes a 404 response.
        Optional<TBStockUpdateDTO> tBStockUpdateDTO = tBStockUpdateService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBStockUpdateDTO);
    }

    /**
     * DELETE  /tb-stock-updates/:id : delete the "id" tBStockUpdate.
     *
     * @param id the id of the tBStockUpdateDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-stock-updates/{id}")
    @Timed
    @Transactional(readOnly = false)
    public ResponseEntity<Void> deleteTBStockUpdate(@PathVariable Long id) {
        // The record is read before it is deleted because its warehouse, activity and block ids
        // drive the cleanup below. Optional.get() throws NoSuchElementException when no record has
        // this id, so an unknown id fails instead of returning 404. All steps share one
        // transaction, so a runtime exception in any later step rolls back the earlier deletes
        // too.
        log.debug("REST request to delete TBStockUpdate : {}", id);
        // get update detail
        TBStockUpdateDTO tBStockUpdateDTO = tBStockUpdateService.findOne(id).get();
        // remove update
        tBStockUpdateService.delete(id);
        // query to get detail
        TBSuppliesUsingDetailsCriteria criteria = new TBSuppliesUsingDetailsCriteria();
        // The using-details row is matched on all three ids taken from the stock update: warehouse
        // entry, activity and block details. Each filter is an exact equality match.
        LongFilter tbSuppliesInWarehouseIdFilter = new LongFilter();
        tbSuppliesInWarehouseIdFilter.setEquals(tBStockUpdateDTO.getTbSuppliesInWarehouseId());
        criteria.setTbSuppliesInWarehouseId(tbSuppliesInWarehouseIdFilter);
        LongFilter tbActivityIdFilter = new LongFilter();
        tbActivityIdFilter.setEquals(tBStockUpdateDTO.getTbActivityId());
        criteria.setTbActivityId(tbActivityIdFilter);
        LongFilter tbBlockDetailsIdFilter = new LongFilter();
        tbBlockDetailsIdFilter.setEquals(tBStockUpdateDTO.getTbBlockDetailsId());
        criteria.setTbBlockDetailsId(tbBlockDetailsIdFilter);

        List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs = tbSuppliesUsingDetailsQueryService.findByCriteria(criteria);
        // Only the first matching detail is removed, even when several rows match. If none match,
        // nothing is deleted and the quantity refresh still runs.
        if(tbSuppliesUsingDetailsDTOs != null && tbSuppliesUsingDetailsDTOs.size() > 0) {
            TBSuppliesUsingDetailsDTO tbSuppliesUsingDetailsDTO = tbSuppliesUsingDetailsDTOs.get(0);
            // remove detail
            tbSuppliesUsingDetailsService.delete(tbSuppliesUsingDetailsDTO.getId());
        }

        // update quantity for tBSuppliesInWarehouse
        tBSuppliesInWarehouseQueryService.updateQuantityForTBSuppliesInWarehouseDTO(tBStockUpdateDTO.getTbSuppliesInWarehouseId());

        // The quantity refresh runs only after both the stock update and its detail are gone, so
        // it works from the remaining records. The warehouse entry is loaded afterwards only to
        // get the supplies id for the block-level refresh, and get() throws if that entry no
        // longer exists.
        TBSuppliesInWarehouseDTO tbSuppliesInWarehouseDTO = tBSuppliesInWarehouseService.findOne(tBStockUpdateDTO.getTbSuppliesInWarehouseId()).get();

        // The block-details quantity is refreshed from the same warehouse entry, the block of the
        // deleted update and that supplies id.
        tBSuppliesInWarehouseQueryService.updateQuantityForTBBlockDetailsDTO(tBStockUpdateDTO.getTbSuppliesInWarehouseId(), tBStockUpdateDTO.getTbBlockDetailsId(), tbSuppliesInWarehouseDTO.getTbSuppliesId());

        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-stock-updates?query=:query : search for the tBStockUpdate corresponding
     * to the query.
     *
     * @param query the query of the tBStockUpdate search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-stock-updates")
    @Timed
    public ResponseEntity<List<TBStockUpdateDTO>> searchTBStockUpdates(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBStockUpdates for query {}", query);
        // The query string is also passed into the paging headers so the next and previous links
        // repeat the same search.
        Page<TBStockUpdateDTO> page = tBStockUpdateService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-stock-updates");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * GET  /historySupplies/:suppliesId : get the stock update history of the "suppliesId" tBSupplies.
     *
     * @param suppliesId the id of the tBSupplies
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and with the history list of the TBSupplies
     */
    @GetMapping("/historySupplies/{suppliesId}")
    @Timed
    public ResponseEntity<List<TBStockUpdateDTO>> historySupplies(@PathVariable String suppliesId, TBStockUpdateCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBSupplies by criteria: {}", criteria);
        Long suppliesIdLong= Long.parseLong(suppliesId);
        if (suppliesId == null) {
            throw new BadRequestAlertException("Invalid suppliesId", ENTITY_NAME, "idnull");
        }
        // get() throws when no user is bound to the request, so this endpoint needs an
        // authenticated user.
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Optional<TBSuppliesDTO> suppliesDTO =  tBSuppliesService.findOne(suppliesIdLong);
        // The customer check applies only when both the user and the supplies carry a customer id.
        // A user without a customer id may read any supplies history. A mismatch is rejected with
        // error key "1013". suppliesDTO.get() throws when no supplies has this id.
        if(currentUser.getCustomerId() != null && suppliesDTO.get().getTbCustomerId() != null) {
            if(!currentUser.getCustomerId().equals(suppliesDTO.get().getTbCustomerId())) {
                throw new BadRequestAlertException("1013", ENTITY_NAME, "1013");
            }
        }

        // History is selected by the supplies id together with the request criteria, and the
        // result is paged by pageable.
        Page<TBStockUpdateDTO> page = tBStockUpdateQueryService.getHistoryTBStockUpdate(criteria, pageable ,suppliesIdLong);
        // Paging links in the headers point at the base path without the supplies id.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/historySupplies");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }
}
