package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBEquipmentHistory;

/**
 * Spring Data SQL repository for the TBEquipmentHistory entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBEquipmentHistoryRepository
    extends JpaRepository<TBEquipmentHistory, Long>, JpaSpecificationExecutor<TBEquipmentHistory> {}
