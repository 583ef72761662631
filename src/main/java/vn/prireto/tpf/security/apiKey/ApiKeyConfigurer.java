/*
 * Hooks API key checking into an HttpSecurity chain by building an ApiKeyFilter around the shared
 * ApiKeyProvider whenever Spring Security applies this configurer.
 */
package vn.prireto.tpf.security.apiKey;

import org.springframework.security.config.annotation.SecurityConfigurerAdapter;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.web.DefaultSecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

public class ApiKeyConfigurer extends SecurityConfigurerAdapter<DefaultSecurityFilterChain, HttpSecurity> {

    private final ApiKeyProvider apiKeyProvider;

    public ApiKeyConfigurer(ApiKeyProvider apiKeyProvider) {
        this.apiKeyProvider = apiKeyProvider;
    }

    @Override
    public void configure(HttpSecurity http) {
        ApiKeyFilter apiKeyFilter = new ApiKeyFilter(apiKeyProvider);
        // Registering before the username/password filter makes the API key check run ahead of
        // that authentication step in the chain.
        http.addFilterBefore(apiKeyFilter, UsernamePasswordAuthenticationFilter.class);
    }
}
