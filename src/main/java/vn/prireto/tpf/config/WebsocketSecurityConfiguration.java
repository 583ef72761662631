/*
 * Sets the Spring Security rules for inbound STOMP messages. Frames without a destination need a
 * logged-in user, the tracker topic needs ROLE_ADMIN, other topics need any logged-in user, and
 * the rest are refused.
 */
package vn.prireto.tpf.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.messaging.simp.SimpMessageType;
import org.springframework.security.config.annotation.web.messaging.MessageSecurityMetadataSourceRegistry;
import org.springframework.security.config.annotation.web.socket.AbstractSecurityWebSocketMessageBrokerConfigurer;

@Configuration
public class WebsocketSecurityConfiguration extends AbstractSecurityWebSocketMessageBrokerConfigurer {

    @Override
    protected void configureInbound(MessageSecurityMetadataSourceRegistry messages) {
        messages
            .nullDestMatcher().authenticated()
            .simpDestMatchers("/topic/tracker").hasAuthority("ROLE_ADMIN")
            .simpDestMatchers("/topic/**").authenticated()
            // any other message or subscription is rejected
            .simpTypeMatchers(SimpMessageType.MESSAGE, SimpMessageType.SUBSCRIBE).denyAll()
            .anyMessage().denyAll();
    }

    @Override
    protected boolean sameOriginDisabled() {
        // Returning true turns off the same-origin CSRF token check that Spring Security otherwise
        // applies to inbound messages.
        return true;
    }

}
