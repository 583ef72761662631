/*
 * Spring Data JPA repository for detail users, adding a lookup by phone number.
 */
package vn.prireto.tpf.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBDetailUser;

/**
 * Spring Data SQL repository for the TBDetailUser entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBDetailUserRepository extends JpaRepository<TBDetailUser, Long>, JpaSpecificationExecutor<TBDetailUser> {
    /**
     * Matches the phone string exactly; empty when none matches, and an incorrect-result-size
     * exception is thrown if two users share it.
     */
    Optional<TBDetailUser> findOneByPhone(String phone);
}
