package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBSuppliesOrder;

/**
 * Spring Data Elasticsearch repository for the {@link TBSuppliesOrder} entity.
 */
public interface TBSuppliesOrderSearchRepository extends ElasticsearchRepository<TBSuppliesOrder, Long> {
}
