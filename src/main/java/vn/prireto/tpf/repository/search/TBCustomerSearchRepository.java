package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBCustomer;

/**
 * Spring Data Elasticsearch repository for the {@link TBCustomer} entity.
 */
public interface TBCustomerSearchRepository extends ElasticsearchRepository<TBCustomer, Long> {
}
