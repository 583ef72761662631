package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBEquipmentType;

/**
 * Spring Data SQL repository for the TBEquipmentType entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBEquipmentTypeRepository extends JpaRepository<TBEquipmentType, Long>, JpaSpecificationExecutor<TBEquipmentType> {}
