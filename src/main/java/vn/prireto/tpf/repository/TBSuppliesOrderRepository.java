package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBSuppliesOrder;

/**
 * Spring Data SQL repository for the TBSuppliesOrder entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBSuppliesOrderRepository extends JpaRepository<TBSuppliesOrder, Long>, JpaSpecificationExecutor<TBSuppliesOrder> {}
