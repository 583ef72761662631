package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBExternalTable;

/**
 * Spring Data SQL repository for the TBExternalTable entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBExternalTableRepository extends JpaRepository<TBExternalTable, Long>, JpaSpecificationExecutor<TBExternalTable> {}
