package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBCrop;

/**
 * Spring Data Elasticsearch repository for the {@link TBCrop} entity.
 */
public interface TBCropSearchRepository extends ElasticsearchRepository<TBCrop, Long> {
}
