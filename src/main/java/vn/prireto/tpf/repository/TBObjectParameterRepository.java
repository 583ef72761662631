/*
 * Gives database access to TBObjectParameter records: the inherited CRUD and specification
 * queries, plus one lookup by name.
 */
package vn.prireto.tpf.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBObjectParameter;

/**
 * Spring Data SQL repository for the TBObjectParameter entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBObjectParameterRepository
    extends JpaRepository<TBObjectParameter, Long>, JpaSpecificationExecutor<TBObjectParameter> {

    /**
     * Top limits the derived query to one row and there is no ordering, so when several rows share
     * a name, whichever the database returns first is used.
     */
    Optional<TBObjectParameter> findTopTbObjectParameterByName(String name);
}
