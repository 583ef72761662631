package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBGuideline;

/**
 * Spring Data Elasticsearch repository for the {@link TBGuideline} entity.
 */
public interface TBGuidelineSearchRepository extends ElasticsearchRepository<TBGuideline, Long> {
}
