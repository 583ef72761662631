/*
 * Spring Data JPA repository for block details, adding a lookup by code within one
 * supplies-in-warehouse record.
 */
package vn.prireto.tpf.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBBlockDetails;

/**
 * Spring Data SQL repository for the TBBlockDetails entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBBlockDetailsRepository extends JpaRepository<TBBlockDetails, Long>, JpaSpecificationExecutor<TBBlockDetails> {
    /**
     * Both conditions must match; the Optional is empty when none does, and more than one match
     * throws an incorrect-result-size exception.
     */
    Optional<TBBlockDetails> getByCodeAndTbSuppliesInWarehouseId(String code, Long tbSuppliesInWarehouseId);
}
