package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.Casbin;

/**
 * Spring Data Elasticsearch repository for the {@link Casbin} entity.
 */
public interface CasbinSearchRepository extends ElasticsearchRepository<Casbin, Long> {
    void deleteByTbRoleId(Long id);
}
