/*
 * Stand-in for Firebase Cloud Messaging (Google's push service to phones, which cannot be reached from here
 * and has no local emulator): only what FCMService calls. It sends nothing.
 */
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Logs each message it is given and answers each token as delivered. */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Logger log = LoggerFactory.getLogger(FirebaseMessaging.class);

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public CompletableFuture<String> sendAsync(Message message) {
        log.info("Push message (not sent, stand-in): {}", message);
        return CompletableFuture.completedFuture("stand-in/" + System.nanoTime());
    }

    public BatchResponse sendMulticast(MulticastMessage message) throws FirebaseMessagingException {
        log.info("Push message (not sent, stand-in): {}", message);
        List<SendResponse> responses = new ArrayList<>();
        for (String token : message.getTokens()) {
            responses.add(new SendResponse(token != null && !token.isEmpty()));
        }
        return new BatchResponse(responses);
    }
}
