/*
 * Sends daily crop reminder push notifications built from the rows returned by
 * TBCropQueryService.loadDataToNotification. Each row becomes a PushNotificationRequest of type
 * "REMINDER" that is handed to PushNotificationService, unless the is-test-send-notification
 * property says to only log.
 */
package vn.prireto.tpf.service;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.service.dto.PushNotificationRequest;
import vn.prireto.tpf.service.dto.PushNotificationService;

@Service
@Transactional(readOnly = true)
public class NotificationReminderService {

    private final Logger log = LoggerFactory.getLogger(NotificationReminderService.class);

    @Value("${app.is-test-send-notification}")
    private Integer isTestSendNotification;

    private final TBCropQueryService tbCropQueryService;

    private final PushNotificationService pushNotificationService;

    public NotificationReminderService(TBCropQueryService tbCropQueryService, PushNotificationService pushNotificationService) {
        this.tbCropQueryService = tbCropQueryService;
        this.pushNotificationService = pushNotificationService;
    }


    /**
     * Spring cron fields are second, minute, hour, day, month and weekday, so this runs every day
     * at 00:10:00 in the server's default time zone.
     */
    @Scheduled(cron = "0 10 0 * * ?")
    @Transactional
    public void sendNotificationReminder() {
        log.info("----Start function sendNotificationReminder");
        List<Object[]> data = tbCropQueryService.loadDataToNotification();
        if (!data.isEmpty()) {
            data.forEach(notification -> {
                // Row columns are read by position: columns 3 and 5 give the two text fields after
                // the title, and columns 4, 1, 0 and 2 give the four ids. Each id is parsed from
                // its string form, so a null column becomes "null", parseLong throws
                // NumberFormatException, and the rows after it are not processed.
                PushNotificationRequest request = new PushNotificationRequest(
                    "Thông báo", String.valueOf(notification[3]),
                    String.valueOf(notification[5]), "REMINDER",
                    Long.parseLong(String.valueOf(notification[4])), Long.parseLong(String.valueOf(notification[1])), Long.parseLong(String.valueOf(notification[0])), Long.parseLong(String.valueOf(notification[2])));
                // Only the value 0 sends; any other value writes a log line instead.
                if (isTestSendNotification == 0) {
                    pushNotificationService.sendPushNotificationToToken(request);
                } else {
                    // test send notification;
                    log.info("----Send notification----- : sendNotificationReminder");
                }

            });
        }
    }
}
