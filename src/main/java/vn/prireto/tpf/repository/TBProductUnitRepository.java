package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBProductUnit;

/**
 * Spring Data SQL repository for the TBProductUnit entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBProductUnitRepository extends JpaRepository<TBProductUnit, Long>, JpaSpecificationExecutor<TBProductUnit> {}
