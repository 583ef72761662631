package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBEntityLocationOfCustomer;

/**
 * Spring Data Elasticsearch repository for the {@link TBEntityLocationOfCustomer} entity.
 */
public interface TBEntityLocationOfCustomerSearchRepository extends ElasticsearchRepository<TBEntityLocationOfCustomer, Long> {
}
