package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBGuidelineDetails;

/**
 * Spring Data Elasticsearch repository for the {@link TBGuidelineDetails} entity.
 */
public interface TBGuidelineDetailsSearchRepository extends ElasticsearchRepository<TBGuidelineDetails, Long> {
}
