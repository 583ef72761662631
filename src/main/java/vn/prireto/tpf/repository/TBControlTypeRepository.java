package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBControlType;

/**
 * Spring Data SQL repository for the TBControlType entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBControlTypeRepository extends JpaRepository<TBControlType, Long>, JpaSpecificationExecutor<TBControlType> {}
