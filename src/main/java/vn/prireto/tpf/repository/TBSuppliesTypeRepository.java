/*
 * Gives database access to TBSuppliesType records and adds a lookup of a type by its name.
 */
package vn.prireto.tpf.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBSuppliesType;

/**
 * Spring Data SQL repository for the TBSuppliesType entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBSuppliesTypeRepository extends JpaRepository<TBSuppliesType, Long>, JpaSpecificationExecutor<TBSuppliesType> {

    /**
     * The First keyword caps the result at one row, so duplicate names give one of them and not an
     * error; no match gives empty.
     */
    Optional<TBSuppliesType> findFirstByName(String name);
}
