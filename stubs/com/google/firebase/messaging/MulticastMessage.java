/*
 * Stand-in for Firebase Cloud Messaging (Google's push service to phones, which cannot be reached from here
 * and has no local emulator): only what FCMService calls. It sends nothing.
 */
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A message to several device tokens. */
public class MulticastMessage {

    private final Builder builder;

    private MulticastMessage(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    List<String> getTokens() {
        return builder.tokens;
    }

    @Override
    public String toString() {
        return "MulticastMessage{notification=" + builder.notification + ", data=" + builder.data
            + ", tokens=" + builder.tokens + ", android=" + builder.androidConfig + "}";
    }

    public static class Builder {
        private Notification notification;
        private final Map<String, String> data = new HashMap<>();
        private final List<String> tokens = new ArrayList<>();
        private AndroidConfig androidConfig;

        public Builder setNotification(Notification notification) {
            this.notification = notification;
            return this;
        }

        public Builder putData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder addAllTokens(List<String> tokens) {
            this.tokens.addAll(tokens);
            return this;
        }

        public Builder setAndroidConfig(AndroidConfig androidConfig) {
            this.androidConfig = androidConfig;
            return this;
        }

        public MulticastMessage build() {
            return new MulticastMessage(this);
        }
    }
}
