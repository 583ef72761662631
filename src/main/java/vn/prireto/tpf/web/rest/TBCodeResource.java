package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import vn.prireto.tpf.domain.TBCodeStatusEnum;
import vn.prireto.tpf.service.TBCodeDetailsService;
import vn.prireto.tpf.service.TBCodeQueryService;
import vn.prireto.tpf.service.TBCodeService;
import vn.prireto.tpf.service.TBCropService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBCodeCreationDTO;
import vn.prireto.tpf.service.dto.TBCodeCriteria;
import vn.prireto.tpf.service.dto.TBCodeDTO;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;
import vn.prireto.tpf.web.rest.util.RandomStringUtil;

/**
 * REST controller for managing TBCode.
 */
@RestController
@RequestMapping("/api")
public class TBCodeResource {

    private static final String ENTITY_NAME = "tBCode";
    private final Logger log = LoggerFactory.getLogger(TBCodeResource.class);
    private final TBCodeService tBCodeService;

    private final TBCodeDetailsService tbCodeDetailsService;

    private final TBCropService tBCropService;

    private final UserService userService;

    private final TBCodeQueryService tBCodeQueryService;

    private final UserRoleUtil userRoleUtil;

    private final PageableUtil pageableUtil;

    public TBCodeResource(TBCodeService tBCodeService, TBCodeDetailsService tbCodeDetailsService, TBCropService tBCropService, UserService userService, TBCodeQueryService tBCodeQueryService, UserRoleUtil userRoleUtil, PageableUtil pageableUtil) {
        this.tBCodeService = tBCodeService;
        this.tbCodeDetailsService = tbCodeDetailsService;
        this.tBCropService = tBCropService;
        this.userService = userService;
        this.tBCodeQueryService = tBCodeQueryService;
        this.userRoleUtil = userRoleUtil;
        this.pageableUtil = pageableUtil;
    }

    /**
     * GET  /tb-codes/dropdown-list : get all the TBCodes for dropdown list.
     *
     * @return the ResponseEntity with status 200 (OK) and the list of TBCodes in body
     */
    @GetMapping("/tb-codes/dropdown-list")
    @Timed
    public ResponseEntity<List<TBCodeDTO>> getAllTBCodesForDropdown(TBCodeCriteria criteria) {
        log.debug("REST request to get TBCodes by criteria: {}", criteria);
        // Every match is fetched unpaged because access is checked in memory afterwards.
        Page<TBCodeDTO> page = tBCodeQueryService.findByCriteria(criteria, Pageable.unpaged());
        // A code is kept only if the current user belongs to its crop's customer and also has
        // permission on that crop. Every code must carry a crop, since getTbCrop() is
        // dereferenced.
        List<TBCodeDTO> result = page.getContent().stream()
            .filter(item -> (this.userRoleUtil.currentUserBelongsToCropCustomer(item.getTbCrop().getId())
                && this.userRoleUtil.currentUserHasPermissionByCropId(item.getTbCrop().getId())))
            .sorted(Comparator.comparing(TBCodeDTO::getCreatedDate, Comparator.nullsFirst(Comparator.naturalOrder())).reversed())
            .collect(Collectors.toList());


        return ResponseEntity.ok()
            .headers((HttpHeaders) null)
            .body(result);
    }

    /**
     * GET  /tb-codes : get all the TBCodes.
     *
     * @return the ResponseEntity with status 200 (OK) and the list of TBCodes in body
     */
    @GetMapping("/tb-codes")
    @Timed
    public ResponseEntity<List<TBCodeDTO>> getAllTBCodes(TBCodeCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBCodes by criteria: {}", criteria);
        // Same unpaged fetch, filter and ordering as the dropdown, so both lists agree on which
        // codes a user sees.
        Page<TBCodeDTO> page = tBCodeQueryService.findByCriteria(criteria, Pageable.unpaged());
        List<TBCodeDTO> result = page.getContent().stream()
            .filter(item -> (this.userRoleUtil.currentUserBelongsToCropCustomer(item.getTbCrop().getId())
                && this.userRoleUtil.currentUserHasPermissionByCropId(item.getTbCrop().getId())))
            .sorted(Comparator.comparing(TBCodeDTO::getCreatedDate, Comparator.nullsFirst(Comparator.naturalOrder())).reversed())
            .collect(Collectors.toList());

        // Paging is applied to the already filtered list rather than in the query. Paging in the
        // query would yield pages shorter than requested after filtering.
        Page<TBCodeDTO> pageResult = this.pageableUtil.changeTBCodeDTOToPageFromList(result, pageable);
        for (TBCodeDTO dto : result) {
        }

        // Headers come from pageResult, which is built from the filtered list.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(pageResult, "/api/tb-codes");
        return ResponseEntity.ok().headers(headers).body(pageResult.getContent());
    }

