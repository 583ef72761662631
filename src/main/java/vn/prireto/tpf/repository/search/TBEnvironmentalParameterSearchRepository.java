package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBEnvironmentalParameter;

/**
 * Spring Data Elasticsearch repository for the {@link TBEnvironmentalParameter} entity.
 */
public interface TBEnvironmentalParameterSearchRepository extends ElasticsearchRepository<TBEnvironmentalParameter, Long> {
}
