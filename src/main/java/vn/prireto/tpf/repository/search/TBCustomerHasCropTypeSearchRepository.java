package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBCustomerHasCropType;

/**
 * Spring Data Elasticsearch repository for the {@link TBCustomerHasCropType} entity.
 */
public interface TBCustomerHasCropTypeSearchRepository extends ElasticsearchRepository<TBCustomerHasCropType, Long> {
}
