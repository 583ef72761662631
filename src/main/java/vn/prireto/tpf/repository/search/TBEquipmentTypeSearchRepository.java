package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBEquipmentType;

/**
 * Spring Data Elasticsearch repository for the {@link TBEquipmentType} entity.
 */
public interface TBEquipmentTypeSearchRepository extends ElasticsearchRepository<TBEquipmentType, Long> {
}
