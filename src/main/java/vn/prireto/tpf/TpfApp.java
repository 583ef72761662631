/*
 * Boots the Spring application with scheduled tasks enabled and two kinds of repositories. JPA
 * repositories are scanned under the repository package, but any interface assignable to
 * ElasticsearchRepository is excluded. The search subpackage lies inside that package, and those
 * interfaces are built by the Elasticsearch scan instead.
 */
package vn.prireto.tpf;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;
import org.springframework.data.elasticsearch.repository.config.EnableElasticsearchRepositories;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Starts the TPF farm-management server.
 */
@SpringBootApplication
@EnableScheduling
@EnableJpaRepositories(basePackages = "vn.prireto.tpf.repository",
    excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, classes = ElasticsearchRepository.class))
@EnableElasticsearchRepositories(basePackages = "vn.prireto.tpf.repository.search")
public class TpfApp {

    public static void main(String[] args) {
        SpringApplication.run(TpfApp.class, args);
    }
}
