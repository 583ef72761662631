package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBObjectUpdate;

/**
 * Spring Data SQL repository for the TBObjectUpdate entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBObjectUpdateRepository extends JpaRepository<TBObjectUpdate, Long>, JpaSpecificationExecutor<TBObjectUpdate> {}
