/*
 * Loads User accounts for activation, password reset, login, email and paged listing. Two of the
 * lookups that also fetch authorities are cached under the names in the constants, so code that
 * changes a user has to evict those entries or later reads return the old data.
 */
package vn.prireto.tpf.repository;

import java.time.Instant;
import java.util.List;
import java.util.Optional;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.EntityGraph;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.User;

/**
 * Spring Data JPA repository for the {@link User} entity.
 */
@Repository
public interface UserRepository extends JpaRepository<User, Long>, JpaSpecificationExecutor<User> {
    /**
     * With no key given, entries are keyed by the login argument.
     */
    String USERS_BY_LOGIN_CACHE = "usersByLogin";

    /**
     * Entries here are keyed by the email argument.
     */
    String USERS_BY_EMAIL_CACHE = "usersByEmail";

    Optional<User> findOneByActivationKey(String activationKey);

    /**
     * Matches unactivated accounts created strictly before the given instant.
     */
    List<User> findAllByActivatedIsFalseAndCreatedDateBefore(Instant dateTime);

    Optional<User> findOneByResetKey(String resetKey);

    /**
     * Compares email case-insensitively.
     */
    Optional<User> findOneByEmailIgnoreCase(String email);

    Optional<User> findOneByLogin(String login);

    /**
     * The entity graph loads authorities in the same query, so they can be read after the session
     * closes.
     */
    @EntityGraph(attributePaths = "authorities")
    Optional<User> findOneWithAuthoritiesById(Long id);

    @EntityGraph(attributePaths = "authorities")
    @Cacheable(cacheNames = USERS_BY_LOGIN_CACHE)
    Optional<User> findOneWithAuthoritiesByLogin(String login);

    @EntityGraph(attributePaths = "authorities")
    @Cacheable(cacheNames = USERS_BY_EMAIL_CACHE)
    Optional<User> findOneWithAuthoritiesByEmail(String email);

    /**
     * Returns one page of users whose login differs from the given one.
     */
    Page<User> findAllByLoginNot(Pageable pageable, String login);
}
