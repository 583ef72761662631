package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBAddress;

/**
 * Spring Data SQL repository for the TBAddress entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBAddressRepository extends JpaRepository<TBAddress, Long>, JpaSpecificationExecutor<TBAddress> {}
