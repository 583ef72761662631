package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBCommand;

/**
 * Spring Data Elasticsearch repository for the {@link TBCommand} entity.
 */
public interface TBCommandSearchRepository extends ElasticsearchRepository<TBCommand, Long> {
}
