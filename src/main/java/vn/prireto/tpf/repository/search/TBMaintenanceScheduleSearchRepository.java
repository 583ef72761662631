package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBMaintenanceSchedule;

/**
 * Spring Data Elasticsearch repository for the {@link TBMaintenanceSchedule} entity.
 */
public interface TBMaintenanceScheduleSearchRepository extends ElasticsearchRepository<TBMaintenanceSchedule, Long> {
}
