package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBSuppliesUsingDetails;

/**
 * Spring Data Elasticsearch repository for the {@link TBSuppliesUsingDetails} entity.
 */
public interface TBSuppliesUsingDetailsSearchRepository extends ElasticsearchRepository<TBSuppliesUsingDetails, Long> {
}
