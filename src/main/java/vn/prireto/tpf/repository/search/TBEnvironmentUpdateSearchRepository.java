package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBEnvironmentUpdate;

/**
 * Spring Data Elasticsearch repository for the {@link TBEnvironmentUpdate} entity.
 */
public interface TBEnvironmentUpdateSearchRepository extends ElasticsearchRepository<TBEnvironmentUpdate, Long> {
}
