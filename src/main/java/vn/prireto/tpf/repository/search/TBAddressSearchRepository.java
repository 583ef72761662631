package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBAddress;

/**
 * Spring Data Elasticsearch repository for the {@link TBAddress} entity.
 */
public interface TBAddressSearchRepository extends ElasticsearchRepository<TBAddress, Long> {
}
