package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBBlockDetailsReport;

/**
 * Spring Data SQL repository for the TBBlockDetailsReport entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBBlockDetailsReportRepository
    extends JpaRepository<TBBlockDetailsReport, Long>, JpaSpecificationExecutor<TBBlockDetailsReport> {}
