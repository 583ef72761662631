/*
 * Stand-in for Firebase Cloud Messaging (Google's push service to phones, which cannot be reached from here
 * and has no local emulator): only what FCMService calls. It sends nothing.
 */
package com.google.firebase.messaging;

public class AndroidConfig {

    public enum Priority { HIGH, NORMAL }

    private final Builder builder;

    private AndroidConfig(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "AndroidConfig{ttl=" + builder.ttl + ", collapseKey=" + builder.collapseKey + ", priority=" + builder.priority + "}";
    }

    public static class Builder {
        private long ttl;
        private String collapseKey;
        private Priority priority;
        private boolean directBootOk;

        public Builder setTtl(long ttl) {
            this.ttl = ttl;
            return this;
        }

        public Builder setCollapseKey(String collapseKey) {
            this.collapseKey = collapseKey;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder setDirectBootOk(boolean directBootOk) {
            this.directBootOk = directBootOk;
            return this;
        }

        public AndroidConfig build() {
            return new AndroidConfig(this);
        }
    }
}
