package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBWaterType;

/**
 * Spring Data Elasticsearch repository for the {@link TBWaterType} entity.
 */
public interface TBWaterTypeSearchRepository extends ElasticsearchRepository<TBWaterType, Long> {
}
