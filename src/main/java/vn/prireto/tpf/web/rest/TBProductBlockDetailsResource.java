package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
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
import vn.prireto.tpf.service.TBProductBlockDetailsQueryService;
import vn.prireto.tpf.service.TBProductBlockDetailsService;
import vn.prireto.tpf.service.TBProductStockUpdateQueryService;
import vn.prireto.tpf.service.dto.ProductBlockUpdateDTO;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsCriteria;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsDTO;
import vn.prireto.tpf.service.dto.TBProductStockUpdateDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBProductBlockDetails.
 */
@RestController
@RequestMapping("/api")
public class TBProductBlockDetailsResource {

    private final Logger log = LoggerFactory.getLogger(TBProductBlockDetailsResource.class);

    private static final String ENTITY_NAME = "tBProductBlockDetails";

    private final TBProductBlockDetailsService tBProductBlockDetailsService;

    private final TBProductBlockDetailsQueryService tBProductBlockDetailsQueryService;
    private final TBProductStockUpdateQueryService tbProductStockUpdateQueryService;

    private final UserRoleUtil userRoleUtil;
    private final PageableUtil pageableUtil;

    /**
     * All collaborators arrive through constructor injection; the class holds no other state.
     */
    public TBProductBlockDetailsResource(TBProductBlockDetailsService tBProductBlockDetailsService, TBProductBlockDetailsQueryService tBProductBlockDetailsQueryService, TBProductStockUpdateQueryService tbProductStockUpdateQueryService, UserRoleUtil userRoleUtil, PageableUtil pageableUtil) {
        this.tBProductBlockDetailsService = tBProductBlockDetailsService;
        this.tBProductBlockDetailsQueryService = tBProductBlockDetailsQueryService;
        this.tbProductStockUpdateQueryService = tbProductStockUpdateQueryService;
        this.userRoleUtil = userRoleUtil;
        this.pageableUtil = pageableUtil;
    }

