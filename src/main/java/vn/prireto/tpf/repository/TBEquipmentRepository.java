package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBEquipment;

/**
 * Spring Data SQL repository for the TBEquipment entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBEquipmentRepository extends JpaRepository<TBEquipment, Long>, JpaSpecificationExecutor<TBEquipment> {}
