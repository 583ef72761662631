/*
 * Stand-in for Firebase Cloud Messaging (Google's push service to phones, which cannot be reached from here
 * and has no local emulator): only what FCMService calls. It sends nothing.
 */
package com.google.firebase.messaging;

public class FirebaseMessagingException extends Exception {

    public FirebaseMessagingException(String message) {
        super(message);
    }
}
