/*
 * Stores TBProductBlockDetails records and adds lookups by code and by tbCrop id to the inherited
 * CRUD and specification queries.
 */
package vn.prireto.tpf.repository;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBProductBlockDetails;

/**
 * Spring Data SQL repository for the TBProductBlockDetails entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBProductBlockDetailsRepository
    extends JpaRepository<TBProductBlockDetails, Long>, JpaSpecificationExecutor<TBProductBlockDetails> {
    /**
     * Returns empty when no row has this code; if several rows match, the single-result query
     * throws instead.
     */
    Optional<TBProductBlockDetails> getByCode(String code);

    /**
     * Runs an existence query without loading the entity.
     */
    boolean existsByCode(String code);

    /**
     * Returns an empty list when nothing matches.
     */
    List<TBProductBlockDetails> findByTbCropId(Long id);
}
