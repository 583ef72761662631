/*
 * Holds an int status and a message, set by the constructor; there are no setters, so this class's
 * methods never change them after construction.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;

/**
 * The answer to a push notification request.
 */
public class PushNotificationResponse implements Serializable {

    /**
     * Primitive int, so it is never null and always has a value.
     */
    private int status;
    private String message;

    public PushNotificationResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "PushNotificationResponse{" +
            "status=" + getStatus() +
            ", message='" + getMessage() + "'" +
            "}";
    }
}
