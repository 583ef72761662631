/*
 * Spring Data JPA repository for code details, adding a lookup by code to the standard CRUD and
 * specification queries.
 */
package vn.prireto.tpf.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBCodeDetails;

/**
 * Spring Data SQL repository for the TBCodeDetails entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBCodeDetailsRepository extends JpaRepository<TBCodeDetails, Long>, JpaSpecificationExecutor<TBCodeDetails> {
    /**
     * Empty Optional when the code is absent; several rows with the same code cause an
     * incorrect-result-size exception.
     */
    Optional<TBCodeDetails> findByCode(String code);
}
