package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBMaintenanceSchedule;

/**
 * Spring Data SQL repository for the TBMaintenanceSchedule entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBMaintenanceScheduleRepository
    extends JpaRepository<TBMaintenanceSchedule, Long>, JpaSpecificationExecutor<TBMaintenanceSchedule> {}
