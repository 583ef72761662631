package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBProductBlockDetails;

/**
 * Spring Data Elasticsearch repository for the {@link TBProductBlockDetails} entity.
 */
public interface TBProductBlockDetailsSearchRepository extends ElasticsearchRepository<TBProductBlockDetails, Long> {
}
