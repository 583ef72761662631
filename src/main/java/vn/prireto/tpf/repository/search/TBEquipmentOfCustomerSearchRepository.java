package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBEquipmentOfCustomer;

/**
 * Spring Data Elasticsearch repository for the {@link TBEquipmentOfCustomer} entity.
 */
public interface TBEquipmentOfCustomerSearchRepository extends ElasticsearchRepository<TBEquipmentOfCustomer, Long> {
}
