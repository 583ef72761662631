package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBEnvironmentalParameter;

/**
 * Spring Data SQL repository for the TBEnvironmentalParameter entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBEnvironmentalParameterRepository
    extends JpaRepository<TBEnvironmentalParameter, Long>, JpaSpecificationExecutor<TBEnvironmentalParameter> {}
