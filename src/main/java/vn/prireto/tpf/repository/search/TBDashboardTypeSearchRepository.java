package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBDashboardType;

/**
 * Spring Data Elasticsearch repository for the {@link TBDashboardType} entity.
 */
public interface TBDashboardTypeSearchRepository extends ElasticsearchRepository<TBDashboardType, Long> {
}
