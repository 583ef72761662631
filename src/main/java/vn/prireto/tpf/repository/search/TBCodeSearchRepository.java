package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBCode;

/**
 * Spring Data Elasticsearch repository for the {@link TBCode} entity.
 */
public interface TBCodeSearchRepository extends ElasticsearchRepository<TBCode, Long> {
}
