package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBGuidelineActivity;

/**
 * Spring Data SQL repository for the TBGuidelineActivity entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBGuidelineActivityRepository
    extends JpaRepository<TBGuidelineActivity, Long>, JpaSpecificationExecutor<TBGuidelineActivity> {}
