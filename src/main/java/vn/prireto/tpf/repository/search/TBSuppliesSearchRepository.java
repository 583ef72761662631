package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBSupplies;

/**
 * Spring Data Elasticsearch repository for the {@link TBSupplies} entity.
 */
public interface TBSuppliesSearchRepository extends ElasticsearchRepository<TBSupplies, Long> {
}
