package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBLocationOfCustomer;

/**
 * Spring Data SQL repository for the TBLocationOfCustomer entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBLocationOfCustomerRepository
    extends JpaRepository<TBLocationOfCustomer, Long>, JpaSpecificationExecutor<TBLocationOfCustomer> {}
