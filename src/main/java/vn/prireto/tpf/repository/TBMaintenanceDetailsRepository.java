package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBMaintenanceDetails;

/**
 * Spring Data SQL repository for the TBMaintenanceDetails entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBMaintenanceDetailsRepository
    extends JpaRepository<TBMaintenanceDetails, Long>, JpaSpecificationExecutor<TBMaintenanceDetails> {}
