package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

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
import vn.prireto.tpf.service.TBActivityExtendTypeService;
import vn.prireto.tpf.service.TBObjectParameterQueryService;
import vn.prireto.tpf.service.TBObjectParameterService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBActivityExtendTypeDTO;
import vn.prireto.tpf.service.dto.TBObjectParamHasExtendTypeDTO;
import vn.prireto.tpf.service.dto.TBObjectParameterCriteria;
import vn.prireto.tpf.service.dto.TBObjectParameterDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBObjectParameter.
 */
@RestController
@RequestMapping("/api")
public class TBObjectParameterResource {

    private final Logger log = LoggerFactory.getLogger(TBObjectParameterResource.class);

    private static final String ENTITY_NAME = "tBObjectParameter";

    private final TBObjectParameterService tBObjectParameterService;

    private final UserService userService;

    private final TBObjectParameterQueryService tBObjectParameterQueryService;

    /**
     * Used only by the has-extend-type endpoints, which save and delete an extend type together
     * with its parameter.
     */
    private final TBActivityExtendTypeService tbActivityExtendTypeService;

    /**
     * Rebuilds a Page from an in-memory list after customer or extend-type filtering, so headers
     * and body match the filtered rows.
     */
    private final PageableUtil pageableUtil;

    public TBObjectParameterResource(TBObjectParameterService tBObjectParameterService, UserService userService, TBObjectParameterQueryService tBObjectParameterQueryService, TBActivityExtendTypeService tbActivityExtendTypeService, PageableUtil pageableUtil) {
        this.tBObjectParameterService = tBObjectParameterService;
        this.userService = userService;
        this.tBObjectParameterQueryService = tBObjectParameterQueryService;
        this.tbActivityExtendTypeService = tbActivityExtendTypeService;
        this.pageableUtil = pageableUtil;
    }

