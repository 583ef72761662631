package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBCropType;

/**
 * Spring Data SQL repository for the TBCropType entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBCropTypeRepository extends JpaRepository<TBCropType, Long>, JpaSpecificationExecutor<TBCropType> {}
