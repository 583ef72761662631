/*
 * Spring Data JPA repository for activity types, adding a lookup by exact name to the standard
 * CRUD and specification queries.
 */
package vn.prireto.tpf.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBActivityType;

/**
 * Spring Data SQL repository for the TBActivityType entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBActivityTypeRepository extends JpaRepository<TBActivityType, Long>, JpaSpecificationExecutor<TBActivityType> {
    /**
     * Returns an empty Optional when no row has this name; if several rows match, Spring Data
     * throws an incorrect-result-size exception.
     */
    Optional<TBActivityType> getByName(String name);
}
