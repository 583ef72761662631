package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBCustomerHasCropType;

/**
 * Spring Data SQL repository for the TBCustomerHasCropType entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBCustomerHasCropTypeRepository
    extends JpaRepository<TBCustomerHasCropType, Long>, JpaSpecificationExecutor<TBCustomerHasCropType> {}
