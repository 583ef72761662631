package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBProductBlockDetailsReport;

/**
 * Spring Data Elasticsearch repository for the {@link TBProductBlockDetailsReport} entity.
 */
public interface TBProductBlockDetailsReportSearchRepository extends ElasticsearchRepository<TBProductBlockDetailsReport, Long> {
}
