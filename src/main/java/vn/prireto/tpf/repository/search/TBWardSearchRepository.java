package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBWard;

/**
 * Spring Data Elasticsearch repository for the {@link TBWard} entity.
 */
public interface TBWardSearchRepository extends ElasticsearchRepository<TBWard, Long> {
}
