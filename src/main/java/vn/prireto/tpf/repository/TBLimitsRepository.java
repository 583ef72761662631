package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBLimits;

/**
 * Spring Data SQL repository for the TBLimits entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBLimitsRepository extends JpaRepository<TBLimits, Long>, JpaSpecificationExecutor<TBLimits> {}
