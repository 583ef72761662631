/*
 * Builds the one Casbin Enforcer the security layer uses, taking the access model from a classpath
 * text file and the policy from casbin_rule rows read through CasbinRepository. CasbinRuleAdapter
 * turns each row into a policy line for the model and refuses every write, so the table is changed
 * elsewhere and the enforcer only reads it.
 */
package vn.prireto.tpf.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.casbin.jcasbin.main.Enforcer;
import org.casbin.jcasbin.model.Model;
import org.casbin.jcasbin.persist.Adapter;
import org.casbin.jcasbin.persist.Helper;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.util.StreamUtils;

import vn.prireto.tpf.domain.Casbin;
import vn.prireto.tpf.repository.CasbinRepository;

/**
 * The Casbin enforcer: its model is config/casbin-model.conf, its policy the rows of casbin_rule.
 */
@Configuration
public class CasbinConfiguration {

    /**
     * Reads the whole model file as UTF-8 text before parsing it; if the file is missing, the
     * IOException fails startup.
     */
    @Bean
    public Enforcer enforcer(CasbinRepository casbinRepository) throws IOException {
        Model model = new Model();
        model.loadModelFromText(StreamUtils.copyToString(
            new ClassPathResource("config/casbin-model.conf").getInputStream(), StandardCharsets.UTF_8));
        return new Enforcer(model, new CasbinRuleAdapter(casbinRepository));
    }

    /**
     * Reads the policy from casbin_rule through CasbinRepository; rules are written through CasbinService.
     */
    static class CasbinRuleAdapter implements Adapter {

        private final CasbinRepository casbinRepository;

        CasbinRuleAdapter(CasbinRepository casbinRepository) {
            this.casbinRepository = casbinRepository;
        }

        @Override
        public void loadPolicy(Model model) {
            // Each row becomes one line of seven comma-separated fields: the policy type, then v0
            // to v5.
            for (Casbin rule : casbinRepository.findAll()) {
                String[] values = {rule.getpType(), rule.getV0(), rule.getV1(), rule.getV2(), rule.getV3(), rule.getV4(), rule.getV5()};
                // A null type defaults to "p" and a null value becomes an empty field. For
                // example, the row (null, admin, /api/x, GET, null, null, null) gives "p, admin,
                // /api/x, GET, , , ".
                StringBuilder line = new StringBuilder(values[0] == null ? "p" : values[0]);
                for (int i = 1; i < values.length; i++) {
                    line.append(", ").append(values[i] == null ? "" : values[i]);
                }
                Helper.loadPolicyLine(line.toString(), model);
            }
        }

        @Override
        public void savePolicy(Model model) {
            // Any attempt through the enforcer to persist policy ends in this exception; the
            // adapter only reads.
            throw new UnsupportedOperationException("casbin_rule is written through CasbinService");
        }

        @Override
        public void addPolicy(String sec, String ptype, List<String> rule) {
            throw new UnsupportedOperationException("casbin_rule is written through CasbinService");
        }

        @Override
        public void removePolicy(String sec, String ptype, List<String> rule) {
            throw new UnsupportedOperationException("casbin_rule is written through CasbinService");
        }

        @Override
        public void removeFilteredPolicy(String sec, String ptype, int fieldIndex, String... fieldValues) {
            throw new UnsupportedOperationException("casbin_rule is written through CasbinService");
        }
    }
}
