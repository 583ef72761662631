package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBStockUpdate;

/**
 * Spring Data Elasticsearch repository for the {@link TBStockUpdate} entity.
 */
public interface TBStockUpdateSearchRepository extends ElasticsearchRepository<TBStockUpdate, Long> {
}