    /**
     * POST  /tb-object-parameters : Create a new tBObjectParameter.
     *
     * @param tBObjectParameterDTO the tBObjectParameterDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBObjectParameterDTO, or with status 400 (Bad Request) if the tBObjectParameter has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-object-parameters")
    @Timed
    public ResponseEntity<TBObjectParameterDTO> createTBObjectParameter(@RequestBody TBObjectParameterDTO tBObjectParameterDTO) throws URISyntaxException {
        log.debug("REST request to save TBObjectParameter : {}", tBObjectParameterDTO);
        if (tBObjectParameterDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBObjectParameter cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBObjectParameterDTO result = tBObjectParameterService.save(tBObjectParameterDTO);
        return ResponseEntity.created(new URI("/api/tb-object-parameters/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-object-parameters : Updates an existing tBObjectParameter.
     *
     * @param tBObjectParameterDTO the tBObjectParameterDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBObjectParameterDTO,
     * or with status 400 (Bad Request) if the tBObjectParameterDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBObjectParameterDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-object-parameters")
    @Timed
    public ResponseEntity<TBObjectParameterDTO> updateTBObjectParameter(@RequestBody TBObjectParameterDTO tBObjectParameterDTO) throws URISyntaxException {
        log.debug("REST request to update TBObjectParameter : {}", tBObjectParameterDTO);
        if (tBObjectParameterDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBObjectParameterDTO result = tBObjectParameterService.save(tBObjectParameterDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBObjectParameterDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-object-parameters : get all the tBObjectParameters.
     *
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBObjectParameters in body
     */
    @GetMapping("/tb-object-parameters")
    @Timed
    public ResponseEntity<List<TBObjectParameterDTO>> getAllTBObjectParameters(TBObjectParameterCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBObjectParameters by criteria: {}", criteria);
        // A current user is required; an empty Optional makes get() throw NoSuchElementException
        // before any query runs.
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Page<TBObjectParameterDTO> page = tBObjectParameterQueryService.findByCriteria(criteria, pageable);
        // Users with no customer id see every row of the page. Otherwise rows of other customers
        // are dropped, and rows with no customer id are treated as shared and kept.
        if (currentUser.getCustomerId() != null) {
            // The filter runs over the content of the page already fetched, not over the whole
            // table.
            List<TBObjectParameterDTO> tbObjectParameterDTOList = page.getContent().stream()
                .filter(item -> Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId()) || item.getTbCustomerId() == null)
                .collect(Collectors.toList());
            // The page is rebuilt from the filtered list with the caller's pageable, so the
            // headers built next describe the filtered content.
            page = pageableUtil.changeTBObjectParameterDTOToPageFromList(tbObjectParameterDTOList, pageable);
        }
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-object-parameters");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-object-parameters/count : count all the tBObjectParameters.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-object-parameters/count")
    @Timed
    public ResponseEntity<Long> countTBObjectParameters(TBObjectParameterCriteria criteria) {
        log.debug("REST request to count TBObjectParameters by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBObjectParameterQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-object-parameters/:id : get the "id" tBObjectParameter.
     *
     * @param id the id of the tBObjectParameterDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBObjectParameterDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-object-parameters/{id}")
    @Timed
    public ResponseEntity<TBObjectParameterDTO> getTBObjectParameter(@PathVariable Long id) {
        log.debug("REST request to get TBObjectParameter : {}", id);
        Optional<TBObjectParameterDTO> tBObjectParameterDTO = tBObjectParameterService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBObjectParameterDTO);
    }

    /**
     * DELETE  /tb-object-parameters/:id : delete the "id" tBObjectParameter.
     *
     * @param id the id of the tBObjectParameterDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-object-parameters/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBObjectParameter(@PathVariable Long id) {
        log.debug("REST request to delete TBObjectParameter : {}", id);
        tBObjectParameterService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-object-parameters?query=:query : search for the tBObjectParameter corresponding
     * to the query.
     *
     * @param query the query of the tBObjectParameter search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-object-parameters")
    @Timed
    public ResponseEntity<List<TBObjectParameterDTO>> searchTBObjectParameters(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBObjectParameters for query {}", query);
        // Same rule as the listing: a current user must exist, or get() throws
        // NoSuchElementException.
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Page<TBObjectParameterDTO> page = tBObjectParameterService.search(query, pageable);
        // Same customer rule as the listing, applied to the search hits of this page: own rows and
        // rows with no customer id are kept.
        if (currentUser.getCustomerId() != null) {
            List<TBObjectParameterDTO> tbObjectParameterDTOList = page.getContent().stream()
                .filter(item -> Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId()) || item.getTbCustomerId() == null)
                .collect(Collectors.toList());
            page = pageableUtil.changeTBObjectParameterDTOToPageFromList(tbObjectParameterDTOList, pageable);
        }
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-object-parameters");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * GET  /tb-object-parameters-param-list/:id : get tb-object-parameters-param-list
     *
     * @return the ResponseEntity with status 200 (OK)
     */
    @GetMapping("/tb-object-parameters-param-list/{activityTypeId}")
    @Timed
    public ResponseEntity<List<TBObjectParameterDTO>> getAllTBObjectParametersForParamList(@PathVariable Long activityTypeId, Pageable pageable) {
        // The criteria are built here rather than bound from the request, and only activityTypeId
        // is set, so other query parameters have no effect.
        TBObjectParameterCriteria criteria = new TBObjectParameterCriteria();
        log.debug("REST request to get TBObjectParameters by criteria: {}", criteria);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        LongFilter activityTypeFilter = new LongFilter();
        activityTypeFilter.setEquals(activityTypeId);
        criteria.setActivityTypeId(activityTypeFilter);
        // Unpaged overload: every parameter of the activity type is loaded, then filtered and
        // paged in memory.
        List<TBObjectParameterDTO> tbObjectParameterDTOs = tBObjectParameterQueryService.findByCriteria(criteria);
        // Keeps only parameters with no extend type. The has-extend-type list keeps the
        // complement, so the two lists split the activity type's parameters between them.
        List<TBObjectParameterDTO> tbObjectParameterDTOTempList= tbObjectParameterDTOs.stream().filter(item -> item.getTbActivityExtendTypeId() == null).collect(Collectors.toList());
        if(currentUser.getCustomerId()!= null) {
            // Same customer rule as the listing: the user's own rows plus rows with no customer
            // id.
            tbObjectParameterDTOTempList=tbObjectParameterDTOTempList.stream().filter(item->Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId())||item.getTbCustomerId()==null).collect(Collectors.toList());
        }
        // Paging is applied after both filters, so the header totals count only the rows that
        // passed them.
        Page<TBObjectParameterDTO> page = pageableUtil.changeTBObjectParameterDTOToPageFromList(tbObjectParameterDTOTempList, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-object-parameters-param-list");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-object-param-has-extend-type-list/:id : get tb-object-param-list has extend type
     *
     * @return the ResponseEntity with status 200 (OK)
     */
    @GetMapping("/tb-object-param-has-extend-type-list/{activityTypeId}")
    @Timed
    public ResponseEntity<List<TBObjectParameterDTO>> getAllTBObjectParamHasExtendTypeList(@PathVariable Long activityTypeId, Pageable pageable) {
        TBObjectParameterCriteria criteria = new TBObjectParameterCriteria();
        log.debug("REST request to get TBObjectParameters by criteria: {}", criteria);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        LongFilter activityTypeFilter = new LongFilter();
        activityTypeFilter.setEquals(activityTypeId);
        criteria.setActivityTypeId(activityTypeFilter);
        List<TBObjectParameterDTO> tbObjectParameterDTOs = tBObjectParameterQueryService.findByCriteria(criteria);
        // Complement of the param-list filter: only parameters linked to an extend type are kept.
        List<TBObjectParameterDTO> tbObjectParameterDTOTempList= tbObjectParameterDTOs.stream().filter(item -> item.getTbActivityExtendTypeId() != null).collect(Collectors.toList());
        if(currentUser.getCustomerId()!= null) {
            tbObjectParameterDTOTempList=tbObjectParameterDTOTempList.stream().filter(item->Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId())||item.getTbCustomerId()==null).collect(Collectors.toList());
        }
        Page<TBObjectParameterDTO> page = pageableUtil.changeTBObjectParameterDTOToPageFromList(tbObjectParameterDTOTempList, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-object-param-has-extend-type-list");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-object-param-has-extend-type/:id : get the "id" tb-object-param-has-extend-type.
     *
     * @param id the id of the tBObjectParameterDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBObjectParameterDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-object-param-has-extend-type/{id}")
    @Timed
    public ResponseEntity<TBObjectParameterDTO> getTBObjectParameterHasExtendType(@PathVariable Long id) {
        log.debug("REST request to get TBObjectParameter has extend type : {}", id);
        Optional<TBObjectParameterDTO> tBObjectParameterDTO = tBObjectParameterService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBObjectParameterDTO);
    }

    /**
     * POST  /tb-object-param-has-extend-type : Create a new tB-object-param-has-extend-type
     *
     * @param tbObjectParamHasExtendTypeDTO the object parameter together with its extend type to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBObjectParameterDTO, or with status 400 (Bad Request) if the tBObjectParameter has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-object-param-has-extend-type")
    @Timed
    public ResponseEntity<TBObjectParameterDTO> createTBObjectParameterHasExtendType(@RequestBody TBObjectParamHasExtendTypeDTO tbObjectParamHasExtendTypeDTO) throws URISyntaxException {
        log.debug("REST request to save TBObjectParameter has extend type : {}", tbObjectParamHasExtendTypeDTO);
        // Both nested DTOs are dereferenced without a null check; only the parameter's id decides
        // whether the request is refused with "idexists".
        if (tbObjectParamHasExtendTypeDTO.getTbObjectParameterDTO().getId() != null) {
            throw new BadRequestAlertException("A new tBObjectParameter has extend type cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBObjectParameterDTO paramTBObjectParameterDTO = tbObjectParamHasExtendTypeDTO.getTbObjectParameterDTO();
        TBActivityExtendTypeDTO paramTBActivityExtendTypeDTO = tbObjectParamHasExtendTypeDTO.getTbActivityExtendTypeDTO();
        // The extend type takes its activity type and guideline flag from the parameter so the
        // pair stays consistent. Its object type is fixed to Constants.OBJECT_TYPE.
        paramTBActivityExtendTypeDTO.setActivityTypeId(paramTBObjectParameterDTO.getActivityTypeId());
        paramTBActivityExtendTypeDTO.setIsGuidelineUsing(paramTBObjectParameterDTO.getIsGuidelineUsing());
        paramTBActivityExtendTypeDTO.setObjectType(Constants.OBJECT_TYPE);
        // The extend type is saved first, because its generated id has to be set on the parameter
        // before the parameter is saved.
        TBActivityExtendTypeDTO tbActivityExtendTypeDTO = tbActivityExtendTypeService.save(paramTBActivityExtendTypeDTO);
        paramTBObjectParameterDTO.setTbActivityExtendTypeId(tbActivityExtendTypeDTO.getId());
        TBObjectParameterDTO result = tBObjectParameterService.save(paramTBObjectParameterDTO);
        return ResponseEntity.created(new URI("/api/tb-object-parameters-has-extend-type/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-object-param-has-extend-type : Updates an existing tBObjectParameterhasextendtype.
     *
     * @param tbObjectParamHasExtendTypeDTO the tbObjectParamHasExtendTypeDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tbObjectParamHasExtendTypeDTO,
     * or with status 400 (Bad Request) if the tbObjectParamHasExtendTypeDTO is not valid,
     * or with status 500 (Internal Server Error) if the tbObjectParamHasExtendTypeDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-object-param-has-extend-type")
    @Timed
    public ResponseEntity<TBObjectParameterDTO> updateTBObjectParameterHasExtendType(@RequestBody TBObjectParamHasExtendTypeDTO tbObjectParamHasExtendTypeDTO) throws URISyntaxException {
        log.debug("REST request to update TBObjectParameter has extend type : {}", tbObjectParamHasExtendTypeDTO);
        // Only the parameter's id is checked; the nested extend type DTO is used as sent.
        if (tbObjectParamHasExtendTypeDTO.getTbObjectParameterDTO().getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBObjectParameterDTO paramTBObjectParameterDTO = tbObjectParamHasExtendTypeDTO.getTbObjectParameterDTO();
        TBActivityExtendTypeDTO paramTBActivityExtendTypeDTO = tbObjectParamHasExtendTypeDTO.getTbActivityExtendTypeDTO();
        // Same copying and ordering as the create: the extend type is saved first, and its
        // returned id is written back onto the parameter.
        paramTBActivityExtendTypeDTO.setActivityTypeId(paramTBObjectParameterDTO.getActivityTypeId());
        paramTBActivityExtendTypeDTO.setIsGuidelineUsing(paramTBObjectParameterDTO.getIsGuidelineUsing());
        paramTBActivityExtendTypeDTO.setObjectType(Constants.OBJECT_TYPE);
        TBActivityExtendTypeDTO tbActivityExtendTypeDTO = tbActivityExtendTypeService.save(paramTBActivityExtendTypeDTO);
        paramTBObjectParameterDTO.setTbActivityExtendTypeId(tbActivityExtendTypeDTO.getId());
        TBObjectParameterDTO result = tBObjectParameterService.save(paramTBObjectParameterDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * DELETE  /tb-object-param-has-extend-type/:id : delete the "id" tb-object-param-has-extend-type.
     *
     * @param id the id of the tBObjectParameterDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-object-param-has-extend-type/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBObjectParameterHasExtendType(@PathVariable Long id) {
        log.debug("REST request to delete TBObjectParameter has extend type: {}", id);
        // The parameter is read before deletion so its extend-type id is still available. An
        // unknown id makes get() throw NoSuchElementException before anything is deleted.
        TBObjectParameterDTO tbObjectParameterDTO = tBObjectParameterService.findOne(id).get();
        // The parameter is deleted before its extend type, since the parameter holds the extend
        // type's id.
        tBObjectParameterService.delete(id);
        tbActivityExtendTypeService.delete(tbObjectParameterDTO.getTbActivityExtendTypeId());
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

}
