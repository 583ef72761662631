/*
 * Stand-in for Firebase Cloud Messaging (Google's push service to phones, which cannot be reached from here
 * and has no local emulator): only what FCMService calls. It sends nothing.
 */
package com.google.firebase.messaging;

import java.util.List;

public class BatchResponse {

    private final List<SendResponse> responses;

    BatchResponse(List<SendResponse> responses) {
        this.responses = responses;
    }

    public List<SendResponse> getResponses() {
        return responses;
    }

    public int getSuccessCount() {
        return (int) responses.stream().filter(SendResponse::isSuccessful).count();
    }

    public int getFailureCount() {
        return responses.size() - getSuccessCount();
    }

    @Override
    public String toString() {
        return "BatchResponse{success=" + getSuccessCount() + ", failure=" + getFailureCount() + "}";
    }
}
