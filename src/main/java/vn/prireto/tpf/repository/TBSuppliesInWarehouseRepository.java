package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBSuppliesInWarehouse;

/**
 * Spring Data SQL repository for the TBSuppliesInWarehouse entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBSuppliesInWarehouseRepository
    extends JpaRepository<TBSuppliesInWarehouse, Long>, JpaSpecificationExecutor<TBSuppliesInWarehouse> {}
