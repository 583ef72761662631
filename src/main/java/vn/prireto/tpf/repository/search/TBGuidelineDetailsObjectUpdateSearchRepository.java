package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBGuidelineDetailsObjectUpdate;

/**
 * Spring Data Elasticsearch repository for the {@link TBGuidelineDetailsObjectUpdate} entity.
 */
public interface TBGuidelineDetailsObjectUpdateSearchRepository extends ElasticsearchRepository<TBGuidelineDetailsObjectUpdate, Long> {
}
