package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBSuppliesInWarehouse;

/**
 * Spring Data Elasticsearch repository for the {@link TBSuppliesInWarehouse} entity.
 */
public interface TBSuppliesInWarehouseSearchRepository extends ElasticsearchRepository<TBSuppliesInWarehouse, Long> {
}
