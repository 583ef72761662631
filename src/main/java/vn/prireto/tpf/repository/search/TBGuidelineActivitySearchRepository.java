package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBGuidelineActivity;

/**
 * Spring Data Elasticsearch repository for the {@link TBGuidelineActivity} entity.
 */
public interface TBGuidelineActivitySearchRepository extends ElasticsearchRepository<TBGuidelineActivity, Long> {
}
