package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBEntity;

/**
 * Spring Data Elasticsearch repository for the {@link TBEntity} entity.
 */
public interface TBEntitySearchRepository extends ElasticsearchRepository<TBEntity, Long> {
}
