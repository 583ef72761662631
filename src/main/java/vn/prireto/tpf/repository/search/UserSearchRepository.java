package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.User;

/**
 * Spring Data Elasticsearch repository for the {@link User} entity.
 */
public interface UserSearchRepository extends ElasticsearchRepository<User, Long> {
}
