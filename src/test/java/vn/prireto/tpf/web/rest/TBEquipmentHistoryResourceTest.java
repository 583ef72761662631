/*
 * Tests the equipment-history REST resource: CRUD with criteria filters, count and search; a
 * listing filtered by device and by a time window; the hiding of histories once their device is
 * deleted; and the id checks. Each test creates its own device and command, so every history it
 * makes points at fresh rows.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBEquipmentHistoryResourceTest extends AbstractResourceTest {

    /**
     * Posts a history with status 0 and user 1 for the given device and command, and returns its
     * id. Values are concatenated without escaping, so event and date must contain no double
     * quotes.
     */
    private long history(String event, String date, long device, long command) throws Exception {
        return create("/api/tb-equipment-histories", "{\"event\":\"" + event + "\",\"dateOccurred\":\"" + date + "\",\"status\":0,\"tbDetailUserId\":1"
            + ",\"tbEquipmentOfCustomerId\":" + device + ",\"tbCommandId\":" + command + "}").get("id").asLong();
    }

    @Test
    void manageEquipmentHistories() throws Exception {
        String name = unique("Ev");
        long device = create("/api/tb-equipment-of-customers", "{\"name\":\"" + name + "\"}").get("id").asLong();
        long command = create("/api/tb-commands", "{\"name\":\"" + name + "\",\"key\":\"1\",\"description\":\"Turn on\"}").get("id").asLong();
        long id = history(name, "2021-05-01T10:00:00Z", device, command);
        // The update changes event and status and leaves tbDetailUserId out of the body.
        mvc.perform(json(put("/api/tb-equipment-histories"), "{\"id\":" + id + ",\"event\":\"" + name + "x\",\"dateOccurred\":\"2021-05-01T10:00:00Z\""
            + ",\"status\":1,\"tbEquipmentOfCustomerId\":" + device + ",\"tbCommandId\":" + command + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.event").value(name + "x")).andExpect(jsonPath("$.status").value(1));
        // The list joins in the device name and the command's description.
        mvc.perform(get("/api/tb-equipment-histories?event.equals=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)))
            .andExpect(jsonPath("$[0].deviceName").value(name)).andExpect(jsonPath("$[0].tbCommandDescription").value("Turn on"));
        mvc.perform(get("/api/tb-equipment-histories/count?tbEquipmentOfCustomerId.equals=" + device)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-equipment-histories/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.event").value(name + "x")).andExpect(jsonPath("$.tbCommandId").value((int) command));
        mvc.perform(get("/api/_search/tb-equipment-histories?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-equipment-histories/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-equipment-histories/" + id)).andExpect(status().isNotFound());
        // Deletion also removes the row from search results.
        mvc.perform(get("/api/_search/tb-equipment-histories?query=" + name + "x")).andExpect(jsonPath("$[*].id").value(not(hasItem((int) id))));
    }

    @Test
    void historiesByTimeAndDeviceWithoutDeletedDevices() throws Exception {
        String name = unique("Ev");
        long device = create("/api/tb-equipment-of-customers", "{\"name\":\"" + name + "\"}").get("id").asLong();
        long command = create("/api/tb-commands", "{\"name\":\"" + name + "\",\"key\":\"0\"}").get("id").asLong();
        long early = history(name, "2021-01-01T00:00:00Z", device, command);
        long late = history(name, "2021-06-01T00:00:00Z", device, command);
        // sort=id puts early before late, the order in which they were created, and
        // equipmentInWarehouseId selects the histories of this device.
        String list = "/api/tb-equipment-histories?sort=id&equipmentInWarehouseId=" + device;
        mvc.perform(get(list)).andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) early, (int) late)));
        // 1 March lies between the January and June histories, so startTime keeps only the late
        // one and endTime keeps only the early one.
        mvc.perform(get(list + "&startTime=2021-03-01T00:00:00Z")).andExpect(jsonPath("$[*].id").value(contains((int) late)));
        mvc.perform(get(list + "&endTime=2021-03-01T00:00:00Z")).andExpect(jsonPath("$[*].id").value(contains((int) early)));
        // Once the device is deleted, the list by event no longer returns either of its histories.
        mvc.perform(delete("/api/tb-equipment-of-customers/" + device)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-equipment-histories?event.equals=" + name)).andExpect(status().isOk()).andExpect(jsonPath("$").isEmpty());
    }

    @Test
    void createWithIdOrUpdateWithoutIdIsRefused() throws Exception {
        // A create that carries an id and an update that lacks one are both refused with 400.
        mvc.perform(json(post("/api/tb-equipment-histories"), "{\"id\":1,\"event\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-equipment-histories"), "{\"event\":\"x\"}")).andExpect(status().isBadRequest());
    }
}
