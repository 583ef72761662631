package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBPermission;

/**
 * Spring Data Elasticsearch repository for the {@link TBPermission} entity.
 */
public interface TBPermissionSearchRepository extends ElasticsearchRepository<TBPermission, Long> {
}
