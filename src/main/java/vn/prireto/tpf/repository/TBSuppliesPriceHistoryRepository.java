package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBSuppliesPriceHistory;

/**
 * Spring Data SQL repository for the TBSuppliesPriceHistory entity.
 */
@SuppressWarnings("unused")
@Repository
public interface TBSuppliesPriceHistoryRepository
    extends JpaRepository<TBSuppliesPriceHistory, Long>, JpaSpecificationExecutor<TBSuppliesPriceHistory> {}
