package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBActivity;

/**
 * Spring Data Elasticsearch repository for the {@link TBActivity} entity.
 */
public interface TBActivitySearchRepository extends ElasticsearchRepository<TBActivity, Long> {
}
