package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBEnvironmentUpdate;

/**
 * Spring Data SQL repository for the TBEnvironmentUpdate entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBEnvironmentUpdateRepository
    extends JpaRepository<TBEnvironmentUpdate, Long>, JpaSpecificationExecutor<TBEnvironmentUpdate> {}
