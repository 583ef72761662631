package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBGuidelineDetailsObjectUpdate;

/**
 * Spring Data SQL repository for the TBGuidelineDetailsObjectUpdate entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBGuidelineDetailsObjectUpdateRepository
    extends JpaRepository<TBGuidelineDetailsObjectUpdate, Long>, JpaSpecificationExecutor<TBGuidelineDetailsObjectUpdate> {}
