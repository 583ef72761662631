package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBProductUnit;

/**
 * Spring Data Elasticsearch repository for the {@link TBProductUnit} entity.
 */
public interface TBProductUnitSearchRepository extends ElasticsearchRepository<TBProductUnit, Long> {
}
