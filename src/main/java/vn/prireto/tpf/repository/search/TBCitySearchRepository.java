package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBCity;

/**
 * Spring Data Elasticsearch repository for the {@link TBCity} entity.
 */
public interface TBCitySearchRepository extends ElasticsearchRepository<TBCity, Long> {
}
