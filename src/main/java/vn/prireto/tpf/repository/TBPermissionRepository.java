package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBPermission;

/**
 * Spring Data SQL repository for the TBPermission entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBPermissionRepository extends JpaRepository<TBPermission, Long>, JpaSpecificationExecutor<TBPermission> {}
