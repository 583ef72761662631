/*
 * Spring Data JPA repository for crops, adding queries that load crops together with their detail
 * users in one select, either as a page or for a single id.
 */
package vn.prireto.tpf.repository;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBCrop;

/**
 * Spring Data SQL repository for the TBCrop entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBCropRepository extends JpaRepository<TBCrop, Long>, JpaSpecificationExecutor<TBCrop> {
    /**
     * The fetch join repeats a crop row once per linked user, so distinct collapses them; the
     * count query skips the join, because fetch joins cannot be used when counting, so the page
     * total counts crops.
     */
    @Query(
        value = "select distinct tb_crop from TBCrop tb_crop left join fetch tb_crop.tbDetailUsers",
        countQuery = "select count(distinct tb_crop) from TBCrop tb_crop"
    )
    Page<TBCrop> findAllWithEagerRelationships(Pageable pageable);

    /**
     * Loads one crop with its users already initialized, so they can be read after the session
     * closes; empty when the id is absent.
     */
    @Query("select tb_crop from TBCrop tb_crop left join fetch tb_crop.tbDetailUsers where tb_crop.id =:id")
    Optional<TBCrop> findOneWithEagerRelationships(@Param("id") Long id);
}
