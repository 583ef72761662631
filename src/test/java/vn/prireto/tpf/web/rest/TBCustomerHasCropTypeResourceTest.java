/*
 * Covers the rows that link a customer, a crop type and an activity type. It uses the plain CRUD
 * endpoints first, then the setting endpoints that read and rewrite all of a customer's links in
 * one request. Each test uses a fresh farm and expects its customer to start with no links, so
 * counts and contains checks can be exact. The update test traces a full replace of the links.
 * settingRules checks the error codes for incomplete settings and the id rules of the CRUD
 * endpoints.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBCustomerHasCropTypeResourceTest extends AbstractFarmTest {

    @Test
    void manageCustomerHasCropTypes() throws Exception {
        Farm f = farm();
        long first = activityType(unique("TYPE"));
        long second = activityType(unique("TYPE"));
        // A shared prefix that ends at the activity-type key, so each body below differs only in
        // the activity type id appended to it.
        String body = "\"tbCustomerId\":" + f.customerId + ",\"tbCropTypeId\":" + f.cropTypeId + ",\"tbActivityTypeId\":";
        long id = create("/api/tb-customer-has-crop-types", "{" + body + first + "}").get("id").asLong();
        // The update keeps the row id and swaps its activity type from first to second.
        mvc.perform(json(put("/api/tb-customer-has-crop-types"), "{\"id\":" + id + "," + body + second + "}"))
            .andExpect(status().isOk()).andExpect(jsonPath("$.tbActivityTypeId").value((int) second));
        mvc.perform(get("/api/tb-customer-has-crop-types?tbCustomerId.equals=" + f.customerId))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(contains((int) id)));
        mvc.perform(get("/api/tb-customer-has-crop-types/count?tbCropTypeId.equals=" + f.cropTypeId)).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-customer-has-crop-types/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbCustomerId").value((int) f.customerId)).andExpect(jsonPath("$.tbActivityTypeId").value((int) second));
        // The search names the id field, id:<n>, to find this row.
        mvc.perform(get("/api/_search/tb-customer-has-crop-types?query=id:" + id))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // Delete is hard here: the fetch that follows returns 404.
        mvc.perform(delete("/api/tb-customer-has-crop-types/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-customer-has-crop-types/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void settingCropAndActivityByCustomer() throws Exception {
        Farm f = farm();
        String type = unique("TYPE");
        long typeId = activityType(type);
        // The linked type is expected under its unique name as a key of tbActivityTypeGetList, set
        // to true, with its crop type marked checked.
        create("/api/tb-customer-has-crop-types", "{\"tbCustomerId\":" + f.customerId + ",\"tbCropTypeId\":" + f.cropTypeId
            + ",\"tbActivityTypeId\":" + typeId + "}");
        // the crop types come a page at a time: the newest first
        mvc.perform(get("/api/setting-crop-and-activity-by-customer/" + f.customerId + "?sort=id,desc")).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbCustomerId").value((int) f.customerId))
            .andExpect(jsonPath("$.activityTypeByCropTypeDTOList[0].tbCropTypeId").value((int) f.cropTypeId))
            .andExpect(jsonPath("$.activityTypeByCropTypeDTOList[0].tbCropTypeChecked").value(true))
            .andExpect(jsonPath("$.activityTypeByCropTypeDTOList[0].tbActivityTypeGetList." + type).value(true));
    }

    @Test
    void updateSettingCropAndActivity() throws Exception {
        Farm f = farm();
        long otherCropType = create("/api/tb-crop-types", "{\"name\":\"" + unique("CropType") + "\"}").get("id").asLong();
        long kept = activityType(unique("TYPE"));
        long dropped = activityType(unique("TYPE"));
        long added = activityType(unique("TYPE"));
        // Sets up three links: f's crop type with kept, f's crop type with dropped, and the second
        // crop type with kept.
        for (long[] row : new long[][] {{f.cropTypeId, kept}, {f.cropTypeId, dropped}, {otherCropType, kept}}) {
            create("/api/tb-customer-has-crop-types", "{\"tbCustomerId\":" + f.customerId + ",\"tbCropTypeId\":" + row[0] + ",\"tbActivityTypeId\":" + row[1] + "}");
        }
        // Under f's crop type the setting lists kept and added, which drops dropped; it also
        // unchecks the second crop type. The expected result is two links, both for f's crop type:
        // one with kept and one with added.
        String setting = "{\"tbCustomerId\":" + f.customerId + ",\"activityTypeByCropTypeDTOList\":[{\"tbCropTypeId\":" + f.cropTypeId
            + ",\"tbCropTypeChecked\":true,\"tbActivityTypeIds\":[" + kept + "," + added + "]},{\"tbCropTypeId\":" + otherCropType
            + ",\"tbCropTypeChecked\":false,\"tbActivityTypeIds\":[]}]}";
        // The response lists only the crop type left checked.
        mvc.perform(json(put("/api/setting-crop-and-activity?sort=id,desc"), setting)).andExpect(status().isOk())
            .andExpect(jsonPath("$.tbCustomerId").value((int) f.customerId))
            .andExpect(jsonPath("$.activityTypeByCropTypeDTOList[*].tbCropTypeId").value(contains((int) f.cropTypeId)));
        // Sorted by activity type id, contains checks order as well as count, so exactly the two
        // rows for kept and added must remain.
        mvc.perform(get("/api/tb-customer-has-crop-types?tbCustomerId.equals=" + f.customerId + "&sort=tbActivityType.id"))
            .andExpect(jsonPath("$[*].tbActivityTypeId").value(contains((int) kept, (int) added)))
            .andExpect(jsonPath("$[*].tbCropTypeId").value(contains((int) f.cropTypeId, (int) f.cropTypeId)));
        // unchecking the last crop type of the customer
        mvc.perform(json(put("/api/setting-crop-and-activity"), "{\"tbCustomerId\":" + f.customerId + ",\"activityTypeByCropTypeDTOList\":[{\"tbCropTypeId\":"
            + f.cropTypeId + ",\"tbCropTypeChecked\":false,\"tbActivityTypeIds\":[]}]}")).andExpect(status().isOk());
        // Unchecking the only remaining crop type leaves the customer with no links.
        mvc.perform(get("/api/tb-customer-has-crop-types/count?tbCustomerId.equals=" + f.customerId)).andExpect(jsonPath("$").value(0));
    }

    @Test
    void settingRules() throws Exception {
        Farm f = farm();
        // A setting without a customer id is answered with 1040; a checked entry without a crop
        // type id gets 1031.
        mvc.perform(json(put("/api/setting-crop-and-activity"), "{\"activityTypeByCropTypeDTOList\":[]}")).andExpect(error("1040"));
        mvc.perform(json(put("/api/setting-crop-and-activity"), "{\"tbCustomerId\":" + f.customerId
            + ",\"activityTypeByCropTypeDTOList\":[{\"tbCropTypeChecked\":true,\"tbActivityTypeIds\":[]}]}")).andExpect(error("1031"));
        // A create that carries an id and an update without one are both answered with 400.
        mvc.perform(json(post("/api/tb-customer-has-crop-types"), "{\"id\":1}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-customer-has-crop-types"), "{\"tbCustomerId\":1}")).andExpect(status().isBadRequest());
    }
}
