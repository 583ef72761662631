/*
 * Serves three read-only user endpoints, each handing its work to UserService: a paged list, one
 * user by id, and the current user. The paged list sends the total and the page links in headers.
 * The two single-user endpoints turn an empty Optional into 404 and a present one into 200 with
 * the DTO.
 */
package vn.prireto.tpf.web.rest;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

import io.github.jhipster.web.util.ResponseUtil;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for reading users.
 */
@RestController
@RequestMapping("/api")
public class UserResource {

    private final Logger log = LoggerFactory.getLogger(UserResource.class);

    private final UserService userService;

    public UserResource(UserService userService) {
        this.userService = userService;
    }

    /**
     * {@code GET /users} : get all users.
     */
    @GetMapping("/users")
    public ResponseEntity<List<UserDTO>> getAllUsers(Pageable pageable) {
        log.debug("REST request to get all Users");
        // Spring Data builds the Pageable from the request's page, size and sort parameters.
        Page<UserDTO> page = userService.getAllUsers(pageable);
        // The links are built against the fixed path "/api/users". A change to the mapping must be
        // matched here.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/users");
        // Only the page's content goes in the body. The paging data travels in the X-Total-Count
        // and Link headers.
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * {@code GET /usersbyid/:id} : get the user of this id.
     */
    @GetMapping("/usersbyid/{id}")
    public ResponseEntity<UserDTO> getUserById(@PathVariable Long id) {
        log.debug("REST request to get User : {}", id);
        return ResponseUtil.wrapOrNotFound(userService.getUserById(id));
    }

    /**
     * {@code GET /account} : get the current user.
     */
    @GetMapping("/account")
    public ResponseEntity<UserDTO> getAccount() {
        return ResponseUtil.wrapOrNotFound(userService.getCurrentUserDTO());
    }
}
