package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBGuideline;

/**
 * Spring Data SQL repository for the TBGuideline entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBGuidelineRepository extends JpaRepository<TBGuideline, Long>, JpaSpecificationExecutor<TBGuideline> {}
