package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBEntityType;

/**
 * Spring Data SQL repository for the TBEntityType entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBEntityTypeRepository extends JpaRepository<TBEntityType, Long>, JpaSpecificationExecutor<TBEntityType> {}
