package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBActivityExtendType;

/**
 * Spring Data Elasticsearch repository for the {@link TBActivityExtendType} entity.
 */
public interface TBActivityExtendTypeSearchRepository extends ElasticsearchRepository<TBActivityExtendType, Long> {
}
