/*
 * Keeps the TBProductStockUpdate records that hang off a product block-details entry, and lets
 * callers read or delete them by that entry's id, singly or for several ids at once.
 */
package vn.prireto.tpf.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBProductStockUpdate;

/**
 * Spring Data SQL repository for the TBProductStockUpdate entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBProductStockUpdateRepository
    extends JpaRepository<TBProductStockUpdate, Long>, JpaSpecificationExecutor<TBProductStockUpdate> {
    /**
     * As a derived delete, this loads the matching records and removes each one through the entity
     * manager, so per-entity callbacks still run.
     */
    void deleteByTbProductBlockDetailsId(Long id);

    List<TBProductStockUpdate> findByTbProductBlockDetailsId(Long id);

    /**
     * Fetches records for several block-details ids in one IN query instead of one call per id.
     */
    List<TBProductStockUpdate> findByTbProductBlockDetailsIdIn(List<Long> ids);
}
