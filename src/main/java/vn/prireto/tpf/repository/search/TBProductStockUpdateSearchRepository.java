package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBProductStockUpdate;

/**
 * Spring Data Elasticsearch repository for the {@link TBProductStockUpdate} entity.
 */
public interface TBProductStockUpdateSearchRepository extends ElasticsearchRepository<TBProductStockUpdate, Long> {
}
