package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBDistrict;

/**
 * Spring Data SQL repository for the TBDistrict entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBDistrictRepository extends JpaRepository<TBDistrict, Long>, JpaSpecificationExecutor<TBDistrict> {}
