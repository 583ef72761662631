package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBObjectUpdate;

/**
 * Spring Data Elasticsearch repository for the {@link TBObjectUpdate} entity.
 */
public interface TBObjectUpdateSearchRepository extends ElasticsearchRepository<TBObjectUpdate, Long> {
}
