package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBEquipmentOfCustomer;

/**
 * Spring Data SQL repository for the TBEquipmentOfCustomer entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBEquipmentOfCustomerRepository
    extends JpaRepository<TBEquipmentOfCustomer, Long>, JpaSpecificationExecutor<TBEquipmentOfCustomer> {}
