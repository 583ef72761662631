package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBEquipment;

/**
 * Spring Data Elasticsearch repository for the {@link TBEquipment} entity.
 */
public interface TBEquipmentSearchRepository extends ElasticsearchRepository<TBEquipment, Long> {
}
