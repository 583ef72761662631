package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBRole;

/**
 * Spring Data Elasticsearch repository for the {@link TBRole} entity.
 */
public interface TBRoleSearchRepository extends ElasticsearchRepository<TBRole, Long> {
}
