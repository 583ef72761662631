/*
 * Exercises the crop endpoints for web users, the app and web detail views, the QR scan and the
 * signed "ots" calls, each on a fresh Farm made by farm(). The farm's user, customer, net house
 * and crop type scope the requests. Most tests also check that another customer's user or key is
 * refused. The person-in-charge and reminder tests capture the FirebaseMessaging logger between
 * capturePushes and releasePushes and read stored notifications back through the notification
 * endpoints. The reminder test runs NotificationReminderService itself.
 */
package vn.prireto.tpf.web.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.notNullValue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.anonymous;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.google.firebase.messaging.FirebaseMessaging;
import vn.prireto.tpf.service.NotificationReminderService;

class TBCropResourceTest extends AbstractFarmTest {

    /**
     * Injected so the reminder test can run one reminder pass inside the test and check its
     * effects straight after.
     */
    @Autowired
    private NotificationReminderService notificationReminderService;

    @Test
    void manageCrops() throws Exception {
        Farm f = farm();
        // The extra fragment goes into the crop's JSON; here it sets the area that the fetch below
        // reads back as 12.5.
        JsonNode crop = crop(f, ",\"areaM2\":12.5");
        long id = crop.get("id").asLong();
        String code = crop.get("code").asText();
        // The request sets neither field, yet the new crop must come back with an 8-character QR
        // code and the status STATUS_ARE_ACTIVE.
        assertThat(crop.get("qrCode").asText()).hasSize(8);
        assertThat(crop.get("status").asText()).isEqualTo("STATUS_ARE_ACTIVE");
        ((ObjectNode) crop).put("description", "updated");
        mvc.perform(json(put("/api/tb-crops"), crop.toString()).with(f.user))
            .andExpect(status().isOk()).andExpect(jsonPath("$.description").value("updated"));
        mvc.perform(get("/api/tb-crops?code.equals=" + code).with(f.user))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // This count runs as the default caller, the admin, and must see exactly the one crop.
        mvc.perform(get("/api/tb-crops/count?id.equals=" + id)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        // Besides the new description, the crop must keep the area from creation and carry the
        // farm's customer id.
        mvc.perform(get("/api/tb-crops/" + id).with(f.user)).andExpect(status().isOk())
            .andExpect(jsonPath("$.description").value("updated")).andExpect(jsonPath("$.areaM2").value(12.5))
            .andExpect(jsonPath("$.tbCustomerId").value((int) f.customerId));
        mvc.perform(get("/api/_search/tb-crops?query=" + code).with(f.user))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Crop delete is soft: the crop can still be fetched, now with deletedDate set, while the
        // search below returns an empty list.
        mvc.perform(delete("/api/tb-crops/" + id).with(f.user)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-crops/" + id).with(f.user)).andExpect(jsonPath("$.deletedDate").value(notNullValue()));
        mvc.perform(get("/api/_search/tb-crops?query=" + code).with(f.user)).andExpect(jsonPath("$", hasSize(0)));
    }

    @Test
    void cropsDropdownList() throws Exception {
        Farm f = farm();
        long id = crop(f, "").get("id").asLong();
        // The dropdown list is filtered by the farm's net house and must include the crop made in
        // it.
        mvc.perform(get("/api/tb-crops-dropdown-list?netHouseId.equals=" + f.netHouseId).with(f.user))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
    }

    @Test
    void otsCropsByCustomer() throws Exception {
        Farm f = farm();
        long id = crop(f, "").get("id").asLong();
        // a crop takes its customer from its net house: this one's house loses its customer
        long house = netHouse(f.customerId);
        // The user is made for the same customer with no device token, and the crop goes into the
        // second house.
        long withoutCustomer = crop(newUser(f.customerId, 1L, null), house, null).get("id").asLong();
        // The body holds only the id and a new name. The signed fetch below depends on this update
        // leaving the house without a customer.
        mvc.perform(json(put("/api/tb-entities"), "{\"id\":" + house + ",\"name\":\"" + unique("House") + "\"}")).andExpect(status().isOk());
        // Even a signed call that works elsewhere is refused for a crop whose house has no
        // customer.
        mvc.perform(signed(get("/api/ots/tb-crops/" + withoutCustomer), f, true)).andExpect(status().isForbidden());
        mvc.perform(signed(get("/api/ots/tb-crops-by-customer?netHouseId.equals=" + f.netHouseId), f, true))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // With the last argument false, the same kind of signed call is refused.
        mvc.perform(signed(get("/api/ots/tb-crops-by-customer"), f, false)).andExpect(status().isForbidden());
    }

    @Test
    void otsCrop() throws Exception {
        Farm f = farm();
        JsonNode crop = crop(f, "");
        // crop.get("id") is a numeric JsonNode whose text is the bare number, so it can go
        // straight into the URL.
        mvc.perform(signed(get("/api/ots/tb-crops/" + crop.get("id")), f, true))
            .andExpect(status().isOk()).andExpect(jsonPath("$.code").value(crop.get("code").asText()));
        mvc.perform(signed(get("/api/ots/tb-crops/" + crop.get("id")), f, false)).andExpect(status().isForbidden());
    }

    @Test
    void cropDetailForWeb() throws Exception {
        Farm f = farm();
        long id = crop(f, "").get("id").asLong();
        // An activity is attached so the detail view can be checked for it.
        long activityId = activity(id);
        // The web detail nests activities under activityTimeline, while the app and ots details
        // list them at the top level.
        mvc.perform(get("/api/tb-crops-detail/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbCropDTO.id").value((int) id))
            .andExpect(jsonPath("$.activityTimeline.activities[*].id").value(hasItem((int) activityId)));
    }

    @Test
    void cropDetailForApp() throws Exception {
        Farm f = farm();
        long id = crop(f, "").get("id").asLong();
        long activityId = activity(id);
        mvc.perform(get("/api/tb-crops-detail-for-app/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbCropDTO.id").value((int) id))
            .andExpect(jsonPath("$.activities[*].id").value(hasItem((int) activityId)));
    }

    @Test
    void otsCropDetail() throws Exception {
        Farm f = farm();
        long id = crop(f, "").get("id").asLong();
        long activityId = activity(id);
        // The test expects the address "1 Road" set up with the farm, together with the crop and
        // its activity.
        mvc.perform(signed(get("/api/ots/tb-crops-detail/" + id), f, true)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbCropDTO.id").value((int) id))
            .andExpect(jsonPath("$.tbAddressDTO.address").value("1 Road"))
            .andExpect(jsonPath("$.activities[*].id").value(hasItem((int) activityId)));
        // Filtering by type OTHER leaves no activities, since the one activity has its own unique
        // type.
        mvc.perform(signed(get("/api/ots/tb-crops-detail/" + id + "?type=OTHER"), f, true)).andExpect(jsonPath("$.activities", hasSize(0)));
        mvc.perform(signed(get("/api/ots/tb-crops-detail/" + id), f, false)).andExpect(status().isForbidden());
    }

    @Test
    void cropDetailShowsTheActivityTypesSetForTheCustomer() throws Exception {
        Farm f = farm();
        long id = crop(f, "").get("id").asLong();
        // Two activities of two different unique types are made; only the first one's type is
        // linked to the customer below.
        long shown = activity(id);
        long hidden = activity(id);
        // The activity's type id is read back from the activity itself, because activity() returns
        // only the activity's id.
        long shownType = objectMapper.readTree(mvc.perform(get("/api/tb-activities/" + shown)).andReturn().getResponse().getContentAsString())
            .get("activityTypeId").asLong();
        // With this link for the customer and the farm's crop type, the details are expected to
        // show only activities of linked types. So hidden drops out of both the app list and the
        // web timeline.
        create("/api/tb-customer-has-crop-types", "{\"tbCustomerId\":" + f.customerId + ",\"tbCropTypeId\":" + f.cropTypeId
            + ",\"tbActivityTypeId\":" + shownType + "}");
        mvc.perform(get("/api/tb-crops-detail-for-app/" + id).with(f.user)).andExpect(status().isOk())
            .andExpect(jsonPath("$.activities[*].id").value(hasItem((int) shown)))
            .andExpect(jsonPath("$.activities[*].id").value(not(hasItem((int) hidden))));
        mvc.perform(get("/api/tb-crops-detail/" + id).with(f.user))
            .andExpect(jsonPath("$.activityTimeline.activities[*].id").value(not(hasItem((int) hidden))));
    }

    @Test
    void cropScanQrCode() throws Exception {
        Farm f = farm();
        JsonNode crop = crop(f, "");
        mvc.perform(get("/api/tb-crops-scan-qrCode/" + crop.get("qrCode").asText()))
            .andExpect(status().isOk()).andExpect(jsonPath("$.tbCropDTO.id").value(crop.get("id").asInt()));
    }

    @Test
    void updatePersonInChargeNotifiesNewPersons() throws Exception {
        Farm f = farm();
        long cropId = crop(f, "").get("id").asLong();
        String token = unique("device");
        // One person has a device token and one has none; both are sent as persons in charge.
        long pic = userId(newUser(f.customerId, 1L, token));
        long withoutDevice = userId(newUser(f.customerId, 1L, null));
        // Capture starts only here, so pushes made during setup are not counted.
        ListAppender<ILoggingEvent> pushes = capturePushes();
        String body = "{\"cropId\":" + cropId + ",\"detailUserIds\":[" + pic + "," + withoutDevice + "]}";
        mvc.perform(json(put("/api/update-person-in-charge"), body).with(f.user)).andExpect(status().isOk());
        // The identical body is sent a second time to check that a repeat does not notify again.
        mvc.perform(json(put("/api/update-person-in-charge"), body).with(f.user)).andExpect(status().isOk());
        // The logger is restored before the assertions, so a failing assertion cannot leave the
        // appender attached for later tests.
        releasePushes(pushes);
        mvc.perform(get("/api/tb-crops/" + cropId)).andExpect(jsonPath("$.tbDetailUsers[*].id").value(hasItem((int) pic)));
        // the second update finds the person already in charge: one notification only
        mvc.perform(get("/api/tb-notifications?sendTo.equals=" + pic)).andExpect(status().isOk())
            .andExpect(jsonPath("$", hasSize(1)))
            .andExpect(jsonPath("$[0].tbCropId").value((int) cropId))
            .andExpect(jsonPath("$[0].contents").value("PERSON_IN_CHARGE"))
            .andExpect(jsonPath("$[0].tbEntityId").value((int) f.netHouseId))
            .andExpect(jsonPath("$[0].isRead").value(0));
        // Exactly one logged push names the token, matching the single stored notification.
        assertThat(pushes.list).filteredOn(e -> e.getFormattedMessage().contains(token)).hasSize(1);
        // The person without a device token gets no stored notification at all.
        mvc.perform(get("/api/tb-notifications/count?sendTo.equals=" + withoutDevice)).andExpect(jsonPath("$").value(0));
    }

    @Test
    void sendNotificationPersonInCharge() throws Exception {
        Farm f = farm();
        long cropId = crop(f, "").get("id").asLong();
        long pic = userId(newUser(f.customerId, 1L, unique("device")));
        // This endpoint answers with a message instead of the crop and stores a notification whose
        // text contains "phụ trách".
        mvc.perform(json(post("/api/notification/update-person-in-charge"), "{\"cropId\":" + cropId + ",\"detailUserIds\":[" + pic + "]}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.message").value("Notification has been sent."));
        mvc.perform(get("/api/tb-notifications?sendTo.equals=" + pic)).andExpect(jsonPath("$", hasSize(1)))
            .andExpect(jsonPath("$[0].tbCropId").value((int) cropId))
            .andExpect(jsonPath("$[0].message").value(containsString("phụ trách")));
    }

    @Test
    void reminderNotifiesPersonInChargeOnGuidelineDay() throws Exception {
        Farm f = farm();
        long guidelineId = create("/api/tb-guidelines", "{\"name\":\"" + unique("Guideline") + "\"}").get("id").asLong();
        // The period covers ages 0 to 100 and the detail covers ages 7 to 9. The crop below starts
        // at age day 7, so the test expects it inside the detail when the reminder runs, shown as
        // "(7 " in the message.
        long periodId = create("/api/tb-guideline-periods", "{\"name\":\"P\",\"ageDayStart\":0,\"ageDayEnd\":100,\"tbGuidelineId\":" + guidelineId + "}")
            .get("id").asLong();
        long detailsId = create("/api/tb-guideline-details", "{\"ageDayStart\":7,\"ageDayEnd\":9,\"tbGuidelineId\":" + guidelineId
            + ",\"tbGuidelinePeriodId\":" + periodId + "}").get("id").asLong();
        String typeName = unique("WATERING");
        long typeId = activityType(typeName);
        // Linking the activity type to the detail gives the reminder something to send; the
        // message is expected to contain "Activity type".
        create("/api/tb-guideline-activities", "{\"tbGuidelineDetailsId\":" + detailsId + ",\"tbActivityTypeId\":" + typeId + "}");
        JsonNode crop = crop(f, ",\"ageDayStartAt\":7,\"tbGuidelineId\":" + guidelineId);
        long cropId = crop.get("id").asLong();
        String token = unique("device");
        long pic = userId(newUser(f.customerId, 1L, token));
        // The person in charge is set before capture starts, so the assignment push is not counted
        // with the reminder push.
        mvc.perform(json(put("/api/update-person-in-charge"), "{\"cropId\":" + cropId + ",\"detailUserIds\":[" + pic + "]}"))
            .andExpect(status().isOk());

        ListAppender<ILoggingEvent> pushes = capturePushes();
        notificationReminderService.sendNotificationReminder();
        releasePushes(pushes);

        // Filtering on contents REMINDER keeps the earlier person-in-charge notification out. The
        // type field is expected to hold the crop type id as a string.
        mvc.perform(get("/api/tb-notifications?sendTo.equals=" + pic + "&contents.equals=REMINDER")).andExpect(jsonPath("$", hasSize(1)))
            .andExpect(jsonPath("$[0].tbCropId").value((int) cropId))
            .andExpect(jsonPath("$[0].type").value(String.valueOf(f.cropTypeId)))
            .andExpect(jsonPath("$[0].message").value(containsString(crop.get("code").asText() + " (7 ")))
            .andExpect(jsonPath("$[0].message").value(containsString("Activity type")));
        // Exactly one reminder push names the person's token.
        assertThat(pushes.list).filteredOn(e -> e.getFormattedMessage().contains(token)).hasSize(1);
    }

    @Test
    void cropRules() throws Exception {
        Farm f = farm();
        Farm other = farm();
        long id = crop(f, "").get("id").asLong();
        // A complete crop body aimed at f's net house, reused so that the checks below differ only
        // in who calls.
        String crop = "{\"code\":\"c\",\"tbCropTypeId\":" + f.cropTypeId + ",\"netHouseId\":" + f.netHouseId + "}";
        // A create that carries an id is answered with error 1047.
        mvc.perform(json(post("/api/tb-crops"), "{\"id\":1,\"tbCropTypeId\":1}").with(f.user)).andExpect(error("1047"));
        // the admin belongs to no customer
        mvc.perform(json(post("/api/tb-crops"), crop)).andExpect(status().isBadRequest()).andExpect(error("1018"));
        // A create without a crop type gets 1031.
        mvc.perform(json(post("/api/tb-crops"), "{\"netHouseId\":" + f.netHouseId + "}").with(f.user)).andExpect(error("1031"));
        // A user of another customer creating in f's house gets 400 with 1019.
        mvc.perform(json(post("/api/tb-crops"), crop).with(other.user))
            .andExpect(status().isBadRequest()).andExpect(error("1019"));
        // An update without an id gets 400.
        mvc.perform(json(put("/api/tb-crops"), "{\"code\":\"c\"}").with(f.user)).andExpect(status().isBadRequest());
        // Another customer's user fetching the crop by id gets 400 with 1018. The filtered list
        // below instead just leaves the crop out.
        mvc.perform(get("/api/tb-crops/" + id).with(other.user)).andExpect(status().isBadRequest()).andExpect(error("1018"));
        mvc.perform(get("/api/tb-crops?id.equals=" + id).with(other.user)).andExpect(jsonPath("$[*].id").value(not(hasItem((int) id))));
        // A person-in-charge update without a crop id is rejected with 400.
        mvc.perform(json(put("/api/update-person-in-charge"), "{\"detailUserIds\":[]}")).andExpect(status().isBadRequest());
        // the API key of one customer does not open the crops of another
        mvc.perform(signed(get("/api/ots/tb-crops/" + id), other, true)).andExpect(status().isForbidden());
        mvc.perform(signed(get("/api/ots/tb-crops-detail/" + id), other, true)).andExpect(status().isForbidden());
        // Under another customer's key, the list call is answered but returns nothing.
        mvc.perform(signed(get("/api/ots/tb-crops-by-customer?id.equals=" + id), other, true)).andExpect(jsonPath("$", hasSize(0)));
        // Anonymous calls with only a key header, or with that key plus the customer id
        // Long.MAX_VALUE and a "tmp" header, are both refused.
        mvc.perform(get("/api/ots/tb-crops/" + id).with(anonymous()).header("token_key", "x")).andExpect(status().isForbidden());
        mvc.perform(get("/api/ots/tb-crops/" + id).with(anonymous()).header("token_key", "x").header("cus_id", Long.MAX_VALUE)
            .header("tmp", "1")).andExpect(status().isForbidden());
        // nor may another customer's user change the crop, its persons in charge, or delete it
        mvc.perform(json(put("/api/tb-crops"), "{\"id\":" + id + ",\"code\":\"c\"}").with(other.user)).andExpect(error("1018"));
        mvc.perform(json(put("/api/update-person-in-charge"), "{\"cropId\":" + id + ",\"detailUserIds\":[]}").with(other.user))
            .andExpect(error("1018"));
        mvc.perform(delete("/api/tb-crops/" + id).with(other.user)).andExpect(error("1018"));
    }

    /**
     * Each call makes a new activity type with a unique name, so no two activities share a type.
     * The execute date is fixed.
     */
    private long activity(long cropId) throws Exception {
        return create("/api/tb-activities", "{\"cropId\":" + cropId + ",\"activityTypeId\":" + activityType(unique("TYPE"))
            + ",\"description\":\"d\",\"executeDate\":\"2024-01-01T00:00:00Z\"}").get("id").asLong();
    }

    /**
     * Attaches a ListAppender to the logback logger of FirebaseMessaging and sets that logger to
     * INFO, so each message it logs lands in appender.list for the token checks. The cast needs
     * logback as the SLF4J backend. The appender is started before it is added, because a
     * ListAppender that is not started drops events.
     */
    private static ListAppender<ILoggingEvent> capturePushes() {
        Logger logger = (Logger) LoggerFactory.getLogger(FirebaseMessaging.class);
        ListAppender<ILoggingEvent> appender = new ListAppender<>();
        appender.start();
        logger.addAppender(appender);
        logger.setLevel(Level.INFO);
        return appender;
    }

    /**
     * Detaches the appender and sets the level to null, which in logback makes the logger inherit
     * its level again. Without this, INFO and the capturing list would stay in place for later
     * tests.
     */
    private static void releasePushes(ListAppender<ILoggingEvent> appender) {
        Logger logger = (Logger) LoggerFactory.getLogger(FirebaseMessaging.class);
        logger.detachAppender(appender);
        logger.setLevel(null);
    }
}
