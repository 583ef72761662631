/*
 * Spring Data JPA repository for Casbin rows, adding a bulk delete by role id to the standard CRUD
 * and specification queries.
 */
package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.Casbin;

/**
 * Spring Data SQL repository for the Casbin entity.
 */
@SuppressWarnings("unused")
@Repository
public interface CasbinRepository extends JpaRepository<Casbin, Long>, JpaSpecificationExecutor<Casbin> {
    /**
     * Derived delete: Spring Data finds every Casbin whose tbRole has this id and removes them one
     * by one, so it needs an active transaction.
     */
    void deleteCasbinByTbRoleId(Long id);
}
