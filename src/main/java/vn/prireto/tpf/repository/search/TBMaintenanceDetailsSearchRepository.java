package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBMaintenanceDetails;

/**
 * Spring Data Elasticsearch repository for the {@link TBMaintenanceDetails} entity.
 */
public interface TBMaintenanceDetailsSearchRepository extends ElasticsearchRepository<TBMaintenanceDetails, Long> {
}