    /**
     * POST  /tb-codes : Create a new tBCode.
     *
     * @param tBCodeCreationDTO the tBCode to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBCode, or with status 400 (Bad Request) if the crop id is missing, the quantity is not positive or the crop does not exist
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-codes")
    @Timed
    public ResponseEntity<TBCodeDTO> createTBCode(@RequestBody TBCodeCreationDTO tBCodeCreationDTO) throws URISyntaxException {
        log.debug("REST request to save TBCode : {}", tBCodeCreationDTO);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // The crop id is required. Quantity may be null; only a non-null value of zero or less is
        // rejected. Both cases give "1047".
        if (tBCodeCreationDTO.gettBCropId() == null) {
            throw new BadRequestAlertException("1047", "tBCode", "1047");
        }
        if ((tBCodeCreationDTO.getQuantity() != null) && tBCodeCreationDTO.getQuantity() <= 0) {
            throw new BadRequestAlertException("1047", "tBCode", "1047");
        }

        // The crop must already exist; an unknown id gives "1019" instead of a save attempt.
        Optional<TBCropDTO> tbCropDTO = this.tBCropService.findOne(tBCodeCreationDTO.gettBCropId());

        if (!tbCropDTO.isPresent()) {
            throw new BadRequestAlertException("1019", "tBCode", "1019");
        }
        try {
            TBCodeDTO tBCodeDTO = new TBCodeDTO();
            tBCodeDTO.setTbCrop(tbCropDTO.get());
            // A blank description or image path is stored as an empty string, so neither is saved
            // as null or whitespace.
            tBCodeDTO.setDescription((StringUtils.isNotBlank(tBCodeCreationDTO.getDescription())) ? tBCodeCreationDTO.getDescription() : "");
            tBCodeDTO.setQuantity(tBCodeCreationDTO.getQuantity());
            tBCodeDTO.setPathImage((StringUtils.isNotBlank(tBCodeCreationDTO.getPathImage())) ? tBCodeCreationDTO.getPathImage() : "");
            tBCodeDTO.setCreatedDate(Instant.now());
            tBCodeDTO.setCreatedById(currentUser.getUserId());
            // New codes always start in status NEW.
            tBCodeDTO.setStatus(TBCodeStatusEnum.NEW);
            tBCodeDTO.setExpiredDate(tBCodeCreationDTO.getExpiredDate());
            TBCodeDTO result = null;
            Boolean hasViolationException = false;
            // Retry with a new random code while the code collides with an existing one
            do {
                // The flag is reset on every attempt, so the first successful save ends the loop.
                hasViolationException = false;
                try {
                    // A fresh code is drawn on each attempt, so a collision is retried with a
                    // different value. There is no attempt limit.
                    tBCodeDTO.setCode(RandomStringUtil.generateRandomStringFromUUID(8));
                    result = tBCodeService.save(tBCodeDTO);
                } catch (DataIntegrityViolationException ex) {
                    // Only a violation whose message names the unique index ux_tb_code_code is
                    // retried; any other integrity violation is rethrown.
                    if (ex.getMessage().contains("ux_tb_code_code")) {
                        hasViolationException = true;
                    } else {
                        throw ex;
                    }
                }
            } while (hasViolationException);

            // The Location header and creation alert use the id assigned by the save.
            return ResponseEntity.created(new URI("/api/tb-codes/" + result.getId()))
                .headers(HeaderUtil.createEntityCreationAlert("tBCode", result.getId().toString()))
                .body(result);
        } catch (Exception exception) {

            throw new RuntimeException();
        }
    }


    /**
     * GET  /tb-codes/:id : get the "id" tBCode.
     *
     * @param id the id of the tBCode to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBCode, or with status 404 (Not Found)
     */
    @GetMapping("/tb-codes/{id}")
    @Timed
    public ResponseEntity<TBCodeDTO> getTBCodes(@PathVariable Long id) {
        log.debug("REST request to get TBCode : {}", id);
        // An absent id gives 404.
        Optional<TBCodeDTO> tBCodeDTO = tBCodeService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBCodeDTO);
    }

    /**
     * PUT /tb-codes/update/:id/status/:status : update status TBCodes.
     *
     * @param id     the id of update tb codes
     * @param status the new status, a name of TBCodeStatusEnum
     * @return the ResponseEntity with status 200 (OK) and with body the tBCode, or with status 400 (Bad Request) if the id or status is missing or the status is invalid, or with status 404 (Not Found)
     */
    @PutMapping("/tb-codes/update/{id}/status/{status}")
    @Timed
    public ResponseEntity<TBCodeDTO> updateTBCode(@PathVariable Long id, @PathVariable String status) {
        log.debug("REST request to update tb codes : {}, status {} ", id, status);
        // A missing id or blank status and an unknown status all give "1039".
        if (id == null || StringUtils.isBlank(status)){
            throw new BadRequestAlertException("1039", ENTITY_NAME, "1039");
        }
        try {
            // Needs the exact, case-sensitive name of a TBCodeStatusEnum constant.
            TBCodeStatusEnum.valueOf(status);
        } catch (Exception exception){
            throw new BadRequestAlertException("1039", ENTITY_NAME, "1039");
        }

        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Only the id, modification stamp, modifier and status are sent to the service.
        TBCodeDTO tbCodeDTO = new TBCodeDTO();
        tbCodeDTO.setId(id);
        tbCodeDTO.setModifiedDate(Instant.now());
        tbCodeDTO.setModifiedById(currentUser.getId());
        tbCodeDTO.setStatus(TBCodeStatusEnum.valueOf(status));
        Optional<TBCodeDTO> tBCodeUpdated = tBCodeService.updateStatusTBCode(tbCodeDTO);
        // An empty result from updateStatusTBCode becomes 404.
        return ResponseUtil.wrapOrNotFound(tBCodeUpdated);
    }
}
