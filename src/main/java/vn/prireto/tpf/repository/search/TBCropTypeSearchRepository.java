package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBCropType;

/**
 * Spring Data Elasticsearch repository for the {@link TBCropType} entity.
 */
public interface TBCropTypeSearchRepository extends ElasticsearchRepository<TBCropType, Long> {
}
