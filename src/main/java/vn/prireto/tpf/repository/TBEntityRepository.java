package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBEntity;

/**
 * Spring Data SQL repository for the TBEntity entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBEntityRepository extends JpaRepository<TBEntity, Long>, JpaSpecificationExecutor<TBEntity> {}
