package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.StringFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.validation.Valid;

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

import vn.prireto.tpf.service.TBBlockDetailsQueryService;
import vn.prireto.tpf.service.TBSuppliesInWarehouseQueryService;
import vn.prireto.tpf.service.TBSuppliesInWarehouseService;
import vn.prireto.tpf.service.TBSuppliesService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBBlockDetailsCriteria;
import vn.prireto.tpf.service.dto.TBBlockDetailsDTO;
import vn.prireto.tpf.service.dto.TBSuppliesDTO;
import vn.prireto.tpf.service.dto.TBSuppliesDetailDTO;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.dto.WarehouseStockUpdateDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBSuppliesInWarehouse.
 */
@RestController
@RequestMapping("/api")
public class TBSuppliesInWarehouseResource {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesInWarehouseResource.class);

    private static final String ENTITY_NAME = "tBSuppliesInWarehouse";

    private final TBSuppliesInWarehouseService tBSuppliesInWarehouseService;

    private final UserService userService;

    private final TBSuppliesService tBSuppliesService;

    private final TBSuppliesInWarehouseQueryService tBSuppliesInWarehouseQueryService;

    /**
     * Used only by validateExistCodeBlockDetail, to look up block details by code.
     */
    private final TBBlockDetailsQueryService tBlockDetailsQueryService;

    public TBSuppliesInWarehouseResource(TBSuppliesInWarehouseService tBSuppliesInWarehouseService, UserService userService, TBSuppliesService tBSuppliesService, TBSuppliesInWarehouseQueryService tBSuppliesInWarehouseQueryService, TBBlockDetailsQueryService tBlockDetailsQueryService) {
        this.tBSuppliesInWarehouseService = tBSuppliesInWarehouseService;
        this.userService = userService;
        this.tBSuppliesService = tBSuppliesService;
        this.tBSuppliesInWarehouseQueryService = tBSuppliesInWarehouseQueryService;
        this.tBlockDetailsQueryService = tBlockDetailsQueryService;
    }

    /**
     * POST  /tb-supplies-in-warehouses : Create a new tBSuppliesInWarehouse.
     *
     * @param tBSuppliesInWarehouseDTO the tBSuppliesInWarehouseDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBSuppliesInWarehouseDTO, or with status 400 (Bad Request) if the tBSuppliesInWarehouse has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-supplies-in-warehouses")
    @Timed
    public ResponseEntity<TBSuppliesInWarehouseDTO> createTBSuppliesInWarehouse(@RequestBody TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO) throws URISyntaxException {
        log.debug("REST request to save TBSuppliesInWarehouse : {}", tBSuppliesInWarehouseDTO);
        // A new entry must arrive without an id, because the PUT endpoint uses the same save call
        // to update existing rows.
        if (tBSuppliesInWarehouseDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBSuppliesInWarehouse cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBSuppliesInWarehouseDTO result = tBSuppliesInWarehouseService.save(tBSuppliesInWarehouseDTO);
        // The Location header and the alert both use the id assigned by save, so result.getId()
        // must not be null here.
        return ResponseEntity.created(new URI("/api/tb-supplies-in-warehouses/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-supplies-in-warehouses : Updates an existing tBSuppliesInWarehouse.
     *
     * @param tBSuppliesInWarehouseDTO the tBSuppliesInWarehouseDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBSuppliesInWarehouseDTO,
     * or with status 400 (Bad Request) if the tBSuppliesInWarehouseDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBSuppliesInWarehouseDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-supplies-in-warehouses")
    @Timed
    public ResponseEntity<TBSuppliesInWarehouseDTO> updateTBSuppliesInWarehouse(@RequestBody TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO) throws URISyntaxException {
        log.debug("REST request to update TBSuppliesInWarehouse : {}", tBSuppliesInWarehouseDTO);
        // Without an id there is no stored entry to load for the ownership check below, so the
        // request is rejected up front.
        if (tBSuppliesInWarehouseDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        // users bound to a customer may only update that customer's supplies
        UserDTO currentUserDTO = userService.getCurrentUserDTO().get();
        // Ownership is judged by the supplies of the stored entry, not by the tbSuppliesId in the
        // request body. If the current user, the entry or its supplies is missing, get() throws
        // NoSuchElementException and nothing is saved.
        TBSuppliesDTO currentSuppliseDTO = tBSuppliesService.findOne(tBSuppliesInWarehouseService.findOne(tBSuppliesInWarehouseDTO.getId()).get().getTbSuppliesId()).get();
        // Users with no customer id always pass. A customer-bound user is refused supplies whose
        // customer id is null, because equals(null) is false. checkSuppliesCustomer lets such
        // shared supplies through.
        if (currentUserDTO.getCustomerId() != null && !currentUserDTO.getCustomerId().equals(currentSuppliseDTO.getTbCustomerId())) {
            throw new BadRequestAlertException("1056", ENTITY_NAME, "1056");
        }
        TBSuppliesInWarehouseDTO result = tBSuppliesInWarehouseService.save(tBSuppliesInWarehouseDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBSuppliesInWarehouseDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-supplies-in-warehouses : get all the tBSuppliesInWarehouses.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBSuppliesInWarehouses in body
     */
    @GetMapping("/tb-supplies-in-warehouses")
    @Timed
    public ResponseEntity<List<TBSuppliesInWarehouseDTO>> getAllTBSuppliesInWarehouses(TBSuppliesInWarehouseCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBSuppliesInWarehouses by criteria: {}", criteria);
        Page<TBSuppliesInWarehouseDTO> page = tBSuppliesInWarehouseQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-supplies-in-warehouses");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
    * GET  /tb-supplies-in-warehouses/count : count all the tBSuppliesInWarehouses.
    *
    * @param criteria the criterias which the requested entities should match
    * @return the ResponseEntity with status 200 (OK) and the count in body
    */
    @GetMapping("/tb-supplies-in-warehouses/count")
    @Timed
    public ResponseEntity<Long> countTBSuppliesInWarehouses(TBSuppliesInWarehouseCriteria criteria) {
        log.debug("REST request to count TBSuppliesInWarehouses by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBSuppliesInWarehouseQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-supplies-in-warehouses/:id : get the "id" tBSuppliesInWarehouse.
     *
     * @param id the id of the tBSuppliesInWarehouseDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBSuppliesInWarehouseDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-supplies-in-warehouses/{id}")
    @Timed
    public ResponseEntity<TBSuppliesInWarehouseDTO> getTBSuppliesInWarehouse(@PathVariable Long id) {
        log.debug("REST request to get TBSuppliesInWarehouse : {}", id);
        Optional<TBSuppliesInWarehouseDTO> tBSuppliesInWarehouseDTO = tBSuppliesInWarehouseService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBSuppliesInWarehouseDTO);
    }

    /**
     * DELETE  /tb-supplies-in-warehouses/:id : delete the "id" tBSuppliesInWarehouse.
     *
     * @param id the id of the tBSuppliesInWarehouseDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-supplies-in-warehouses/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBSuppliesInWarehouse(@PathVariable Long id) {
        log.debug("REST request to delete TBSuppliesInWarehouse : {}", id);

        // users bound to a customer may only delete that customer's supplies
        UserDTO currentUserDTO = userService.getCurrentUserDTO().get();
        // As in the update, a missing entry or supplies makes get() throw before anything is
        // deleted.
        TBSuppliesDTO currentSuppliseDTO = tBSuppliesService.findOne(tBSuppliesInWarehouseService.findOne(id).get().getTbSuppliesId()).get();
        // This is the same rule as the update: supplies with a null customer id are refused to
        // customer-bound users.
        if (currentUserDTO.getCustomerId() != null && !currentUserDTO.getCustomerId().equals(currentSuppliseDTO.getTbCustomerId())) {
            throw new BadRequestAlertException("1056", ENTITY_NAME, "1056");
        }

        // Deletion runs only after the ownership check has passed.
        tBSuppliesInWarehouseService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-supplies-in-warehouses?query=:query : search for the tBSuppliesInWarehouse corresponding
     * to the query.
     *
     * @param query the query of the tBSuppliesInWarehouse search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-supplies-in-warehouses")
    @Timed
    public ResponseEntity<List<TBSuppliesInWarehouseDTO>> searchTBSuppliesInWarehouses(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBSuppliesInWarehouses for query {}", query);
        // query is a required request parameter, so a call without it fails with 400 before
        // reaching here.
        Page<TBSuppliesInWarehouseDTO> page = tBSuppliesInWarehouseService.search(query, pageable);
        // The search variant also carries the query into the pagination headers.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-supplies-in-warehouses");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }


    /**
     * Records a stock change for one supplies item in one warehouse. It answers 200 rather than
     * 201, with the alert built from the id of the returned entry.
     */
    @PostMapping("/createTBSuppliesInWarehouse")
    @Timed
    public ResponseEntity<TBSuppliesInWarehouseDTO> createWarehouseStockUpdate(@Valid @RequestBody WarehouseStockUpdateDTO warehouseStockUpdateDTO) throws URISyntaxException {
        log.debug("REST request to save WarehouseStockUpdateDTO : {}", warehouseStockUpdateDTO);
        // Field checks run before the code lookup, so the lookup never sees a null warehouse or
        // supplies id.
        validate(warehouseStockUpdateDTO);
        validateExistCodeBlockDetail(warehouseStockUpdateDTO.getTbWarehouseId(), warehouseStockUpdateDTO.getTbSuppliesId(), warehouseStockUpdateDTO.getCode());
        // The update date is always set on the server here and replaces any value the client sent.
        warehouseStockUpdateDTO.setUpdateDate(Instant.now());
        TBSuppliesInWarehouseDTO result = tBSuppliesInWarehouseQueryService.createWarehouseStockUpdate(warehouseStockUpdateDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * The checks run in order and the first failure wins. Each error code serves as both message
     * and key. The body must have no id, a supplies id, a warehouse id, and a quantity above zero,
     * so 0 is rejected and 1 is the smallest value accepted.
     */
    private void validate(@RequestBody WarehouseStockUpdateDTO warehouseStockUpdateDTO) {
        if (warehouseStockUpdateDTO.getId() != null) {
            throw new BadRequestAlertException("1010", ENTITY_NAME, "1010");
        }

        if (warehouseStockUpdateDTO.getTbSuppliesId() == null) {
            throw new BadRequestAlertException("1011", ENTITY_NAME, "1011");
        }

        if (warehouseStockUpdateDTO.getTbWarehouseId() == null) {
            throw new BadRequestAlertException("1012", ENTITY_NAME, "1012");
        }

        if (warehouseStockUpdateDTO.getQuantity() <= 0) {
            throw new BadRequestAlertException("1015", ENTITY_NAME, "1015");
        }
        // Ownership is checked last, after the supplies id is known not to be null.
        checkSuppliesCustomer(warehouseStockUpdateDTO.getTbSuppliesId());
    }

    /**
     * Rejects a user bound to a customer when the supplies belong to another customer; shared supplies pass.
     */
    private void checkSuppliesCustomer(Long suppliesId) {
        // get() throws NoSuchElementException when there is no current user or no supplies with
        // this id.
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Optional<TBSuppliesDTO> suppliesDTO = tBSuppliesService.findOne(suppliesId);
        // A request is rejected only when all three hold: the user is bound to a customer, the
        // supplies have a customer, and the two ids differ.
        if (currentUser.getCustomerId() != null &&
            suppliesDTO.get().getTbCustomerId() != null &&
            !currentUser.getCustomerId().equals(suppliesDTO.get().getTbCustomerId())) {
            throw new BadRequestAlertException("1013", ENTITY_NAME, "1013");
        }
    }

    /**
     * Rejects a block detail code that is already used by another supplies-in-warehouse entry.
     */
    private void validateExistCodeBlockDetail(Long tbWarehouseId, Long tbSupplyId, String code) {
        TBSuppliesInWarehouseDTO tbSuppliesInWarehouseDTO = tBSuppliesInWarehouseQueryService.getTBSuppliesInWarehouseByWarehouseIdAndSupplyId(tbWarehouseId, tbSupplyId);

        // Matches block details whose code equals the given code exactly.
        TBBlockDetailsCriteria tbBlockDetailsCriteria = new TBBlockDetailsCriteria();
        StringFilter codeTBBlockDetail = new StringFilter();
        codeTBBlockDetail.setEquals(code);
        tbBlockDetailsCriteria.setCode(codeTBBlockDetail);
        List<TBBlockDetailsDTO> tbBlockDetailsDTOs = tBlockDetailsQueryService.findByCriteria(tbBlockDetailsCriteria);

        // Only the first matching block detail is compared. A code already held by the entry for
        // this same warehouse and supplies pair passes, so that pair can be updated again with its
        // own code. An empty result list also passes.
        if (tbBlockDetailsDTOs != null && tbBlockDetailsDTOs.size() > 0 && !Objects.equals(tbSuppliesInWarehouseDTO.getId(), tbBlockDetailsDTOs.get(0).getTbSuppliesInWarehouseId())) {
            throw new BadRequestAlertException("1055", ENTITY_NAME, "1055");
        }
    }

    @GetMapping("/detailSupplies/{id}")
    @Timed
    public ResponseEntity<TBSuppliesDetailDTO> getDetailSupplies(@PathVariable Long id) {
        // The detail is loaded before the ownership check runs. If the check throws, the detail is
        // never returned.
        TBSuppliesDetailDTO re = tBSuppliesInWarehouseQueryService.getDetailSupplies(id);
        checkSuppliesCustomer(id);
        return ResponseEntity.ok().body(re);
    }


    @GetMapping("/list-supplies-in-warehouses/{suppliesTypeName}")
    @Timed
    public ResponseEntity<List<TBSuppliesInWarehouseDTO>> getListTBSuppliesInWarehouses(@PathVariable String suppliesTypeName, @RequestParam(value = "q", required = false) String q) {

        // q is optional and is passed on as null when it is absent.
        List<TBSuppliesInWarehouseDTO> result = tBSuppliesInWarehouseQueryService.getListTBSuppliesInWarehouses(suppliesTypeName, q);
        return ResponseEntity.ok().body(result);
    }

    @GetMapping("/list-supplies-in-warehouses-by-suppliesId/{suppliesId}")
    @Timed
    public ResponseEntity<List<TBSuppliesInWarehouseDTO>> getListTBSuppliesInWarehousesBySuppliesId(@PathVariable String suppliesId) {
        // A non-numeric path value makes parseLong throw NumberFormatException.
        Long suppliesIdL = Long.parseLong(suppliesId);
        List<TBSuppliesInWarehouseDTO> result = tBSuppliesInWarehouseQueryService.getListTBSuppliesInWarehousesBySuppliesId(suppliesIdL);
        return ResponseEntity.ok().body(result);
    }

    @GetMapping("/seed-detail/{id}")
    @Timed
    public ResponseEntity<TBSuppliesDetailDTO> getSeedDetail(@PathVariable Long id) {
        Optional<TBSuppliesDetailDTO> detailSupplies = tBSuppliesInWarehouseQueryService.getSeedDetail(id);
        // checkSuppliesCustomer calls get() on the supplies lookup, so an id with no supplies
        // throws before wrapOrNotFound can answer 404.
        checkSuppliesCustomer(id);
        return ResponseUtil.wrapOrNotFound(detailSupplies);
    }

}
