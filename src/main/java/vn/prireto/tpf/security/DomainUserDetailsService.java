/*
 * Lets Spring Security authenticate against the database by turning a stored account into Spring's
 * UserDetails. It looks up the account with its authorities by login, fails with
 * UsernameNotFoundException when none exists, and maps each authority name to a granted authority.
 */
package vn.prireto.tpf.security;

import java.util.stream.Collectors;

import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.User;
import vn.prireto.tpf.repository.UserRepository;

/**
 * Authenticate a user from the database (jhi_user).
 */
@Component("userDetailsService")
public class DomainUserDetailsService implements UserDetailsService {

    /**
     * Injected through the constructor and never reassigned.
     */
    private final UserRepository userRepository;

    public DomainUserDetailsService(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * A read-only transaction keeps the persistence session open while the authority set is read
     * and mapped.
     */
    @Override
    @Transactional(readOnly = true)
    public UserDetails loadUserByUsername(String login) {
        // An unknown login raises UsernameNotFoundException, which Spring Security reports as a
        // failed login.
        User user = userRepository.findOneWithAuthoritiesByLogin(login)
            .orElseThrow(() -> new UsernameNotFoundException("User " + login + " was not found in the database"));
        // The enabled flag comes from the activated field, so an unactivated account is refused;
        // the non-expired, credentials-non-expired and non-locked flags are always true. Each
        // authority becomes a SimpleGrantedAuthority built from its name.
        return new org.springframework.security.core.userdetails.User(user.getLogin(), user.getPassword(),
            user.getActivated(), true, true, true,
            user.getAuthorities().stream().map(authority -> new SimpleGrantedAuthority(authority.getName())).collect(Collectors.toList()));
    }
}
