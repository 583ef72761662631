package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBActivity;

/**
 * Spring Data SQL repository for the TBActivity entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBActivityRepository extends JpaRepository<TBActivity, Long>, JpaSpecificationExecutor<TBActivity> {}
