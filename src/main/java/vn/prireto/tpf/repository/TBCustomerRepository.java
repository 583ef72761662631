package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBCustomer;

/**
 * Spring Data SQL repository for the TBCustomer entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBCustomerRepository extends JpaRepository<TBCustomer, Long>, JpaSpecificationExecutor<TBCustomer> {}