    /**
     * POST  /tb-product-block-details : Create a new tBProductBlockDetails.
     *
     * @param tBProductBlockDetailsDTO the tBProductBlockDetailsDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBProductBlockDetailsDTO, or with status 400 (Bad Request) if the tBProductBlockDetails has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-product-block-details")
    @Timed
    public ResponseEntity<TBProductBlockDetailsDTO> createTBProductBlockDetails(@RequestBody TBProductBlockDetailsDTO tBProductBlockDetailsDTO) throws URISyntaxException {
        log.debug("REST request to save TBProductBlockDetails : {}", tBProductBlockDetailsDTO);
        // A client-supplied id is refused so that save always creates a new row instead of
        // overwriting one.
        if (tBProductBlockDetailsDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBProductBlockDetails cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBProductBlockDetailsDTO result = tBProductBlockDetailsService.save(tBProductBlockDetailsDTO);
        return ResponseEntity.created(new URI("/api/tb-product-block-details/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-product-block-details : Updates an existing tBProductBlockDetails.
     *
     * @param tBProductBlockDetailsDTO the tBProductBlockDetailsDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBProductBlockDetailsDTO,
     * or with status 400 (Bad Request) if the tBProductBlockDetailsDTO is not valid
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-product-block-details")
    @Timed
    public ResponseEntity<TBProductBlockDetailsDTO> updateTBProductBlockDetails(@RequestBody TBProductBlockDetailsDTO tBProductBlockDetailsDTO) throws URISyntaxException {
        log.debug("REST request to update TBProductBlockDetails : {}", tBProductBlockDetailsDTO);
        // Updates need an id to identify the row that save overwrites.
        if (tBProductBlockDetailsDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        Optional<TBProductBlockDetailsDTO> dbProductBlockDetails = tBProductBlockDetailsService.findOne(tBProductBlockDetailsDTO.getId());
        // The caller needs permission on the stored crop and, when the body names one, on the new
        // crop too. This keeps an entry from being moved out of or into a crop the user cannot
        // access. A null tbCropId in the body skips the second check.
        if (!userRoleUtil.currentUserHasPermissionByCropId(dbProductBlockDetails.get().getTbCropId())
            || (tBProductBlockDetailsDTO.getTbCropId() != null && !userRoleUtil.currentUserHasPermissionByCropId(tBProductBlockDetailsDTO.getTbCropId()))) {
            // "1057" is both the message and the error key; every crop permission failure in this
            // class uses it.
            throw new BadRequestAlertException("1057", ENTITY_NAME, "1057");
        }
        TBProductBlockDetailsDTO result = tBProductBlockDetailsService.save(tBProductBlockDetailsDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBProductBlockDetailsDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-product-block-details : get all the tBProductBlockDetails.
     *
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBProductBlockDetails in body
     */
    @GetMapping("/tb-product-block-details")
    @Timed
    public ResponseEntity<List<TBProductBlockDetailsDTO>> getAllTBProductBlockDetails(TBProductBlockDetailsCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBProductBlockDetails by criteria: {}", criteria);
        // The query fetches every match as one page of size Integer.MAX_VALUE and keeps only the
        // client's sort. This is because the crop permission filter runs in memory afterwards, and
        // paging first would leave pages short or empty. Example: with a page size of 20, 50
        // matches and 10 of them forbidden, all 40 allowed rows are re-paged, so the first page
        // still holds 20.
        Page<TBProductBlockDetailsDTO> page = tBProductBlockDetailsQueryService.nativeSearch(criteria, PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()));
        // An empty result skips filtering, and the headers are then built from the unfiltered
        // empty page.
        if (page.getContent().size() > 0) {
            // keep only the entries whose crop the current user may access
            List<TBProductBlockDetailsDTO> tbProductBlockDetailsDTOList = page.getContent().stream().filter(item -> userRoleUtil.currentUserHasPermissionByCropId(item.getTbCropId())).collect(Collectors.toList());
            // The page is rebuilt from the filtered list using the client's original pageable, so
            // the totals in the pagination headers count only entries the user may see.
            page = this.pageableUtil.changeTBProductBlockDetailsDTOToPageFromList(tbProductBlockDetailsDTOList, pageable);
        }
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-product-block-details");
        return ResponseEntity.ok()
            .headers(headers)
            .body(page.getContent());
    }

    /**
     * GET  /tb-product-block-details/count : count all the tBProductBlockDetails.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-product-block-details/count")
    @Timed
    public ResponseEntity<Long> countTBProductBlockDetails(TBProductBlockDetailsCriteria criteria) {
        log.debug("REST request to count TBProductBlockDetails by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBProductBlockDetailsQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-product-block-details/:id : get the "id" tBProductBlockDetails.
     *
     * @param id the id of the tBProductBlockDetailsDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBProductBlockDetailsDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-product-block-details/{id}")
    @Timed
    public ResponseEntity<TBProductBlockDetailsDTO> getTBProductBlockDetails(@PathVariable Long id) {
        log.debug("REST request to get TBProductBlockDetails : {}", id);
        Optional<TBProductBlockDetailsDTO> tBProductBlockDetailsDTO = tBProductBlockDetailsService.findOne(id);
        // Permission is checked before the import record is read, so a refused caller never
        // reaches the stock-update lookup.
        if (!userRoleUtil.currentUserHasPermissionByCropId(tBProductBlockDetailsDTO.get().getTbCropId())) {
            throw new BadRequestAlertException("1057", ENTITY_NAME, "1057");
        }
        // The description returned comes from the block's import stock-update record when one
        // exists, replacing the stored description. Without such a record the stored one is kept.
        TBProductStockUpdateDTO tbProductStockUpdateDTO = tbProductStockUpdateQueryService.findImportActionOneByBlockId(id);
        if (tbProductStockUpdateDTO != null) {
            tBProductBlockDetailsDTO.get().setDescription(tbProductStockUpdateDTO.getDescription());
        }
        return ResponseUtil.wrapOrNotFound(tBProductBlockDetailsDTO);
    }

    /**
     * DELETE  /tb-product-block-details/:id : delete the "id" tBProductBlockDetails.
     *
     * @param id the id of the tBProductBlockDetailsDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-product-block-details/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBProductBlockDetails(@PathVariable Long id) {
        log.debug("REST request to delete TBProductBlockDetails : {}", id);
        Optional<TBProductBlockDetailsDTO> optional = tBProductBlockDetailsService.findOne(id);
        // Existence is checked first, so an unknown id gives a 400 "notfound" before any
        // permission check.
        if (!optional.isPresent()) {
            throw new BadRequestAlertException("Not found entity", ENTITY_NAME, "notfound");
        }
        if (!userRoleUtil.currentUserHasPermissionByCropId(optional.get().getTbCropId())) {
            throw new BadRequestAlertException("1057", ENTITY_NAME, "1057");
        }
        tBProductBlockDetailsService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-product-block-details?query=:query : search for the tBProductBlockDetails corresponding
     * to the query.
     *
     * @param query    the query of the tBProductBlockDetails search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-product-block-details")
    @Timed
    public ResponseEntity<List<TBProductBlockDetailsDTO>> searchTBProductBlockDetails(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBProductBlockDetails for query {}", query);
        Page<TBProductBlockDetailsDTO> page = tBProductBlockDetailsService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-product-block-details");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * POST  /tb-product-block-details/create-block-update : apply a stock update to a product block.
     *
     * @param productBlockUpdateDTO the update to apply
     * @return the ResponseEntity with status 201 (Created) and with body the resulting tBProductBlockDetailsDTO
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-product-block-details/create-block-update")
    @Timed
    public ResponseEntity<TBProductBlockDetailsDTO> createProductBlockUpdate(@RequestBody @Valid ProductBlockUpdateDTO productBlockUpdateDTO) throws URISyntaxException {
        log.debug("REST request to save ProductBlockUpdateDTO : {}", productBlockUpdateDTO);
        // Validation runs before the service call, so a rejected export changes nothing.
        validateCreateProductBlockUpdate(productBlockUpdateDTO);
        TBProductBlockDetailsDTO result = tBProductBlockDetailsService.createProductBlockUpdate(productBlockUpdateDTO);
        // A null result from the service means the action was not carried out, and it is reported
        // as a 400 "invalidrequest".
        if (result == null) {
            throw new BadRequestAlertException("Invalid request or not implement this action", ENTITY_NAME, "invalidrequest");
        }
        return ResponseEntity.created(new URI("/api/tb-product-block-details/create-block-update" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * Export actions need an existing block with an import record, and may not take more than the imported quantity.
     */
    private void validateCreateProductBlockUpdate(ProductBlockUpdateDTO productBlockUpdateDTO) {
        // Only export actions are checked; any other action value reaches the service unvalidated.
        if (productBlockUpdateDTO.getAction() == Constants.STOCK_UPDATE_ACTION.EXPORT.getValue()) {
            if (productBlockUpdateDTO.getProductBlockDetailsId() == null) {
                throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "exportactionrequireid");
            }
            Optional<TBProductBlockDetailsDTO> optional = tBProductBlockDetailsService.findOne(productBlockUpdateDTO.getProductBlockDetailsId());
            if (!optional.isPresent()) {
                throw new BadRequestAlertException("Not found", ENTITY_NAME, "notfound");
            }
            // The loaded block is attached to the request DTO here, so the service receives it
            // already filled in for export actions.
            productBlockUpdateDTO.setProductBlockDetailsDTO(optional.get());
            TBProductStockUpdateDTO tbProductStockUpdateDTO = tbProductStockUpdateQueryService.findImportActionOneByBlockId(productBlockUpdateDTO.getProductBlockDetailsId());
            if (tbProductStockUpdateDTO == null) {
                throw new BadRequestAlertException("Not found block quantity", ENTITY_NAME, "notfoundblockquantity");
            } else if (productBlockUpdateDTO.getQuantity() > tbProductStockUpdateDTO.getQuantity()) {
                throw new BadRequestAlertException("Quantity must less than block quantity", ENTITY_NAME, "qmustlesthanbq");
            }
        }
    }
}
