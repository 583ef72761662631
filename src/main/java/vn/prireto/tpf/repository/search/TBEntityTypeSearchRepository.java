package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBEntityType;

/**
 * Spring Data Elasticsearch repository for the {@link TBEntityType} entity.
 */
public interface TBEntityTypeSearchRepository extends ElasticsearchRepository<TBEntityType, Long> {
}
