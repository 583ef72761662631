package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBEntityLocationOfCustomer;

/**
 * Spring Data SQL repository for the TBEntityLocationOfCustomer entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBEntityLocationOfCustomerRepository
    extends JpaRepository<TBEntityLocationOfCustomer, Long>, JpaSpecificationExecutor<TBEntityLocationOfCustomer> {}
