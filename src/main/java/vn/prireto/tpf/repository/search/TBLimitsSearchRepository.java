package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBLimits;

/**
 * Spring Data Elasticsearch repository for the {@link TBLimits} entity.
 */
public interface TBLimitsSearchRepository extends ElasticsearchRepository<TBLimits, Long> {
}
