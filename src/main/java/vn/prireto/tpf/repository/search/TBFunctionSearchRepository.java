package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBFunction;

/**
 * Spring Data Elasticsearch repository for the {@link TBFunction} entity.
 */
public interface TBFunctionSearchRepository extends ElasticsearchRepository<TBFunction, Long> {
}
