package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBDetailUser;

/**
 * Spring Data Elasticsearch repository for the {@link TBDetailUser} entity.
 */
public interface TBDetailUserSearchRepository extends ElasticsearchRepository<TBDetailUser, Long> {
}
