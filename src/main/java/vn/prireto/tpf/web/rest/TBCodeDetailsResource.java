/*
 * Exposes two REST endpoints under /api for code detail records, both delegating to
 * TBCodeDetailsService. The scan endpoint passes a non-blank code to the service's
 * updateNumberScan and returns its crop detail result. The status endpoint validates the id and
 * status, builds a partial DTO stamped with the current time and the current user's id, and hands
 * it to updateStatusTBCodeDetails.
 */
package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.web.util.ResponseUtil;
import io.searchbox.strings.StringUtils;

import java.time.Instant;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import vn.prireto.tpf.domain.TBCodeStatusEnum;
import vn.prireto.tpf.service.TBCodeDetailsService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;
import vn.prireto.tpf.service.dto.TBCropDetailDTOV2;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;

@RestController
@RequestMapping("/api")
public class TBCodeDetailsResource {

    private static final String ENTITY_NAME = "tBCodeDetails";

    private final Logger log = LoggerFactory.getLogger(TBCodeDetailsResource.class);

    private final TBCodeDetailsService tBCodeDetailsService;

    private final UserService userService;

    public TBCodeDetailsResource(TBCodeDetailsService tBCodeDetailsService, UserService userService) {
        this.tBCodeDetailsService = tBCodeDetailsService;
        this.userService = userService;
    }

    @GetMapping("/tb-code-details/scan/{code}")
    public ResponseEntity<TBCropDetailDTOV2> getTBCodeDetailsScan(@PathVariable String code) {
        // A blank path code gets 400 with an empty body, without calling the service.
        if (StringUtils.isBlank(code)) {
            return ResponseEntity.badRequest().build();
        }
        TBCropDetailDTOV2 tbCropDetailDTOV2ResponseEntity = tBCodeDetailsService.updateNumberScan(code);

        return ResponseEntity.ok()
            .headers((org.springframework.http.HttpHeaders) null)
            .body(tbCropDetailDTOV2ResponseEntity);
    }

    @PutMapping("/tb-code-details/update/{id}/status/{status}")
    @Timed
    public ResponseEntity<TBCodeDetailsDTO> updateTBCodeDetailsStatus(@PathVariable Long id, @PathVariable String status) {
        log.debug("REST request to update tb codes : {}, status {} ", id, status);
        if (id == null || org.apache.commons.lang3.StringUtils.isBlank(status)){
            throw new BadRequestAlertException("1039", ENTITY_NAME, "1039");
        }
        // This only validates the name. valueOf is exact and case-sensitive: "NEW" passes, but
        // "new" throws, and any failure becomes a 400 with code 1039.
        try {
            TBCodeStatusEnum.valueOf(status);
        } catch (Exception exception){
            throw new BadRequestAlertException("1039", ENTITY_NAME, "1039");
        }

        // Requires a logged-in user. An empty Optional here throws instead of reaching the
        // service.
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Only id, modified date, modifier and status are set on this DTO; every other field stays
        // null.
        TBCodeDetailsDTO tbCodeDetailsDTO = new TBCodeDetailsDTO();
        tbCodeDetailsDTO.setId(id);
        tbCodeDetailsDTO.setModifiedDate(Instant.now());
        tbCodeDetailsDTO.setModifiedById(currentUser.getId());
        tbCodeDetailsDTO.setStatus(TBCodeStatusEnum.valueOf(status));
        Optional<TBCodeDetailsDTO> tBCodeUpdated = tBCodeDetailsService.updateStatusTBCodeDetails(tbCodeDetailsDTO);
        // An empty result from the service becomes 404; otherwise the updated DTO is returned with
        // 200.
        return ResponseUtil.wrapOrNotFound(tBCodeUpdated);
    }
}
