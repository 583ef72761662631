/*
 * Reads the current request's login from Spring Security's context holder, returning it as an
 * Optional so callers handle the anonymous case without null checks. It accepts both UserDetails
 * principals and plain string principals.
 */
package vn.prireto.tpf.security;

import java.util.Optional;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Utility class for Spring Security.
 */
public final class SecurityUtils {

    /**
     * Private constructor: only the static method is meant to be used, and no instances can be
     * created.
     */
    private SecurityUtils() {
    }

    /**
     * Get the login of the current user.
     *
     * @return the login of the current user.
     */
    public static Optional<String> getCurrentUserLogin() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // No authentication is set at all, so there is no login to report.
        if (authentication == null) {
            return Optional.empty();
        }
        // A UserDetails principal, such as the one DomainUserDetailsService builds, supplies its
        // login through getUsername.
        if (authentication.getPrincipal() instanceof UserDetails) {
            return Optional.of(((UserDetails) authentication.getPrincipal()).getUsername());
        }
        // Some authentication types store the principal as a bare string, which is returned as is.
        if (authentication.getPrincipal() instanceof String) {
            return Optional.of((String) authentication.getPrincipal());
        }
        // Any other principal type, or a null principal, yields an empty result.
        return Optional.empty();
    }
}
