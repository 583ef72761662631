package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBVendor;

/**
 * Spring Data SQL repository for the TBVendor entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBVendorRepository extends JpaRepository<TBVendor, Long>, JpaSpecificationExecutor<TBVendor> {}
