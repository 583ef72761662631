package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBDashboardType;

/**
 * Spring Data SQL repository for the TBDashboardType entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBDashboardTypeRepository extends JpaRepository<TBDashboardType, Long>, JpaSpecificationExecutor<TBDashboardType> {}
