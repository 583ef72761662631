package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBRole;

/**
 * Spring Data SQL repository for the TBRole entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBRoleRepository extends JpaRepository<TBRole, Long>, JpaSpecificationExecutor<TBRole> {}
