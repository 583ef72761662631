package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBObjectParameter;

/**
 * Spring Data Elasticsearch repository for the {@link TBObjectParameter} entity.
 */
public interface TBObjectParameterSearchRepository extends ElasticsearchRepository<TBObjectParameter, Long> {
}
