package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBSuppliesPriceHistory;

/**
 * Spring Data Elasticsearch repository for the {@link TBSuppliesPriceHistory} entity.
 */
public interface TBSuppliesPriceHistorySearchRepository extends ElasticsearchRepository<TBSuppliesPriceHistory, Long> {
}
