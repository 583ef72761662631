package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBNurseryDetails;

/**
 * Spring Data Elasticsearch repository for the {@link TBNurseryDetails} entity.
 */
public interface TBNurseryDetailsSearchRepository extends ElasticsearchRepository<TBNurseryDetails, Long> {
}
