package vn.prireto.tpf.config;

import org.casbin.jcasbin.main.Enforcer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

import vn.prireto.tpf.security.apiKey.ApiKeyConfigurer;
import vn.prireto.tpf.security.apiKey.ApiKeyProvider;
import vn.prireto.tpf.security.authz.AuthzConfigurer;
import vn.prireto.tpf.security.contants.Contants;
import vn.prireto.tpf.service.TBPermissionQueryService;
import vn.prireto.tpf.service.UserService;

/**
 * HTTP Basic login against jhi_user for /api/**; the OTS API (/api/ots/**) is signed with the customer's API key instead.
 */
@EnableWebSecurity
public class SecurityConfiguration {

    /**
     * Hashes with BCrypt, so stored passwords are checked by hash comparison and never decoded.
     */
    @Bean
    public PasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }

    @Configuration
    @Order(1)
    public static class OtsSecurityConfiguration extends WebSecurityConfigurerAdapter {

        private final ApiKeyProvider apiKeyProvider;

        public OtsSecurityConfiguration(ApiKeyProvider apiKeyProvider) {
            this.apiKeyProvider = apiKeyProvider;
        }

        @Override
        protected void configure(HttpSecurity http) throws Exception {
            // URL rules reject nothing on this chain, so any refusal comes from what
            // ApiKeyConfigurer adds. CSRF is off and no session is created, so each call stands on
            // its own.
            http.antMatcher(Contants.OTS_API_PREFIX + "**")
                .csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS)
                .and().authorizeRequests().anyRequest().permitAll()
                .and().apply(new ApiKeyConfigurer(apiKeyProvider));
        }
    }

    /**
     * Has no antMatcher, so it matches whatever the first chain did not; if it came first in
     * order, it would also take the OTS paths.
     */
    @Configuration
    @Order(2)
    public static class ApiSecurityConfiguration extends WebSecurityConfigurerAdapter {

        private final UserService userService;
        private final TBPermissionQueryService tbPermissionQueryService;
        private final Enforcer enforcer;
        private final ApiKeyProvider apiKeyProvider;

        public ApiSecurityConfiguration(UserService userService, TBPermissionQueryService tbPermissionQueryService,
                                        Enforcer enforcer, ApiKeyProvider apiKeyProvider) {
            this.userService = userService;
            this.tbPermissionQueryService = tbPermissionQueryService;
            this.enforcer = enforcer;
            this.apiKeyProvider = apiKeyProvider;
        }

        @Override
        protected void configure(HttpSecurity http) throws Exception {
            http.csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS)
                .and().httpBasic()
                .and().authorizeRequests()
                .antMatchers("/api/**").authenticated()
                .anyRequest().permitAll()
                .and().apply(new AuthzConfigurer(userService, tbPermissionQueryService, enforcer, apiKeyProvider));
        }
    }
}
