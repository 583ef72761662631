package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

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
import vn.prireto.tpf.service.TBSuppliesQueryService;
import vn.prireto.tpf.service.TBSuppliesService;
import vn.prireto.tpf.service.TBSuppliesTypeQueryService;
import vn.prireto.tpf.service.TBSuppliesTypeService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBSuppliesCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesDTO;
import vn.prireto.tpf.service.dto.TBSuppliesTypeCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesTypeDTO;
import vn.prireto.tpf.service.dto.UnitDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBSupplies.
 */
@RestController
@RequestMapping("/api")
public class TBSuppliesResource {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesResource.class);

    private static final String ENTITY_NAME = "tBSupplies";

    private final TBSuppliesService tBSuppliesService;
    private final TBSuppliesTypeQueryService tBSuppliesTypeQueryService;
    private final TBSuppliesQueryService tBSuppliesQueryService;
    private final UserService userService;
    private final TBSuppliesTypeService tBSuppliesTypeService;
    private final PageableUtil pageableUtil;


    public TBSuppliesResource(TBSuppliesService tBSuppliesService, TBSuppliesQueryService tBSuppliesQueryService,
                              TBSuppliesTypeQueryService tBSuppliesTypeQueryService,
                              UserService userService, TBSuppliesTypeService tBSuppliesTypeService,
                              PageableUtil pageableUtil) {
        this.tBSuppliesService = tBSuppliesService;
        this.tBSuppliesQueryService = tBSuppliesQueryService;
        this.tBSuppliesTypeQueryService = tBSuppliesTypeQueryService;
        this.userService = userService;
        this.tBSuppliesTypeService = tBSuppliesTypeService;
        this.pageableUtil = pageableUtil;
    }

    /**
     * POST  /tb-supplies : Create a new TBSupplies.
     *
     * @param tBSuppliesDTO the tBSuppliesDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the tBSuppliesDTO, or with status 400 (Bad Request) if the tBSupplies has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-supplies")
    @Timed
    public ResponseEntity<TBSuppliesDTO> createTBSupplies(@RequestBody TBSuppliesDTO tBSuppliesDTO) throws URISyntaxException {
        log.debug("REST request to save TBSupplies : {}", tBSuppliesDTO);
        // Ids are assigned on save; a client-supplied id is rejected.
        if (tBSuppliesDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBSupplies cannot already have an ID", ENTITY_NAME, "idexists");
        }
        // The type is required on create. Seed creation sets it before delegating here.
        if(tBSuppliesDTO.getTbSuppliesTypeId() == null) {
            throw new BadRequestAlertException("A new tbSuppliesTypeId cannot null", ENTITY_NAME, "not null");
        }
        // Optional.get() throws NoSuchElementException when there is no current user. Every
        // endpoint that reads the user this way fails in that case.
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // SKU uniqueness is checked per customer. The same SKU may exist under another customer.
        Optional<TBSuppliesDTO> suppliesDTO = tBSuppliesQueryService.findFirstBySkuAndCustomerId(tBSuppliesDTO.getSku(),currentUser.getCustomerId());
        if(suppliesDTO.isPresent()){
            throw new BadRequestAlertException("Duplicate sku", ENTITY_NAME, "1017");
        }
        tBSuppliesDTO.setCreatedDate(Instant.now());
        tBSuppliesDTO.setCreatedById(currentUser.getId());
        tBSuppliesDTO.setTbCustomerId(tBSuppliesDTO.getTbCustomerId());
        // Customer users always create rows under their own customer id, whatever the body says.
        // Users without a customer id keep the id sent in the body.
        if(currentUser.getCustomerId() != null) {
            tBSuppliesDTO.setTbCustomerId(currentUser.getCustomerId());
        }
        TBSuppliesDTO result = tBSuppliesService.save(tBSuppliesDTO);
        return ResponseEntity.created(new URI("/api/tb-supplies/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }
    /**
     * POST  /tb-supplies/seed : Create a new seed
     *
     * @param tBSuppliesDTO the tBSuppliesDTO to create
     * @return the ResponseEntity with status 201 (Created)
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-supplies/seed")
    @Timed
    public ResponseEntity<TBSuppliesDTO> createSeed(@RequestBody TBSuppliesDTO tBSuppliesDTO) throws URISyntaxException {
        if( tBSuppliesDTO.getName() == null){
            throw new BadRequestAlertException("Invalid name", "tBSupplies", "namenull");
        }
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Optional<TBSuppliesDTO> suppliesDTO = tBSuppliesQueryService.findFirstBySkuAndCustomerId(tBSuppliesDTO.getSku(),
            currentUser.getCustomerId());
        if (suppliesDTO.isPresent()) {
            throw new BadRequestAlertException("Duplicate sku", "tBSupplies", "1017");
        }
        setCustomerIdAndSupplyTypeId(tBSuppliesDTO);
        // createTBSupplies repeats the duplicate-SKU check and needs a non-null type id, which
        // setCustomerIdAndSupplyTypeId has just set to the GIONG type. Any type id sent by the
        // client is replaced.
        return createTBSupplies(tBSuppliesDTO);
    }


    /**
     * PUT  /tb-supplies : Updates an existing TBSupplies.
     *
     * @param tBSuppliesDTO the tBSuppliesDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBSuppliesDTO,
     * or with status 400 (Bad Request) if the tBSuppliesDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBSuppliesDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-supplies")
    @Timed
    public ResponseEntity<TBSuppliesDTO> updateTBSupplies(@RequestBody TBSuppliesDTO tBSuppliesDTO) throws URISyntaxException {
        log.debug("REST request to update TBSupplies : {}", tBSuppliesDTO);
        // Updates need an id to load the stored row below.
        if (tBSuppliesDTO.getId() == null) {
            throw new BadRequestAlertException("1011", ENTITY_NAME, "1011");
        }
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Optional<TBSuppliesDTO> suppliesDTO = tBSuppliesQueryService.findFirstBySkuAndCustomerIdExceptId(tBSuppliesDTO.getSku(),tBSuppliesDTO.getId(),currentUser.getCustomerId());
        if (suppliesDTO.isPresent()) {
            throw new BadRequestAlertException("Duplicate sku", "tBSupplies", "1017");
        }
        // The stored row supplies the owner and creation audit fields. Optional.get() throws
        // NoSuchElementException if the id does not exist.
        TBSuppliesDTO old_tbSuppliesDTO = tBSuppliesService.findOne(tBSuppliesDTO.getId()).get();
        // A customer user may only update rows of their own customer; shared rows (null owner) are
        // rejected as well. Users without a customer id keep the stored owner, so an update never
        // moves a row to another customer.
        if(currentUser.getCustomerId() != null) {
            if(!Objects.equals(currentUser.getCustomerId(), old_tbSuppliesDTO.getTbCustomerId())) {
                throw new BadRequestAlertException("1056", "tBSupplies", "1056");
            }
            tBSuppliesDTO.setTbCustomerId(currentUser.getCustomerId());
        }else {
            tBSuppliesDTO.setTbCustomerId(old_tbSuppliesDTO.getTbCustomerId());
        }
        // Creation fields come from the stored row, so values sent by the client for them are
        // ignored.
        tBSuppliesDTO.setCreatedById(old_tbSuppliesDTO.getCreatedById());
        tBSuppliesDTO.setCreatedDate(old_tbSuppliesDTO.getCreatedDate());
        // Modification audit is always set server-side from the current user and clock.
        tBSuppliesDTO.setModifiedDate(Instant.now());
        tBSuppliesDTO.setModifiedById(currentUser.getId());
        TBSuppliesDTO result = tBSuppliesService.save(tBSuppliesDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBSuppliesDTO.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-supplies/seed : Updates an existing seed.
     *
     * @param tBSuppliesDTO the tBSuppliesDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBSuppliesDTO,
     * or with status 400 (Bad Request) if the tBSuppliesDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBSuppliesDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-supplies/seed")
    @Timed
    public ResponseEntity<TBSuppliesDTO> updateSeed(@RequestBody TBSuppliesDTO tBSuppliesDTO) throws URISyntaxException {
        if( tBSuppliesDTO.getName() == null){
            throw new BadRequestAlertException("Invalid name", "tBSupplies", "namenull");
        }
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        TBSuppliesDTO currentSuppliesDTO = tBSuppliesService.findOne(tBSuppliesDTO.getId()).get();
        if(tBSuppliesDTO.getId() != null){
            // The row's own id is excluded so that saving an unchanged SKU does not count as a
            // duplicate.
            Optional<TBSuppliesDTO> suppliesDTO = tBSuppliesQueryService.findFirstBySkuAndCustomerIdExceptId(tBSuppliesDTO.getSku(), tBSuppliesDTO.getId(), currentUser.getCustomerId());
            if (suppliesDTO.isPresent()) {
                throw new BadRequestAlertException("Duplicate sku", "tBSupplies", "1017");
            }
            if ( currentUser.getCustomerId() != null ) {
                if( !Objects.equals(currentUser.getCustomerId(), currentSuppliesDTO.getTbCustomerId()) ) {
                    throw new BadRequestAlertException("1056", "tBSupplies", "1056");
                }
                tBSuppliesDTO.setTbCustomerId(currentUser.getCustomerId());
            } else {
                tBSuppliesDTO.setTbCustomerId(currentSuppliesDTO.getTbCustomerId());
            }
        }
        // updateTBSupplies repeats the id, SKU and ownership checks and sets the audit fields.
        return updateTBSupplies(tBSuppliesDTO);
    }

    /**
     * Sets the current user's customer id and the "GIONG" supplies type on the given DTO.
     *
     * @param tBSuppliesDTO the DTO to fill in
     */
    private void setCustomerIdAndSupplyTypeId(@RequestBody TBSuppliesDTO tBSuppliesDTO) {
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if(currentUser.getCustomerId() != null) {
            tBSuppliesDTO.setTbCustomerId(currentUser.getCustomerId());
        }
        // The type is looked up by the enum constant's name, so a row with that exact name must
        // exist or the request fails with code 1030.
        Optional<TBSuppliesTypeDTO> suppliesTypeDTO = tBSuppliesTypeService.findFirstByName(Constants.ENUM_SUPPLIES_TYPE.GIONG.name());
        if(!suppliesTypeDTO.isPresent()){
            throw new BadRequestAlertException("Supply type GIONG not found", ENTITY_NAME, "1030");
        }
        tBSuppliesDTO.setTbSuppliesTypeId(suppliesTypeDTO.get().getId());
    }

    /**
     * GET  /tb-supplies : get all the TBSupplies.
     *
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of TBSupplies in body
     */
    @GetMapping("/tb-supplies")
    @Timed
    public ResponseEntity<List<TBSuppliesDTO>> getAllTBSupplies(@RequestParam(value = "q", required = false) String q,
                                                                @RequestParam(value = "suppliesTypeId", required = false) Long suppliesTypeId, TBSuppliesCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBSupplies by criteria: {}", criteria);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Customer users get every matching row in one page (page 0, Integer.MAX_VALUE rows,
        // caller's sort kept) so the ownership filter below runs before paging. Paging in the
        // query first would give short pages and totals that count other customers' rows. Users
        // with no customer id are not filtered and use the caller's pageable directly.
        Page<TBSuppliesDTO> page = tBSuppliesQueryService.getListTBSuppliesToCustomer(criteria, currentUser.getCustomerId() == null ? pageable : PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()), q, suppliesTypeId);
        if (currentUser.getCustomerId() != null) {
            // Keeps rows owned by the caller's customer plus shared rows with no customer. For
            // example, if 55 rows come back and 30 pass the filter, the page and pagination
            // headers are built from those 30.
            List<TBSuppliesDTO> tbSuppliesDTOList = page.getContent().stream()
                .filter(item -> Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId()) ||
                    item.getTbCustomerId()==null)
                .collect(Collectors.toList());
            // Rebuilds the page from the filtered list using the caller's original pageable, so
            // page number and size apply after filtering.
            page = pageableUtil.changeTBSuppliesDTOToPageFromList(tbSuppliesDTOList,pageable);
        }
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-supplies");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * GET  /tb-supplies-dropdown-list : get all the TBSupplies-dropdown-list.
     *
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of TBSupplies in body
     */
    @GetMapping("/tb-supplies-dropdown-list")
    @Timed
    public ResponseEntity<List<TBSuppliesDTO>> getAllTBSuppliesDropdownList(@RequestParam(value = "q", required = false) String q,
                                                                @RequestParam(value = "suppliesTypeId", required = false) Long suppliesTypeId, TBSuppliesCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBSupplies by criteria: {}", criteria);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        List<TBSuppliesDTO> tbSuppliesDTOList= tBSuppliesQueryService.getListTBSuppliesToCustomer(criteria, currentUser.getCustomerId() == null ? pageable : PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()), q, suppliesTypeId).getContent();
        if (currentUser.getCustomerId() != null) {
            tbSuppliesDTOList = tbSuppliesDTOList.stream()
                .filter(item -> Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId()) ||
                    item.getTbCustomerId()==null)
                .collect(Collectors.toList());
            // The dropdown returns only the content of the requested page, with no pagination
            // headers, so clients cannot learn the total count.
            tbSuppliesDTOList = pageableUtil.changeTBSuppliesDTOToPageFromList(tbSuppliesDTOList,pageable).getContent();
        }
        return new ResponseEntity<>(tbSuppliesDTOList, null, HttpStatus.OK);
    }

    /**
     * GET  /tb-supplies/seedling : get all the TBSupplies of type "GIONG".
     *
     * @param pageable the pagination information
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of seeds in body
     */
    @GetMapping("/tb-supplies/seedling")
    @Timed
    public ResponseEntity<List<TBSuppliesDTO>> getAllSeedlings(TBSuppliesCriteria criteria, Pageable pageable) {
        log.debug("REST request to get seed by criteria: {}", criteria);
        TBSuppliesTypeDTO tbSuppliesTypeDTO = getTbSuppliesTypeDTO(Constants.ENUM_SUPPLIES_TYPE.GIONG.name());
        // Passes an empty search text, so only the type id and criteria narrow the result.
        return getAllTBSupplies("",tbSuppliesTypeDTO.getId(), criteria, pageable);
    }

    /**
     * GET  /tb-supplies/seedling-dropdown-list : get all the seedling-dropdown-list .
     *
     * @param pageable the pagination information
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of seeds in body
     */
    @GetMapping("/tb-supplies/seedling-dropdown-list")
    @Timed
    public ResponseEntity<List<TBSuppliesDTO>> getAllSeedlingsDropdownList(TBSuppliesCriteria criteria, Pageable pageable) {
        log.debug("REST request to get seed by criteria: {}", criteria);
        TBSuppliesTypeDTO tbSuppliesTypeDTO = getTbSuppliesTypeDTO(Constants.ENUM_SUPPLIES_TYPE.GIONG.name());
        return getAllTBSuppliesDropdownList("",tbSuppliesTypeDTO.getId(), criteria, pageable);
    }

    /**
     * GET tb-supplies that match criteria and by type name
     *
     * @param pageable the pagination information
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of TBSupplies in body
     */
    @GetMapping("/tb-supplies-by-type/{suppliesType}")
    @Timed
    public ResponseEntity<List<TBSuppliesDTO>> getTBSuppliesByType(@PathVariable String suppliesType, TBSuppliesCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBSupplies by criteria: {}", criteria);
        // The path segment is upper-cased before matching type names, so "giong" and "GIONG"
        // select the same type.
        TBSuppliesTypeDTO tbSuppliesTypeDTO = getTbSuppliesTypeDTO(suppliesType.toUpperCase());
        LongFilter suppliesTypeFilter = new LongFilter();
        suppliesTypeFilter.setEquals(tbSuppliesTypeDTO.getId());
        // Overwrites any type filter the client put in the criteria.
        criteria.setTbSuppliesTypeId(suppliesTypeFilter);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Customer users fetch everything in one page and filter in memory, as in
        // getAllTBSupplies.
        Page<TBSuppliesDTO> page = tBSuppliesQueryService.findByCriteria(criteria, currentUser.getCustomerId() == null ? pageable : PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()));
        if (currentUser.getCustomerId() != null) {
            List<TBSuppliesDTO> tbSuppliesDTOList = page.getContent().stream()
                .filter(item -> Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId()) ||
                    item.getTbCustomerId()==null)
                .collect(Collectors.toList());
            page = pageableUtil.changeTBSuppliesDTOToPageFromList(tbSuppliesDTOList,pageable);
        }
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-supplies");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-supplies/count : count all the TBSupplies.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-supplies/count")
    @Timed
    public ResponseEntity<Long> countTBSupplies(TBSuppliesCriteria criteria) {
        log.debug("REST request to count TBSupplies by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBSuppliesQueryService.countByCriteria(criteria));
    }


    /**
     * GET  /tb-supplies/:id : get the "id" TBSupplies.
     *
     * @param id the id of the tBSuppliesDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBSuppliesDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-supplies/{id}")
    @Timed
    public ResponseEntity<TBSuppliesDTO> getTBSupplies(@PathVariable Long id) {
        log.debug("REST request to get TBSupplies : {}", id);
        Optional<TBSuppliesDTO> tBSuppliesDTO = tBSuppliesService.findOne(id);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Shared rows (null owner) are readable by any customer user. Another customer's row is
        // rejected with a 400, not a 404. A missing id falls through to the 404 from
        // wrapOrNotFound.
        if (currentUser.getCustomerId() != null && tBSuppliesDTO.isPresent() && tBSuppliesDTO.get().getTbCustomerId()!=null &&
             !Objects.equals(currentUser.getCustomerId(), tBSuppliesDTO.get().getTbCustomerId())  ){
            throw new BadRequestAlertException("1013", ENTITY_NAME, "1013");
        }
        return ResponseUtil.wrapOrNotFound(tBSuppliesDTO);
    }

    /**
     * DELETE  /tb-supplies/:id : delete the "id" TBSupplies.
     *
     * @param id the id of the tBSuppliesDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-supplies/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBSupplies(@PathVariable Long id) {
        log.debug("REST request to delete TBSupplies : {}", id);
        // Deletion is soft: the row is stamped with a deleted date and user and saved, not
        // removed. Optional.get() throws if the id does not exist.
        TBSuppliesDTO old_tbSuppliesDTO = tBSuppliesService.findOne(id).get();
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        old_tbSuppliesDTO.setDeletedDate(Instant.now());
        old_tbSuppliesDTO.setDeletedById(currentUser.getId());
        // Unlike reads, this check rejects shared rows for customer users, because a null owner
        // never equals a non-null customer id.
        if(currentUser.getCustomerId() != null &&
            !Objects.equals(currentUser.getCustomerId(), old_tbSuppliesDTO.getTbCustomerId())) {
           throw new BadRequestAlertException("1013", "tBSupplies", "1013");
        }
        tBSuppliesService.save(old_tbSuppliesDTO);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-supplies?query=:query : search for the TBSupplies corresponding
     * to the query.
     *
     * @param query    the query of the TBSupplies search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-supplies")
    @Timed
    public ResponseEntity<List<TBSuppliesDTO>> searchTBSupplies(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBSupplies for query {}", query);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Same pattern as the list endpoint: customer users search unpaged, then filter and page
        // in memory.
        Page<TBSuppliesDTO> page = tBSuppliesService.search(query, currentUser.getCustomerId() == null ? pageable : Pageable.unpaged());
        if (currentUser.getCustomerId() != null) {
            // If no GIONG type exists this is null, and the filter below then excludes only the
            // customer's own rows that have a null type id.
            Long seedTypeId = tBSuppliesTypeService.findFirstByName(Constants.ENUM_SUPPLIES_TYPE.GIONG.name()).map(TBSuppliesTypeDTO::getId).orElse(null);
            // The rule here differs from the list endpoints. Shared rows are always kept. The
            // customer's own rows are kept only when they are not of the GIONG type, so a
            // customer's own seeds never appear in this search.
            List<TBSuppliesDTO> tbSuppliesDTOList = page.getContent().stream()
                .filter(item -> item.getTbCustomerId()==null ||
                    ( item.getTbCustomerId().equals(currentUser.getCustomerId()) &&
                        !Objects.equals(item.getTbSuppliesTypeId(), seedTypeId)
                    ))
                .collect(Collectors.toList());
            page = pageableUtil.changeTBSuppliesDTOToPageFromList(tbSuppliesDTOList,pageable);
        }
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-supplies");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * SEARCH  /_search/tb-supplies/seed?query=:query : search for the seeds corresponding
     * to the query.
     *
     * @param query    the query of the seed search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-supplies/seed")
    @Timed
    public ResponseEntity<List<TBSuppliesDTO>> searchSeeds(@RequestParam String query, TBSuppliesCriteria criteria, Pageable pageable) {
        log.debug("REST request to search for a page of TBSupplies for query {}", query);
        TBSuppliesTypeDTO tbSuppliesTypeDTO = getTbSuppliesTypeDTO(Constants.ENUM_SUPPLIES_TYPE.GIONG.name());
        // The search text is passed as the q filter of the list query; the search index used by
        // searchTBSupplies is not involved here.
        return getAllTBSupplies(query, tbSuppliesTypeDTO.getId(), criteria, pageable);
    }

    private TBSuppliesTypeDTO getTbSuppliesTypeDTO(String name) {
        StringFilter suppliesTypeName = new StringFilter();
        suppliesTypeName.setEquals(name);
        TBSuppliesTypeCriteria tbSuppliesTypeCriteria = new TBSuppliesTypeCriteria();
        tbSuppliesTypeCriteria.setName(suppliesTypeName);
        List<TBSuppliesTypeDTO> supplies = tBSuppliesTypeQueryService.findByCriteria(tbSuppliesTypeCriteria);
        // Takes the first type with this exact name. If none matches, get(0) throws
        // IndexOutOfBoundsException.
        return supplies.get(0);
    }

    /**
     * GET  /tb-supplies/seed-units : get all the units.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of units in body
     */
    @GetMapping("/tb-supplies/seed-units")
    @Timed
    public ResponseEntity<List<UnitDTO>> getAllWaterTypes(Pageable pageable) {
        log.debug("REST request to get Unit");
        Page<UnitDTO> page = tBSuppliesQueryService.getUnits(pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/tb-supplies/seed-units");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }
}
