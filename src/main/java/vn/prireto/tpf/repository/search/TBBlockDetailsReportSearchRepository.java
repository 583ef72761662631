package vn.prireto.tpf.repository.search;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

import vn.prireto.tpf.domain.TBBlockDetailsReport;

/**
 * Spring Data Elasticsearch repository for the {@link TBBlockDetailsReport} entity.
 */
public interface TBBlockDetailsReportSearchRepository extends ElasticsearchRepository<TBBlockDetailsReport, Long> {
}
