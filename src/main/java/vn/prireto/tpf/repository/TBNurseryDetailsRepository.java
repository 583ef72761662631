package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBNurseryDetails;

/**
 * Spring Data SQL repository for the TBNurseryDetails entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBNurseryDetailsRepository extends JpaRepository<TBNurseryDetails, Long>, JpaSpecificationExecutor<TBNurseryDetails> {}
