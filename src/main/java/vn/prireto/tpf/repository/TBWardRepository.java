package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBWard;

/**
 * Spring Data SQL repository for the TBWard entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBWardRepository extends JpaRepository<TBWard, Long>, JpaSpecificationExecutor<TBWard> {}
