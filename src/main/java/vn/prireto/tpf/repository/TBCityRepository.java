package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBCity;

/**
 * Spring Data SQL repository for the TBCity entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBCityRepository extends JpaRepository<TBCity, Long>, JpaSpecificationExecutor<TBCity> {}
