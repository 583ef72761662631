/*
 * Turns on STOMP messaging over WebSocket. Clients connect at /websocket/tracker and subscribe to
 * destinations under /topic, which an in-memory broker delivers.
 */
package vn.prireto.tpf.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.messaging.simp.config.MessageBrokerRegistry;
import org.springframework.web.socket.config.annotation.EnableWebSocketMessageBroker;
import org.springframework.web.socket.config.annotation.StompEndpointRegistry;
import org.springframework.web.socket.config.annotation.WebSocketMessageBrokerConfigurer;

/**
 * The STOMP broker whose /topic destinations WebsocketSecurityConfiguration secures.
 */
@Configuration
@EnableWebSocketMessageBroker
public class WebsocketConfiguration implements WebSocketMessageBrokerConfigurer {

    @Override
    public void configureMessageBroker(MessageBrokerRegistry registry) {
        // A simple in-memory broker: subscriptions and messages live in this process only and are
        // lost on restart.
        registry.enableSimpleBroker("/topic");
    }

    @Override
    public void registerStompEndpoints(StompEndpointRegistry registry) {
        // No SockJS fallback and no allowed origins are set on this endpoint.
        registry.addEndpoint("/websocket/tracker");
    }
}
