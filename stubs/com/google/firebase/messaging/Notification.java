/*
 * Stand-in for Firebase Cloud Messaging (Google's push service to phones, which cannot be reached from here
 * and has no local emulator): only what FCMService calls. It sends nothing.
 */
package com.google.firebase.messaging;

public class Notification {

    private final String title;
    private final String body;

    private Notification(Builder builder) {
        this.title = builder.title;
        this.body = builder.body;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "Notification{title=" + title + ", body=" + body + "}";
    }

    public static class Builder {
        private String title;
        private String body;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Notification build() {
            return new Notification(this);
        }
    }
}
