package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBEquipmentHistory;

/**
 * Spring Data Elasticsearch repository for the {@link TBEquipmentHistory} entity.
 */
public interface TBEquipmentHistorySearchRepository extends ElasticsearchRepository<TBEquipmentHistory, Long> {
}
