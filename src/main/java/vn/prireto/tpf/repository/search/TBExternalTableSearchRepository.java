package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBExternalTable;

/**
 * Spring Data Elasticsearch repository for the {@link TBExternalTable} entity.
 */
public interface TBExternalTableSearchRepository extends ElasticsearchRepository<TBExternalTable, Long> {
}
