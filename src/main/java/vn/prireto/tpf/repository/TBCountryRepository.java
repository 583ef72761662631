package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBCountry;

/**
 * Spring Data SQL repository for the TBCountry entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBCountryRepository extends JpaRepository<TBCountry, Long>, JpaSpecificationExecutor<TBCountry> {}
