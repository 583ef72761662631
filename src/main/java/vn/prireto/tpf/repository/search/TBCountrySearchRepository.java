package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBCountry;

/**
 * Spring Data Elasticsearch repository for the {@link TBCountry} entity.
 */
public interface TBCountrySearchRepository extends ElasticsearchRepository<TBCountry, Long> {
}
