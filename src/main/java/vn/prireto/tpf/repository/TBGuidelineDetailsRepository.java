package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBGuidelineDetails;

/**
 * Spring Data SQL repository for the TBGuidelineDetails entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBGuidelineDetailsRepository
    extends JpaRepository<TBGuidelineDetails, Long>, JpaSpecificationExecutor<TBGuidelineDetails> {}
