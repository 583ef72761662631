package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.LongFilter;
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

import vn.prireto.tpf.service.TBCropQueryService;
import vn.prireto.tpf.service.TBGuidelineQueryService;
import vn.prireto.tpf.service.TBGuidelineService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.GuidelineWrapperDTO;
import vn.prireto.tpf.service.dto.TBCropCriteria;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBGuidelineCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

@RestController
@RequestMapping("/api")
public class TBGuidelineResource {

    private final Logger log = LoggerFactory.getLogger(TBGuidelineResource.class);

    private static final String ENTITY_NAME = "tBGuideline";

    private final TBGuidelineService tBGuidelineService;

    private final TBGuidelineQueryService tBGuidelineQueryService;

    private final UserService userService;

    private final TBCropQueryService tBCropQueryService;

    private final UserRoleUtil userRoleUtil;

    private final PageableUtil pageableUtil;

    public TBGuidelineResource(TBGuidelineService tBGuidelineService, TBGuidelineQueryService tBGuidelineQueryService, UserRoleUtil userRoleUtil, UserService userService, TBCropQueryService tBCropQueryService, PageableUtil pageableUtil) {
        this.tBGuidelineService = tBGuidelineService;
        this.tBGuidelineQueryService = tBGuidelineQueryService;
        this.userService = userService;
        this.userRoleUtil = userRoleUtil;
        this.tBCropQueryService = tBCropQueryService;
        this.pageableUtil = pageableUtil;
    }

