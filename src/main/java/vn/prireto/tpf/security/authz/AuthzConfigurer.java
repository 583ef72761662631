/*
 * Wires an AuthzFilter into an HttpSecurity chain, passing along the user service, permission
 * query service, jCasbin Enforcer and API key provider given at construction. A new filter
 * instance is built on each configure call, so every chain this configurer is applied to gets its
 * own filter sharing the same collaborators.
 */
package vn.prireto.tpf.security.authz;

import org.casbin.jcasbin.main.Enforcer;
import org.springframework.security.config.annotation.SecurityConfigurerAdapter;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.web.DefaultSecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

import vn.prireto.tpf.security.apiKey.ApiKeyProvider;
import vn.prireto.tpf.service.TBPermissionQueryService;
import vn.prireto.tpf.service.UserService;

/**
 * Registers the AuthzFilter before the username/password authentication filter.
 */
public class AuthzConfigurer extends SecurityConfigurerAdapter<DefaultSecurityFilterChain, HttpSecurity> {

    private final UserService userService;
    private final TBPermissionQueryService tbPermissionQueryService;
    private final Enforcer enforcer;
    private final ApiKeyProvider apiKeyProvider;

    public AuthzConfigurer(UserService userService, TBPermissionQueryService tbPermissionQueryService,
                           Enforcer enforcer, ApiKeyProvider apiKeyProvider) {
        this.userService = userService;
        this.tbPermissionQueryService = tbPermissionQueryService;
        this.enforcer = enforcer;
        this.apiKeyProvider = apiKeyProvider;
    }

    @Override
    public void configure(HttpSecurity http) {
        // Argument order must match the AuthzFilter constructor: user service, permission query
        // service, enforcer, then API key provider.
        AuthzFilter customFilter = new AuthzFilter(userService, tbPermissionQueryService, enforcer, apiKeyProvider);
        http.addFilterBefore(customFilter, UsernamePasswordAuthenticationFilter.class);
    }
}
