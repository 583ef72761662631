package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBBlockDetails;

/**
 * Spring Data Elasticsearch repository for the {@link TBBlockDetails} entity.
 */
public interface TBBlockDetailsSearchRepository extends ElasticsearchRepository<TBBlockDetails, Long> {
}
