/*
 * Records a push notification and then sends it through Firebase Cloud Messaging to every device
 * token in the request. sendMessageToToken first builds a TBNotificationDTO and saves it through
 * TBNotificationService, before any send is attempted. It then builds one multicast message
 * carrying the title, the body and the ids as data, with Android settings from getAndroidConfig.
 * The batch result is matched back to the tokens by position so that the failed ones can be
 * logged.
 */
package vn.prireto.tpf.service;

import com.google.firebase.messaging.AndroidConfig;
import com.google.firebase.messaging.BatchResponse;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingException;
import com.google.firebase.messaging.Message;
import com.google.firebase.messaging.MulticastMessage;
import com.google.firebase.messaging.Notification;
import com.google.firebase.messaging.SendResponse;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import vn.prireto.tpf.service.dto.PushNotificationRequest;
import vn.prireto.tpf.service.dto.TBNotificationDTO;

@Service
public class FCMService {
    @Value("${app.firebase-configuration-file}")
    private String firebaseConfigPath;
    private Logger logger = LoggerFactory.getLogger(FCMService.class);

    private TBNotificationService notificationService;

    public FCMService(TBNotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Transactional
    public void sendMessageToToken(PushNotificationRequest request)
        throws FirebaseMessagingException {
        TBNotificationDTO tBNotificationDTO = new TBNotificationDTO();
        tBNotificationDTO.setChannel("Notification");
        tBNotificationDTO.setSendTo(request.getSendTo());
        tBNotificationDTO.setContents(request.getRequestType());
        tBNotificationDTO.setTbEntityId(request.getTbEntityId());
        tBNotificationDTO.setTbCropId(request.getTbCropId());
        Instant currentDate = Instant.now();
        tBNotificationDTO.setCreatedDate(currentDate);
        tBNotificationDTO.setSendDate(currentDate);
        // New records start unread (0).
        tBNotificationDTO.setIsRead(0);
        tBNotificationDTO.setSubject(request.getTitle());
        tBNotificationDTO.setMessage(request.getTitleContent());
        // The same click action value is also put in the message data under "click_action".
        tBNotificationDTO.setClickAction("FLUTTER_NOTIFICATION_CLICK");
        // Crop type, entity id and crop id must be non-null, because each is converted with
        // toString both here and in the message data.
        tBNotificationDTO.setType(request.getTbCropType().toString());
        notificationService.save(tBNotificationDTO);
        // The token field may hold several device tokens separated by semicolons. For example,
        // "a;b" gives two tokens, and this list order is what failures are matched against below.
        List<String> tokens = Arrays.asList(request.getToken().split(";"));
        // One multicast message goes to all tokens, and the data entries repeat the stored fields
        // as strings because FCM data values are strings.
        MulticastMessage message = MulticastMessage.builder()
            .setNotification(Notification.builder()
                .setTitle(request.getTitle())
                .setBody(request.getTitleContent())
                .build())
            .putData("contents", request.getRequestType())
            .putData("tbEntityId", request.getTbEntityId().toString())
            .putData("tbCropId", request.getTbCropId().toString())
            .putData("tbCropType", request.getTbCropType().toString())
            .putData("click_action", "FLUTTER_NOTIFICATION_CLICK")
            .addAllTokens(tokens)
            .setAndroidConfig(getAndroidConfig(request.getTitle()).build())
            .build();
        BatchResponse response = sendMulticast(message);
        if (response.getFailureCount() > 0) {
            List<SendResponse> responses = response.getResponses();
            List<String> failedTokens = new ArrayList<>();
            // Responses come back in token order, so the response at index i belongs to
            // tokens.get(i).
            for (int i = 0; i < responses.size(); i++) {
                if (!responses.get(i).isSuccessful()) {
                    failedTokens.add(tokens.get(i));
                }
            }
            logger.info("Message were sent failed: " + response.getFailureCount());
            System.out.println("List of tokens that caused failures: " + failedTokens);

        }
        // This is logged whether or not some sends failed.
        logger.info("Message were sent successfully: " + response.getSuccessCount());
        logger.info("Sent message to token. Device token: " + request.getToken() + ", " + response);
    }

    /**
     * Undelivered messages expire after 2 minutes (120000 ms). The collapse key is the title
     * passed in, so a newer pending message with the same title can replace an older one. Messages
     * are sent at high priority and may be delivered in direct boot mode.
     */
    private AndroidConfig.Builder getAndroidConfig(String topic) {
        return AndroidConfig.builder()
            .setTtl(Duration.ofMinutes(2).toMillis()).setCollapseKey(topic)
            .setPriority(AndroidConfig.Priority.HIGH)
            .setDirectBootOk(true);
    }
    private String sendAndGetResponse (Message message) throws InterruptedException, ExecutionException {
        return FirebaseMessaging.getInstance().sendAsync(message).get();
    }

    /**
     * This is a blocking send. Per-token failures come back inside the BatchResponse, while a
     * failure of the whole call throws FirebaseMessagingException.
     */
    private BatchResponse sendMulticast(MulticastMessage message ) throws FirebaseMessagingException {
        return FirebaseMessaging.getInstance().sendMulticast(message);
    }
}
