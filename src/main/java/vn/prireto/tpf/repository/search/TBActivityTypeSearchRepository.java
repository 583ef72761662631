package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBActivityType;

/**
 * Spring Data Elasticsearch repository for the {@link TBActivityType} entity.
 */
public interface TBActivityTypeSearchRepository extends ElasticsearchRepository<TBActivityType, Long> {
}
