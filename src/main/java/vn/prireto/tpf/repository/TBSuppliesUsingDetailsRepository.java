package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBSuppliesUsingDetails;

/**
 * Spring Data SQL repository for the TBSuppliesUsingDetails entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBSuppliesUsingDetailsRepository
    extends JpaRepository<TBSuppliesUsingDetails, Long>, JpaSpecificationExecutor<TBSuppliesUsingDetails> {}
