package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBControlType;

/**
 * Spring Data Elasticsearch repository for the {@link TBControlType} entity.
 */
public interface TBControlTypeSearchRepository extends ElasticsearchRepository<TBControlType, Long> {
}
