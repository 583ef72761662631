/*
 * Tests activity endpoints on top of the farm and crop fixtures of AbstractFarmTest. It covers
 * plain CRUD on tb-activities, the environment-update view of an activity, and the multipart
 * common-activity endpoints whose path names an activity type. Common-activity calls send the DTO
 * as a JSON string in the tbCommonActivityDTO parameter beside an images file part. The
 * commonActivity helper returns the new id parsed from the plain-text response. Tests then read
 * the activity back through tb-activities or the nursery-details filter to see what was written.
 * Access checks compare the user of the farm the crop was made on with the user of another freshly
 * made farm.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.endsWith;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.notNullValue;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.time.Instant;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class TBActivityResourceTest extends AbstractFarmTest {

    @Test
    void manageActivities() throws Exception {
        Farm f = farm();
        // The crop starts counting age at day 3. The update below expects ageDay 3 for an activity
        // executed at the current instant.
        long cropId = crop(f, ",\"ageDayStartAt\":3").get("id").asLong();
        long typeId = activityType(unique("TYPE"));
        String description = unique("Activity");
        // The shared fragment keeps crop, type and execute date identical between create and
        // update, so only the description changes.
        String body = "\"cropId\":" + cropId + ",\"activityTypeId\":" + typeId + ",\"executeDate\":\"" + Instant.now() + "\"";
        long id = create("/api/tb-activities", "{" + body + ",\"description\":\"" + description + "\"}").get("id").asLong();
        mvc.perform(json(put("/api/tb-activities"), "{\"id\":" + id + "," + body + ",\"description\":\"" + description + "x\"}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.description").value(description + "x")).andExpect(jsonPath("$.ageDay").value(3));
        mvc.perform(get("/api/tb-activities?description.equals=" + description + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Exactly one activity is expected, since the crop was made in this test.
        mvc.perform(get("/api/tb-activities/count?cropId.equals=" + cropId)).andExpect(jsonPath("$").value(1));
        // Ids are cast to int so they match the Integer values jsonPath reads.
        mvc.perform(get("/api/tb-activities/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.cropId").value((int) cropId)).andExpect(jsonPath("$.activityTypeId").value((int) typeId));
        mvc.perform(get("/api/_search/tb-activities?query=" + description + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        mvc.perform(delete("/api/tb-activities/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-activities/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void environmentUpdateActivity() throws Exception {
        Farm f = farm();
        long cropId = crop(f, "").get("id").asLong();
        long id = create("/api/tb-activities", "{\"cropId\":" + cropId + ",\"activityTypeId\":" + activityType(unique("ENV"))
            + ",\"description\":\"env\"}").get("id").asLong();
        // The environment update is tied to the activity through tbActivityId and should appear as
        // the first entry of environmentUpdates.
        long updateId = create("/api/tb-environment-updates", "{\"index\":25.5,\"tbActivityId\":" + id + "}").get("id").asLong();
        mvc.perform(get("/api/activity-environment-update/" + id).with(f.user)).andExpect(status().isOk())
            .andExpect(jsonPath("$.cropId").value((int) cropId)).andExpect(jsonPath("$.description").value("env"))
            .andExpect(jsonPath("$.environmentUpdates[0].id").value((int) updateId))
            .andExpect(jsonPath("$.environmentUpdates[0].index").value(25.5));
        // The same request made by the user of a different farm must fail with the expected error
        // code instead of returning the activity.
        mvc.perform(get("/api/activity-environment-update/" + id).with(farm().user)).andExpect(error("1018"));
    }

    @Test
    void createCommonActivity() throws Exception {
        Farm f = farm();
        long cropId = crop(f, ",\"ageDayStartAt\":4").get("id").asLong();
        String type = unique("NURSING");
        long typeId = activityType(type);
        String worker = unique("Worker");
        // The part name images is what the endpoint reads. The stored media path is expected to
        // start with the type name and keep the .png extension.
        MockMultipartFile image = new MockMultipartFile("images", "leaf.png", "image/png", new byte[] {1, 2, 3});
        // The nursery detail list in the DTO is written as separate tb-nursery-details rows linked
        // to the new activity, checked below.
        long id = commonActivity(type, "{\"tbActivityTypeId\":" + typeId + ",\"tbCropId\":" + cropId + ",\"description\":\"sow\",\"totalCost\":9.5,"
            + "\"tbNurseryDetailsDTOList\":[{\"workerName\":\"" + worker + "\",\"trayNumber\":\"T1\"}]}", image);
        // ageDay 4 comes from ageDayStartAt 4 on the crop. createdById 1 is expected for requests
        // sent without .with(...).
        mvc.perform(get("/api/tb-activities/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.cropId").value((int) cropId)).andExpect(jsonPath("$.activityTypeId").value((int) typeId))
            .andExpect(jsonPath("$.totalCost").value(9.5)).andExpect(jsonPath("$.ageDay").value(4))
            .andExpect(jsonPath("$.createdById").value(1))
            .andExpect(jsonPath("$.media", startsWith(type + "/"))).andExpect(jsonPath("$.media", endsWith(".png")));
        mvc.perform(get("/api/tb-nursery-details?tbActivityId.equals=" + id))
            .andExpect(jsonPath("$", hasSize(1))).andExpect(jsonPath("$[0].workerName").value(worker));
    }

    @Test
    void getDetailCommonActivity() throws Exception {
        Farm f = farm();
        long cropId = crop(f, "").get("id").asLong();
        String type = unique("NURSING");
        long typeId = activityType(type);
        long id = commonActivity(type, "{\"tbActivityTypeId\":" + typeId + ",\"tbCropId\":" + cropId + ",\"description\":\"sow\","
            + "\"tbNurseryDetailsDTOList\":[{\"workerName\":\"Lan\",\"trayNumber\":\"T1\"}]}", noImage());
        // No executeDate was sent, yet the detail must carry one. The supplies list must come back
        // empty, not absent.
        mvc.perform(get("/api/get-detail-common-activity/" + type + "/" + id).with(f.user)).andExpect(status().isOk())
            .andExpect(jsonPath("$.id").value((int) id)).andExpect(jsonPath("$.tbCropId").value((int) cropId))
            .andExpect(jsonPath("$.tbActivityTypeId").value((int) typeId)).andExpect(jsonPath("$.description").value("sow"))
            .andExpect(jsonPath("$.executeDate").value(notNullValue()))
            .andExpect(jsonPath("$.tbNurseryDetailsDTOList[0].workerName").value("Lan"))
            .andExpect(jsonPath("$.tbSuppliesUsingDetailsDTOs", hasSize(0)));
    }

    @Test
    void updateCommonActivity() throws Exception {
        Farm f = farm();
        long cropId = crop(f, "").get("id").asLong();
        String type = unique("NURSING");
        long typeId = activityType(type);
        String common = "\"tbActivityTypeId\":" + typeId + ",\"tbCropId\":" + cropId;
        long id = commonActivity(type, "{" + common + ",\"description\":\"sow\",\"tbNurseryDetailsDTOList\":[{\"workerName\":\"Lan\"}]}", noImage());
        // The update replaces the single nursery row Lan with Mai and Hoa, and the response body
        // is the activity id as text.
        mvc.perform(multipart("/api/update-common-activity/" + type).file(noImage()).param("tbCommonActivityDTO", "{\"id\":" + id + "," + common
            + ",\"description\":\"resown\",\"totalCost\":3,\"tbNurseryDetailsDTOList\":[{\"workerName\":\"Mai\"},{\"workerName\":\"Hoa\"}]}"))
            .andExpect(status().isOk()).andExpect(content().string(String.valueOf(id)));
        // totalCost was sent as 3 and is read back as the number 3.0.
        mvc.perform(get("/api/tb-activities/" + id)).andExpect(jsonPath("$.description").value("resown")).andExpect(jsonPath("$.totalCost").value(3.0));
        // sort=id returns the rows in insertion order, so contains can check Mai before Hoa.
        mvc.perform(get("/api/tb-nursery-details?tbActivityId.equals=" + id + "&sort=id"))
            .andExpect(jsonPath("$[*].workerName").value(contains("Mai", "Hoa")));
    }

    @Test
    void deleteCommonActivity() throws Exception {
        Farm f = farm();
        long cropId = crop(f, "").get("id").asLong();
        String type = unique("NURSING");
        long typeId = activityType(type);
        long id = commonActivity(type, "{\"tbActivityTypeId\":" + typeId + ",\"tbCropId\":" + cropId
            + ",\"tbNurseryDetailsDTOList\":[{\"workerName\":\"Lan\"}]}", noImage());
        // Deleting returns the id and removes both the activity and its nursery detail rows,
        // checked on the next two requests.
        mvc.perform(delete("/api/delete-common-activity/" + type + "/" + id).with(f.user))
            .andExpect(status().isOk()).andExpect(content().string(String.valueOf(id)));
        mvc.perform(get("/api/tb-activities/" + id)).andExpect(status().isNotFound());
        mvc.perform(get("/api/tb-nursery-details?tbActivityId.equals=" + id)).andExpect(jsonPath("$", hasSize(0)));
    }

    @Test
    void commonActivityRules() throws Exception {
        Farm f = farm();
        long cropId = crop(f, "").get("id").asLong();
        String type = unique("NURSING");
        long typeId = activityType(type);
        String body = "{\"tbActivityTypeId\":" + typeId + ",\"tbCropId\":" + cropId + "}";
        // This activity serves as the target for every rule check below. The mismatched type name
        // OTHER must be refused with 403 on all four common-activity paths.
        long id = commonActivity(type, body, noImage());
        // the type named in the path must be the activity's type
        mvc.perform(multipart("/api/create-common-activity/OTHER").file(noImage()).param("tbCommonActivityDTO", body)).andExpect(status().isForbidden());
        mvc.perform(get("/api/get-detail-common-activity/OTHER/" + id)).andExpect(status().isForbidden());
        mvc.perform(multipart("/api/update-common-activity/OTHER").file(noImage())
            .param("tbCommonActivityDTO", "{\"id\":" + id + "," + body.substring(1))).andExpect(status().isForbidden());
        mvc.perform(delete("/api/delete-common-activity/OTHER/" + id)).andExpect(status().isForbidden());
        // A tbCommonActivityDTO that is not JSON gives the expected error code instead of a server
        // error.
        mvc.perform(multipart("/api/create-common-activity/" + type).file(noImage()).param("tbCommonActivityDTO", "not json")).andExpect(error("1047"));
        // a user of another customer may not read it
        mvc.perform(get("/api/get-detail-common-activity/" + type + "/" + id).with(farm().user)).andExpect(error("1018"));
        // Creating on this crop as the user of another farm is refused with the same error as
        // reading.
        mvc.perform(multipart("/api/create-common-activity/" + type).file(noImage()).param("tbCommonActivityDTO", body).with(farm().user))
            .andExpect(error("1018"));
        // the end of farming finishes the crop
        String end = "ACTIVE_TYPE_END";
        // The end type uses a fixed name, not a unique one. Creating an activity of it on the crop
        // must set the crop's status and endDate.
        commonActivity(end, "{\"tbActivityTypeId\":" + activityType(end) + ",\"tbCropId\":" + cropId + "}", noImage());
        mvc.perform(get("/api/tb-crops/" + cropId)).andExpect(jsonPath("$.status").value("STATUS_FINISHED"))
            .andExpect(jsonPath("$.endDate").value(notNullValue()));
    }

    /**
     * Posts a common activity of the named type and returns its id. The response must be 200 with
     * a body that parses as a long, or parseLong throws NumberFormatException.
     */
    private long commonActivity(String typeName, String dto, MockMultipartFile image) throws Exception {
        String id = mvc.perform(multipart("/api/create-common-activity/" + typeName).file(image).param("tbCommonActivityDTO", dto))
            .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return Long.parseLong(id);
    }
}
