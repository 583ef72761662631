package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBDistrict;

/**
 * Spring Data Elasticsearch repository for the {@link TBDistrict} entity.
 */
public interface TBDistrictSearchRepository extends ElasticsearchRepository<TBDistrict, Long> {
}
