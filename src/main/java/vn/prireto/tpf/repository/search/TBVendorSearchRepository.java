package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBVendor;

/**
 * Spring Data Elasticsearch repository for the {@link TBVendor} entity.
 */
public interface TBVendorSearchRepository extends ElasticsearchRepository<TBVendor, Long> {
}
