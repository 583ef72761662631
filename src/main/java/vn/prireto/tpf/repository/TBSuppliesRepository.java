/*
 * Loads TBSupplies records, optionally fetching their tbGuidelines in the same query so callers
 * can read guidelines without further lazy loads. Besides the inherited CRUD and specification
 * queries, it offers paged, full and single-id eager variants and a lookup by sku or name.
 */
package vn.prireto.tpf.repository;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBSupplies;

/**
 * Spring Data SQL repository for the TBSupplies entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBSuppliesRepository extends JpaRepository<TBSupplies, Long>, JpaSpecificationExecutor<TBSupplies> {
    /**
     * The fetch join returns one row per guideline, and distinct folds these back to one supply
     * each. The count query leaves out the join because a count cannot fetch associations.
     */
    @Query(
        value = "select distinct tb_supplies from TBSupplies tb_supplies left join fetch tb_supplies.tbGuidelines",
        countQuery = "select count(distinct tb_supplies) from TBSupplies tb_supplies"
    )
    Page<TBSupplies> findAllWithEagerRelationships(Pageable pageable);

    /**
     * Same eager load without paging, returning every supply.
     */
    @Query("select distinct tb_supplies from TBSupplies tb_supplies left join fetch tb_supplies.tbGuidelines")
    List<TBSupplies> findAllWithEagerRelationships();

    /**
     * Returns empty when no supply has this id.
     */
    @Query("select tb_supplies from TBSupplies tb_supplies left join fetch tb_supplies.tbGuidelines where tb_supplies.id =:id")
    Optional<TBSupplies> findOneWithEagerRelationships(@Param("id") Long id);

    /**
     * Matches a row whose sku equals the first argument or whose name equals the second; with no
     * ordering, any one of several matches may come back.
     */
    Optional<TBSupplies> findFirstBySkuOrName(String sku, String name);
}
