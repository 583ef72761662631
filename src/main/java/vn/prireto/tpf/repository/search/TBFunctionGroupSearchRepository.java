package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBFunctionGroup;

/**
 * Spring Data Elasticsearch repository for the {@link TBFunctionGroup} entity.
 */
public interface TBFunctionGroupSearchRepository extends ElasticsearchRepository<TBFunctionGroup, Long> {
}
