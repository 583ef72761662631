package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBLocationOfCustomer;

/**
 * Spring Data Elasticsearch repository for the {@link TBLocationOfCustomer} entity.
 */
public interface TBLocationOfCustomerSearchRepository extends ElasticsearchRepository<TBLocationOfCustomer, Long> {
}
