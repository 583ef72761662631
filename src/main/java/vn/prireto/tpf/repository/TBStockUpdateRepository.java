/*
 * Gives database access to TBStockUpdate records, with extra list lookups by the id of a linked
 * block-details entry or of a supplies-in-warehouse entry.
 */
package vn.prireto.tpf.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBStockUpdate;

/**
 * Spring Data SQL repository for the TBStockUpdate entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBStockUpdateRepository extends JpaRepository<TBStockUpdate, Long>, JpaSpecificationExecutor<TBStockUpdate> {
    /**
     * Filters on the id of the tbBlockDetails association; returns an empty list when nothing
     * matches.
     */
    List<TBStockUpdate> findByTbBlockDetailsId(Long id);

    /**
     * Same as above, but keyed by the tbSuppliesInWarehouse association.
     */
    List<TBStockUpdate> findByTbSuppliesInWarehouseId(Long id);
}
