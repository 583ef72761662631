package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBActivityExtendType;

/**
 * Spring Data SQL repository for the TBActivityExtendType entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBActivityExtendTypeRepository
    extends JpaRepository<TBActivityExtendType, Long>, JpaSpecificationExecutor<TBActivityExtendType> {}