    /**
     * POST  /tb-guidelines : Create a new tBGuideline.
     *
     * @param tBGuidelineDTO the tBGuidelineDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBGuidelineDTO, or with status 400 (Bad Request) if the tBGuideline has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-guidelines")
    @Timed
    public ResponseEntity<TBGuidelineDTO> createTBGuideline(@RequestBody TBGuidelineDTO tBGuidelineDTO) throws URISyntaxException {
        log.debug("REST request to save TBGuideline : {}", tBGuidelineDTO);
        if (tBGuidelineDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBGuideline cannot already have an ID", ENTITY_NAME, "idexists");
        }

        tBGuidelineDTO.setCreatedDate(Instant.now());

        //get current user
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        tBGuidelineDTO.setTbCustomerId(null);
        if (currentUser.getCustomerId() != null) {
            //assign guideline to the user's customer
            tBGuidelineDTO.setTbCustomerId(currentUser.getCustomerId());
        }
        tBGuidelineDTO.setCreatedById(currentUser.getUserId());

        TBGuidelineDTO result = tBGuidelineService.save(tBGuidelineDTO);
        return ResponseEntity.created(new URI("/api/tb-guidelines/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-guidelines : Updates an existing tBGuideline.
     *
     * @param tBGuidelineDTO the tBGuidelineDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBGuidelineDTO,
     * or with status 400 (Bad Request) if the tBGuidelineDTO is not valid
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-guidelines")
    @Timed
    public ResponseEntity<TBGuidelineDTO> updateTBGuideline(@RequestBody TBGuidelineDTO tBGuidelineDTO) throws URISyntaxException {
        log.debug("REST request to update TBGuideline : {}", tBGuidelineDTO);
        if (tBGuidelineDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }

        TBGuidelineDTO tbGuidelineDTOUpdate = tBGuidelineService.findOne(tBGuidelineDTO.getId()).get();
        if (tbGuidelineDTOUpdate == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "guidelinenull");
        }

        tbGuidelineDTOUpdate.setName(tBGuidelineDTO.getName() == null || tBGuidelineDTO.getName().isEmpty() ? tbGuidelineDTOUpdate.getName() : tBGuidelineDTO.getName());
        tbGuidelineDTOUpdate.setDescription(tBGuidelineDTO.getDescription() == null || tBGuidelineDTO.getDescription().isEmpty() ? tbGuidelineDTOUpdate.getDescription() : tBGuidelineDTO.getDescription());
        tbGuidelineDTOUpdate.setCode(tBGuidelineDTO.getCode() == null || tBGuidelineDTO.getCode().isEmpty() ? tbGuidelineDTOUpdate.getCode() : tBGuidelineDTO.getCode());
        tbGuidelineDTOUpdate.setDuration(tBGuidelineDTO.getDuration() == null ? tbGuidelineDTOUpdate.getDuration() : tBGuidelineDTO.getDuration());
        tbGuidelineDTOUpdate.setModifiedDate(Instant.now());
        //get current user
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if (currentUser.getCustomerId() != null) {
            //check owner guideline and user
            if (tbGuidelineDTOUpdate.getTbCustomerId() == null || !Objects.equals(tbGuidelineDTOUpdate.getTbCustomerId(), currentUser.getCustomerId())) {
                throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
            }
        }
        tbGuidelineDTOUpdate.setModifiedById(currentUser.getUserId());

        TBGuidelineDTO result = tBGuidelineService.save(tbGuidelineDTOUpdate);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBGuidelineDTO.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-guidelines-advance : Updates an existing tBGuideline with full info.
     *
     * @param tBGuidelineWrapperDTO the tBGuidelineWrapperDTO to update full info
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBGuidelineDTO,
     * or with status 400 (Bad Request) if the tBGuidelineDTO is not valid
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-guidelines-advance")
    @Timed
    public ResponseEntity<TBGuidelineDTO> updateFullInfoGuideline(@RequestBody GuidelineWrapperDTO tBGuidelineWrapperDTO) throws URISyntaxException {
        log.debug("REST request to update FullInfoGuideline : {}", tBGuidelineWrapperDTO);
        if (tBGuidelineWrapperDTO.getGuideline() == null || tBGuidelineWrapperDTO.getGuideline().getId() == null)
            throw new BadRequestAlertException("Invalid guideline.id", ENTITY_NAME, "idnull");

        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if (currentUser.getCustomerId() != null) {
            //check owner guideline and user
            Optional<TBGuidelineDTO> storedGuideline = tBGuidelineService.findOne(tBGuidelineWrapperDTO.getGuideline().getId());
            if (storedGuideline.isPresent() && (null == storedGuideline.get().getTbCustomerId() || !Objects.equals(currentUser.getCustomerId(), storedGuideline.get().getTbCustomerId()))) {
                throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
            }
        }

        TBGuidelineDTO result = tBGuidelineQueryService.updateFullInfoGuideline(tBGuidelineWrapperDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBGuidelineWrapperDTO.getGuideline().getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-guidelines : get all the tBGuidelines.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBGuidelines in body
     */
    @GetMapping("/tb-guidelines")
    @Timed
    public ResponseEntity<List<TBGuidelineDTO>> getAllTBGuidelines(TBGuidelineCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBGuidelines by criteria: {}", criteria);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Page<TBGuidelineDTO> page = tBGuidelineQueryService.findByCriteria(criteria, currentUser.getCustomerId() == null ? pageable : PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()));

        if (currentUser.getCustomerId() != null) {
            //check owner guideline and user
            List<TBGuidelineDTO> tbGuidelineDTOList = page.getContent().stream().filter(item -> (Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId()) || item.getTbCustomerId() == null)).collect(Collectors.toList());
            page = pageableUtil.changeTBGuidelineDTODTOToPageFromList(tbGuidelineDTOList, pageable);
        }

        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-guidelines");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-guidelines/count : count all the tBGuidelines.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-guidelines/count")
    @Timed
    public ResponseEntity<Long> countTBGuidelines(TBGuidelineCriteria criteria) {
        log.debug("REST request to count TBGuidelines by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBGuidelineQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-guidelines/:id : get the "id" tBGuideline.
     *
     * @param id the id of the tBGuidelineDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBGuidelineDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-guidelines/{id}")
    @Timed
    public ResponseEntity<TBGuidelineDTO> getTBGuideline(@PathVariable Long id) {
        log.debug("REST request to get TBGuideline : {}", id);
        Optional<TBGuidelineDTO> tBGuidelineDTO = tBGuidelineService.findOne(id);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if (currentUser.getCustomerId() != null && tBGuidelineDTO.isPresent() && null != tBGuidelineDTO.get().getTbCustomerId() && !Objects.equals(currentUser.getCustomerId(), tBGuidelineDTO.get().getTbCustomerId())) {
            throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
        }
        return ResponseUtil.wrapOrNotFound(tBGuidelineDTO);
    }

    /**
     * GET  /tb-guidelines-advance/:id : get the "id" tBGuideline with full info.
     *
     * @param id the id of the tBGuidelineDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the guideline wrapper, or with status 404 (Not Found)
     */
    @GetMapping("/tb-guidelines-advance/{id}")
    @Timed
    public ResponseEntity<GuidelineWrapperDTO> getFullInfoGuideline(@PathVariable Long id) {
        log.debug("REST request to get FullInfoGuideline : {}", id);
        Optional<GuidelineWrapperDTO> tBGuidelineDTO = tBGuidelineQueryService.getFullInfoGuideline(id);
        return ResponseUtil.wrapOrNotFound(tBGuidelineDTO);
    }

    /**
     * DELETE  /tb-guidelines/:id : mark the "id" tBGuideline as deleted.
     *
     * @param id the id of the tBGuidelineDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-guidelines/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBGuideline(@PathVariable Long id) {
        log.debug("REST request to delete TBGuideline : {}", id);

        TBGuidelineDTO tBGuidelineDTO = tBGuidelineService.findOne(id).get();
        //get current user
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        //check owner guideline and user
        if (currentUser.getCustomerId() != null && (null == tBGuidelineDTO.getTbCustomerId() || !Objects.equals(currentUser.getCustomerId(), tBGuidelineDTO.getTbCustomerId()))) {
            throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
        }


        //check guideline used in TBCrop
        TBCropCriteria tbCropCriteria = new TBCropCriteria();
        LongFilter guidelineIdFilter = new LongFilter();
        guidelineIdFilter.setEquals(id);
        tbCropCriteria.setTbGuidelineId(guidelineIdFilter);
        List<TBCropDTO> crops = tBCropQueryService.findByCriteria(tbCropCriteria);
        if (!crops.isEmpty()) {
            throw new BadRequestAlertException("1046", ENTITY_NAME, "1046");
        }

        //update deleted date
        tBGuidelineDTO.setDeletedDate(Instant.now());
        tBGuidelineDTO.setDeletedById(currentUser.getId());
        tBGuidelineService.save(tBGuidelineDTO);

        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString()))
            .build();
    }

    /**
     * SEARCH  /_search/tb-guidelines?query=:query : search for the tBGuideline corresponding
     * to the query.
     *
     * @param query    the query of the tBGuideline search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-guidelines")
    @Timed
    public ResponseEntity<List<TBGuidelineDTO>> searchTBGuidelines(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBGuidelines for query {}", query);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Page<TBGuidelineDTO> page = tBGuidelineQueryService.searchTBGuidelines(query, currentUser.getCustomerId() == null ? pageable : PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()));

        if (currentUser.getCustomerId() != null) {
            //check owner guideline and user
            List<TBGuidelineDTO> tbGuidelineDTOList = page.getContent().stream().filter(item -> (Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId()) || item.getTbCustomerId() == null)).collect(Collectors.toList());
            page = pageableUtil.changeTBGuidelineDTODTOToPageFromList(tbGuidelineDTOList, pageable);
        }

        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-guidelines");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
