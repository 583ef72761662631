package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBSuppliesType;

/**
 * Spring Data Elasticsearch repository for the {@link TBSuppliesType} entity.
 */
public interface TBSuppliesTypeSearchRepository extends ElasticsearchRepository<TBSuppliesType, Long> {
}
