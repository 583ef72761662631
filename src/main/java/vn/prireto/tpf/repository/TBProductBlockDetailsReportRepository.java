package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBProductBlockDetailsReport;

/**
 * Spring Data SQL repository for the TBProductBlockDetailsReport entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBProductBlockDetailsReportRepository
    extends JpaRepository<TBProductBlockDetailsReport, Long>, JpaSpecificationExecutor<TBProductBlockDetailsReport> {}
