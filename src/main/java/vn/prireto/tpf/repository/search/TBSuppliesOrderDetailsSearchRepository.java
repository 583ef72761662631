package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBSuppliesOrderDetails;

/**
 * Spring Data Elasticsearch repository for the {@link TBSuppliesOrderDetails} entity.
 */
public interface TBSuppliesOrderDetailsSearchRepository extends ElasticsearchRepository<TBSuppliesOrderDetails, Long> {
}
