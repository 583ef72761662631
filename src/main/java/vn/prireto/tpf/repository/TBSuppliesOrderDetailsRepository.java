package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBSuppliesOrderDetails;

/**
 * Spring Data SQL repository for the TBSuppliesOrderDetails entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBSuppliesOrderDetailsRepository
    extends JpaRepository<TBSuppliesOrderDetails, Long>, JpaSpecificationExecutor<TBSuppliesOrderDetails> {}
