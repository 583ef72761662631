package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBWaterType;

/**
 * Spring Data SQL repository for the TBWaterType entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBWaterTypeRepository extends JpaRepository<TBWaterType, Long>, JpaSpecificationExecutor<TBWaterType> {}
