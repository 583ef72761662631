package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBGuidelinePeriod;

/**
 * Spring Data SQL repository for the TBGuidelinePeriod entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBGuidelinePeriodRepository extends JpaRepository<TBGuidelinePeriod, Long>, JpaSpecificationExecutor<TBGuidelinePeriod> {}
