package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBFunctionGroup;

/**
 * Spring Data SQL repository for the TBFunctionGroup entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBFunctionGroupRepository extends JpaRepository<TBFunctionGroup, Long>, JpaSpecificationExecutor<TBFunctionGroup> {}
