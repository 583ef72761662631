/*
 * Drives the guideline REST endpoints through MockMvc and checks the JSON they return. The tests
 * cover plain create, update, filter, count and search; the "advance" endpoints, which read and
 * write a guideline together with its periods and details in one body; id rules; per-customer
 * visibility; and refusal to delete a guideline that a crop uses. Each test makes its own rows
 * under names from unique, so name.equals filters find only those rows. Requests without a user
 * post-processor run as the default caller, and the audit fields are expected to hold that
 * caller's id, 1.
 */
package vn.prireto.tpf.web.rest;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TBGuidelineResourceTest extends FarmDataResourceTest {

    @Test
    void manageGuidelines() throws Exception {
        String name = unique("Guideline");
        // The guideline is created with no id, and the test expects the default caller to produce
        // a guideline with no customer attached.
        mvc.perform(json(post("/api/tb-guidelines"), j("{'code':'C%s','name':'%s','description':'d','duration':30}", name, name)))
            .andExpect(status().isCreated()).andExpect(jsonPath("$.createdById").value(1)).andExpect(jsonPath("$.tbCustomerId").value(nullValue()));
        // The id is not taken from the create response. It is read back by filtering on the unique
        // name and taking the first row, which is correct only because no other row has that name.
        long id = objectMapper.readTree(mvc.perform(get("/api/tb-guidelines?name.equals=" + name)).andReturn().getResponse().getContentAsString())
            .get(0).get("id").asLong();
        // empty texts and a null duration keep the stored values
        mvc.perform(json(put("/api/tb-guidelines"), j("{'id':%d,'name':'%sx','description':'','code':'','duration':null}", id, name)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x")).andExpect(jsonPath("$.code").value("C" + name))
            .andExpect(jsonPath("$.description").value("d")).andExpect(jsonPath("$.duration").value(30)).andExpect(jsonPath("$.modifiedById").value(1));
        // The filter uses the new name, so a hit shows the rename was stored and not just echoed
        // in the update response.
        mvc.perform(get("/api/tb-guidelines?name.equals=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // The count endpoint returns a bare number, so the JSON root itself is compared with 1.
        mvc.perform(get("/api/tb-guidelines/count?id.equals=" + id)).andExpect(status().isOk()).andExpect(jsonPath("$").value(1));
        mvc.perform(get("/api/tb-guidelines/" + id)).andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name + "x"));
        mvc.perform(get("/api/_search/tb-guidelines?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem((int) id)));
        // deleting marks the guideline deleted; search leaves it out
        mvc.perform(delete("/api/tb-guidelines/" + id)).andExpect(status().isOk());
        // Deletion keeps the row. A fetch by id still answers 200 and shows the deletion audit
        // fields, whereas a deleted role answers 404.
        mvc.perform(get("/api/tb-guidelines/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.deletedDate").isNotEmpty()).andExpect(jsonPath("$.deletedById").value(1));
        mvc.perform(get("/api/_search/tb-guidelines?query=" + name + "x"))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(not(hasItem((int) id))));
    }

    @Test
    void getFullInfoGuideline() throws Exception {
        long guideline = newGuideline();
        long period = newPeriod(guideline, 0, 20);
        // The details are created with the later start first (10, then 0). The ordered contains(0,
        // 10) below then checks that the response sorts details by ageDayStart ascending.
        newDetails(guideline, period, 10, 15);
        newDetails(guideline, period, 0, 5);
        mvc.perform(get("/api/tb-guidelines-advance/" + guideline)).andExpect(status().isOk())
            .andExpect(jsonPath("$.guideline.id").value(guideline))
            .andExpect(jsonPath("$.guidelinePeriods[*].id").value(contains((int) period)))
            .andExpect(jsonPath("$.guidelineDetails[*].ageDayStart").value(contains(0, 10)));
        // Long.MAX_VALUE is used as an id that no guideline holds, so the advance read must answer
        // 404.
        mvc.perform(get("/api/tb-guidelines-advance/" + Long.MAX_VALUE)).andExpect(status().isNotFound());
    }

    @Test
    void updateFullInfoGuideline() throws Exception {
        long guideline = newGuideline();
        long period = newPeriod(guideline, 0, 20);
        String name = unique("Full");
        // The body leaves out description, and the response, which is the guideline itself rather
        // than the wrapper, is expected to still carry "d". The detail refers to the period made
        // above, while a new period is sent by name.
        mvc.perform(json(put("/api/tb-guidelines-advance"), j("{'guideline':{'id':%d,'name':'%s','duration':90},"
            + "'guidelinePeriods':[{'name':'%s','ageDayStart':21,'ageDayEnd':40}],"
            + "'guidelineDetails':[{'ageDayStart':1,'ageDayEnd':3,'tbGuidelinePeriodId':%d}]}", guideline, name, name, period)))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(name)).andExpect(jsonPath("$.duration").value(90))
            .andExpect(jsonPath("$.description").value("d"));
        // This test made no details before the update, so contains(1) means exactly the one sent
        // detail is now stored.
        mvc.perform(get("/api/tb-guidelines-advance/" + guideline)).andExpect(status().isOk())
            .andExpect(jsonPath("$.guidelinePeriods[*].name").value(hasItem(name)))
            .andExpect(jsonPath("$.guidelineDetails[*].ageDayStart").value(contains(1)));
    }

    @Test
    void idRules() throws Exception {
        // Create must refuse a body that already has an id. Both update endpoints must refuse a
        // body whose guideline lacks one.
        mvc.perform(json(post("/api/tb-guidelines"), "{\"id\":1,\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-guidelines"), "{\"name\":\"x\"}")).andExpect(status().isBadRequest());
        mvc.perform(json(put("/api/tb-guidelines-advance"), "{\"guideline\":{\"name\":\"x\"}}")).andExpect(status().isBadRequest());
    }

    @Test
    void customerUserWorksOnlyOnItsOwnAndSharedGuidelines() throws Exception {
        long customer1 = customer();
        String login1 = newUser(customer1, 1L, null);
        long customer2 = customer();
        String login2 = newUser(customer2, 1L, null);
        String name = unique("Own");
        // The guideline created by a customer user is expected to take that user's customer,
        // customer2.
        mvc.perform(json(post("/api/tb-guidelines"), j("{'code':'c','name':'%s','description':'d'}", name)).with(user(login2)))
            .andExpect(status().isCreated()).andExpect(jsonPath("$.tbCustomerId").value(customer2));
        // The lookup runs as the default caller and still finds customer2's guideline.
        long own = objectMapper.readTree(mvc.perform(get("/api/tb-guidelines?name.equals=" + name)).andReturn().getResponse().getContentAsString())
            .get(0).get("id").asLong();
        long shared = newGuideline();
        // Reading another customer's guideline answers 400, not 404.
        mvc.perform(get("/api/tb-guidelines/" + own).with(user(login1))).andExpect(status().isBadRequest());
        // Both ids are requested on a one-row page sorted by id. Because own was created first, it
        // would take the single slot if login1 could see it, so getting shared proves own is
        // filtered out.
        mvc.perform(get("/api/tb-guidelines?size=1&sort=id&id.in=" + own + "," + shared).with(user(login1))).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(contains((int) shared)));
        // A second shared guideline is made by the default caller under the unique name plus "s",
        // so a search for the name matches both it and own.
        long sharedByName = id("/api/tb-guidelines", j("{'code':'c','name':'%ss','description':'d'}", name));
        // The same one-row, id-sorted trick shows that search also hides own from login1 while
        // still returning shared rows.
        mvc.perform(get("/api/_search/tb-guidelines?size=1&sort=id&query=" + name).with(user(login1)))
            .andExpect(jsonPath("$[*].id").value(contains((int) sharedByName)));
        // login1 may see shared guidelines but is refused when updating one.
        mvc.perform(json(put("/api/tb-guidelines"), j("{'id':%d,'name':'n','description':'d','code':'c'}", shared)).with(user(login1)))
            .andExpect(status().isBadRequest());
        // The advance update is refused even though the body claims login1's own customer for the
        // other customer's guideline.
        mvc.perform(json(put("/api/tb-guidelines-advance"), j("{'guideline':{'id':%d,'name':'n','tbCustomerId':%d}}", own, customer1))
            .with(user(login1))).andExpect(status().isBadRequest());
        mvc.perform(delete("/api/tb-guidelines/" + own).with(user(login1))).andExpect(status().isBadRequest());
        // The owner still sees deletedDate null, so the refused delete did not mark the guideline
        // deleted.
        mvc.perform(get("/api/tb-guidelines/" + own).with(user(login2))).andExpect(status().isOk())
            .andExpect(jsonPath("$.deletedDate").value(nullValue()));
    }

    @Test
    void guidelineOfACropCannotBeDeleted() throws Exception {
        long customer = customer();
        long guideline = newGuideline();
        // Linking the guideline to a crop is what blocks the delete below, and the follow-up read
        // shows it stayed undeleted.
        crop(newUser(customer, 1L, null), netHouse(customer), guideline);
        mvc.perform(delete("/api/tb-guidelines/" + guideline)).andExpect(status().isBadRequest());
        mvc.perform(get("/api/tb-guidelines/" + guideline)).andExpect(jsonPath("$.deletedDate").value(nullValue()));
    }
}
