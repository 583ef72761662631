package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBGuidelinePeriod;

/**
 * Spring Data Elasticsearch repository for the {@link TBGuidelinePeriod} entity.
 */
public interface TBGuidelinePeriodSearchRepository extends ElasticsearchRepository<TBGuidelinePeriod, Long> {
}
