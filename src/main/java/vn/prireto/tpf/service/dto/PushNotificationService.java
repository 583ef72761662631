/*
 * Sends a push request through FCMService, catches its FirebaseMessagingException and logs only
 * the message text.
 */
package vn.prireto.tpf.service.dto;

import com.google.firebase.messaging.FirebaseMessagingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import vn.prireto.tpf.service.FCMService;
import vn.prireto.tpf.service.UserService;

@Service
public class PushNotificationService {

    private Logger logger = LoggerFactory.getLogger(PushNotificationService.class);
    private FCMService fcmService;

    private UserService userService;

    public PushNotificationService(FCMService fcmService, UserService userService) {
        this.userService = userService;
        this.fcmService = fcmService;
    }

    /**
     * Returns normally whether or not the send succeeded: a FirebaseMessagingException is logged
     * at error level and not rethrown, so a caller cannot tell a failed send from a good one.
     */
    public void sendPushNotificationToToken(PushNotificationRequest request) {

        try {
            fcmService.sendMessageToToken(request);
        } catch (FirebaseMessagingException e) {
            logger.error(e.getMessage());
        }
    }
}
