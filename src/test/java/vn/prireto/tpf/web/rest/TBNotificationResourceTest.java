package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBNotificationResourceTest extends FarmDataResourceTest {

    /**
     * Creates a notification with a unique subject and message "keep", and returns its id.
     */
    private long notification(long sendTo, long cropId, int isRead) throws Exception {
        return id("/api/tb-notifications", j("{'channel':'Notification','subject':'%s','message':'keep','sendTo':%d,'tbCropId':%d,'isRead':%d}",
            unique("Subject"), sendTo, cropId, isRead));
    }

    @Test
    void manageNotifications() throws Exception {
        String subject = unique("Subject");
        // Crop 5 is not created here; the default user is not held to crops it owns.
        long id = id("/api/tb-notifications", j("{'subject':'%s','message':'m','sendTo':1,'tbCropId':5,'isRead':0}", subject));
        mvc.perform(json(put("/api/tb-notifications"), j("{'id':%d,'subject':'%sx','message':'m2','sendTo':1,'tbCropId':5,'isRead':0}", id, subject)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.subject").value(subject + "x"));
        // A second row with the same subject, so the filters below match two rows.
        long second = id("/api/tb-notifications", j("{'subject':'%sx','message':'m','sendTo':1,'tbCropId':5,'isRead':0}", subject));
        // Pages start at 0; size 1 and page 1 sorted by id give the second row, while
        // X-Total-Count still counts both.
        mvc.perform(get("/api/tb-notifications?subject.equals=" + subject + "x&sort=id&size=1&page=1"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) second))).andExpect(header().string("X-Total-Count", "2"));
        // Search pages the same way: one item on the page, two in total.
        mvc.perform(get("/api/_search/tb-notifications?query=" + subject + "x&size=1&page=1"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.length()").value(1)).andExpect(header().string("X-Total-Count", "2"));
        mvc.perform(get("/api/tb-notifications/count?id.equals=" + id)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-notifications/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.message").value("m2")).andExpect(jsonPath("$.tbCropId").value(5));
        mvc.perform(get("/api/_search/tb-notifications?query=" + subject + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-notifications/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-notifications/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void updateNotificationRead() throws Exception {
        long id = notification(1, 5, 0);
        // This endpoint changes only isRead; the message in the body is ignored and "keep" stays.
        mvc.perform(json(put("/api/notifications/update"), j("{'id':%d,'isRead':1,'message':'other'}", id)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.isRead").value(1)).andExpect(jsonPath("$.message").value("keep"));
        mvc.perform(get("/api/tb-notifications/" + id)).andExpect(jsonPath("$.isRead").value(1));
    }

    @Test
    void updateListNotification() throws Exception {
        long first = notification(1, 5, 0);
        long second = notification(1, 5, 0);
        long untouched = notification(1, 5, 0);
        // Rows come back in the order of the ids sent; the third row is left at 0.
        mvc.perform(json(put("/api/notifications/update-list"), j("{'ids':[%d,%d],'isRead':1}", first, second)))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) first, (int) second)))
            .andExpect(jsonPath("$[*].isRead").value(contains(1, 1)));
        mvc.perform(get("/api/tb-notifications?id.in=" + first + "," + second + "," + untouched + "&sort=id"))
            .andExpect(jsonPath("$[*].isRead").value(contains(1, 1, 0)));
    }

    @Test
    void updateAllNotification() throws Exception {
        // A user with no customer, so crop ownership does not limit it.
        String login = newUser(null, 1L, null);
        long userId = userId(login);
        long first = notification(userId, 5, 0);
        long second = notification(userId, 5, 0);
        long read = notification(userId, 5, 1);
        long ofAdmin = notification(1, 5, 0);
        // The body "1" is the new isRead value; only rows that changed come back, not the
        // already-read one or another user's.
        mvc.perform(json(put("/api/notifications/update-all"), "1").with(user(login)))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) first, (int) second)))
            .andExpect(jsonPath("$[*].isRead").value(contains(1, 1)));
        mvc.perform(get("/api/tb-notifications?id.in=" + first + "," + second + "," + read + "," + ofAdmin + "&sort=id"))
            .andExpect(jsonPath("$[*].isRead").value(contains(1, 1, 1, 0)));
        // Setting 0 returns all three of this user's rows, since all were read at that point.
        mvc.perform(json(put("/api/notifications/update-all"), "0").with(user(login)))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder((int) first, (int) second, (int) read)));
    }

    @Test
    void getAllNotificationsByCurrentUser() throws Exception {
        String login = newUser(null, 1L, null);
        long userId = userId(login);
        long first = notification(userId, 5, 0);
        long second = notification(userId, 5, 0);
        long read = notification(userId, 5, 1);
        notification(1, 5, 0);
        // The page counts cover the rows on the page; the totals cover all of the user's rows. The
        // admin's row counts toward neither.
        mvc.perform(get("/api/notifications-current-user?sort=id").with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbnotificationDTOs[*].id").value(contains((int) first, (int) second, (int) read)))
            .andExpect(jsonPath("$.numberUnreadPage").value(2)).andExpect(jsonPath("$.numberReadPage").value(1))
            .andExpect(jsonPath("$.numberUnreadTotal").value(2)).andExpect(jsonPath("$.numberReadTotal").value(1));
        // With size 1 the page holds only the first, unread row, so the page counts are 1 and 0
        // and the totals stay 2 and 1.
        mvc.perform(get("/api/notifications-current-user?sort=id&size=1").with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbnotificationDTOs[*].id").value(contains((int) first)))
            .andExpect(jsonPath("$.numberUnreadPage").value(1)).andExpect(jsonPath("$.numberReadPage").value(0))
            .andExpect(jsonPath("$.numberUnreadTotal").value(2)).andExpect(jsonPath("$.numberReadTotal").value(1));
    }

    @Test
    void idRules() throws Exception {
        mvc.perform(json(post("/api/tb-notifications"), "{\"id\":1,\"tbCropId\":5}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-notifications"), "{\"tbCropId\":5}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/notifications/update"), "{\"isRead\":1}")).andExpect(status().isBadRequest());
    }

    @Test
    void customerUserReachesOnlyNotificationsOfItsCrops() throws Exception {
        long customer = customer();
        String login = newUser(customer, 1L, null);
        long crop = crop(login, netHouse(customer), null).get("id").asLong();
        // Access follows the crop, not sendTo: this row goes to user 1 yet belongs to the login's
        // crop.
        long mine = notification(1, crop, 0);
        // Crop -1 belongs to no customer of this login.
        long foreign = notification(1, -1, 0);
        mvc.perform(json(post("/api/tb-notifications"), "{\"subject\":\"s\",\"tbCropId\":-1}").with(user(login))).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-notifications"), j("{'id':%d,'subject':'s','tbCropId':-1}", foreign)).with(user(login)))
            .andExpect(status().isBadRequest());
        mvc.perform(get("/api/tb-notifications/" + foreign).with(user(login))).andExpect(status().isBadRequest());
        mvc.perform(get("/api/tb-notifications?id.in=" + mine + "," + foreign).with(user(login)))
            .andExpect(jsonPath("$[*].id").value(contains((int) mine)));
        mvc.perform(json(put("/api/notifications/update"), j("{'id':%d,'isRead':1}", foreign)).with(user(login))).andExpect(status().isBadRequest());
        // A list made only of foreign ids is refused outright.
        mvc.perform(json(put("/api/notifications/update-list"), j("{'ids':[%d],'isRead':1}", foreign)).with(user(login))).andExpect(status().isBadRequest());
        mvc.perform(delete("/api/tb-notifications/" + foreign).with(user(login))).andExpect(status().isBadRequest());
        // The refused calls above must leave the foreign row unread and unchanged.
        mvc.perform(get("/api/tb-notifications/" + foreign)).andExpect(status().isOk())
            .andExpect(jsonPath("$.isRead").value(0)).andExpect(jsonPath("$.subject").value(startsWith("Subject")));
        // In a mixed list the foreign id is dropped and only the own row is updated and returned.
        mvc.perform(json(put("/api/notifications/update-list"), j("{'ids':[%d,%d],'isRead':1}", mine, foreign)).with(user(login)))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) mine)));
    }
}
