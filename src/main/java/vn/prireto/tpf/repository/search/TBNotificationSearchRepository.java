package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBNotification;

/**
 * Spring Data Elasticsearch repository for the {@link TBNotification} entity.
 */
public interface TBNotificationSearchRepository extends ElasticsearchRepository<TBNotification, Long> {
}
