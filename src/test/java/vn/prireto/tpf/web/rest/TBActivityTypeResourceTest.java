/*
 * Tests the activity type endpoints, which take the type as a JSON string in the
 * strTBActivityTypeDTO parameter plus a logo image, and the side effects they have. A type is
 * expected to bring four tb-functions whose paths contain its name, four admin rules on the
 * common-activity paths, and a logo file under the upload directory. Renames and deletes are
 * expected to carry those along. createType records each new id in madeTypes, and the AfterEach
 * hook deletes those not yet soft-deleted, so functions and rules do not build up across tests.
 * Other tests cover dropdown and option lists, dynamic forms, generic table reads, units, id and
 * JSON validation, per-customer filtering and the isCanDelete guard.
 */
package vn.prireto.tpf.web.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;

import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.repository.TBActivityTypeRepository;

class TBActivityTypeResourceTest extends AbstractResourceTest {

    /**
     * Used to see whether a type was soft-deleted and to flip isCanDelete directly, bypassing the
     * REST layer.
     */
    @Autowired
    private TBActivityTypeRepository activityTypeRepository;

    /**
     * Root folder under which the urlLogo paths returned by the API are resolved to check that the
     * files exist.
     */
    @Value("${app.upload-images}")
    private String uploadDir;

    /**
     * JUnit creates a new test instance per method by default, so this list holds only the current
     * test's types.
     */
    private final List<Long> madeTypes = new ArrayList<>();

    /** Deletes the types a test made, with their functions and rules, since every later create reloads all rules. */
    @AfterEach
    void deleteCreatedTypes() throws Exception {
        // Types the test already deleted have a deletedDate and are skipped. Each remaining delete
        // must answer 200, or the hook fails the test.
        for (long id : madeTypes) {
            if (activityTypeRepository.findById(id).filter(t -> t.getDeletedDate() == null).isPresent()) {
                mvc.perform(delete("/api/tb-activity-types/" + id)).andExpect(status().isOk());
            }
        }
    }

    /**
     * A three-byte png is enough, because only the stored name and extension are checked.
     */
    private static MockMultipartFile image() {
        return new MockMultipartFile("images", "logo.png", "image/png", new byte[] {1, 2, 3});
    }

    private JsonNode createType(String name, String description, String extra) throws Exception {
        // extra is spliced in after the description, so it must be empty or start with a comma, as
        // in ",\"parentId\":5".
        String json = "{\"name\":\"" + name + "\",\"description\":\"" + description + "\"" + extra + "}";
        // Create answers 201 with the type as JSON. The id is stored before returning so cleanup
        // runs even if the test fails later.
        String body = mvc.perform(multipart("/api/tb-activity-types").file(image()).param("strTBActivityTypeDTO", json))
            .andExpect(status().isCreated()).andReturn().getResponse().getContentAsString();
        JsonNode type = objectMapper.readTree(body);
        madeTypes.add(type.get("id").asLong());
        return type;
    }

    private long count(String path) throws Exception {
        // Count endpoints reply with a bare number, which is parsed directly.
        return Long.parseLong(mvc.perform(get(path)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString());
    }

    /** The casbin rules of the admin role on the four paths of an activity type. */
    private long adminRules(String name) throws Exception {
        // Each path ends in a wildcard, and v1.in matches any of the four. A fresh type gives 4
        // after create and 0 after delete.
        return count("/api/rules/count?v0.equals=1&v1.in=/api/create-common-activity/" + name + "*,/api/get-detail-common-activity/"
            + name + "*,/api/update-common-activity/" + name + "*,/api/delete-common-activity/" + name + "*");
    }

    @Test
    void manageActivityTypes() throws Exception {
        String name = unique("ActType");
        String description = unique("Act type ");
        JsonNode created = createType(name, description, ",\"isGuidelineUsing\":true");
        int id = created.get("id").asInt();
        // A new type defaults to deletable, is recorded as created by user 1, and gets its logo
        // under url_logo/ with the upload's extension.
        assertThat(created.get("isCanDelete").asBoolean()).isTrue();
        assertThat(created.get("createdById").asLong()).isEqualTo(1L);
        assertThat(created.get("urlLogo").asText()).startsWith("url_logo/").endsWith(".png");
        // one function per dynamic method, each granted to the admin role
        assertThat(count("/api/tb-functions/count?path.contains=" + name)).isEqualTo(4);
        assertThat(adminRules(name)).isEqualTo(4);

        mvc.perform(get("/api/tb-activity-types?name.equals=" + name))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));
        assertThat(count("/api/tb-activity-types/count?id.equals=" + id)).isEqualTo(1);
        mvc.perform(get("/api/tb-activity-types/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.name").value(name)).andExpect(jsonPath("$.description").value(description));
        mvc.perform(get("/api/_search/tb-activity-types?query=" + description))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(hasItem(id)));

        // Delete must hide the type from fetch and count and also remove all four functions and
        // rules.
        mvc.perform(delete("/api/tb-activity-types/" + id)).andExpect(status().isOk());
        mvc.perform(get("/api/tb-activity-types/" + id)).andExpect(status().isNotFound());
        assertThat(count("/api/tb-activity-types/count?id.equals=" + id)).isZero();
        assertThat(count("/api/tb-functions/count?path.contains=" + name)).isZero();
        assertThat(adminRules(name)).isZero();
    }

    @Test
    void updateActivityType() throws Exception {
        String name = unique("ActType");
        JsonNode created = createType(name, "before", "");
        long id = created.get("id").asLong();
        String oldLogo = created.get("urlLogo").asText();
        // The logo path is relative to uploadDir.
        assertThat(Files.exists(Paths.get(uploadDir, oldLogo))).isTrue();

        String newName = unique("ActRenamed");
        String newDescription = unique("After");
        // The update sends the old urlLogo together with a new image file.
        String json = "{\"id\":" + id + ",\"name\":\"" + newName + "\",\"description\":\"" + newDescription + "\",\"urlLogo\":\"" + oldLogo + "\"}";
        String body = mvc.perform(multipart("/api/update-tb-activity-types").file(image()).param("strTBActivityTypeDTO", json))
            .andExpect(status().isOk()).andExpect(jsonPath("$.name").value(newName))
            .andExpect(jsonPath("$.isCanDelete").value(true)).andExpect(jsonPath("$.modifiedById").value(1))
            .andReturn().getResponse().getContentAsString();
        String newLogo = objectMapper.readTree(body).get("urlLogo").asText();
        // The new image gets a new path, and the old file must be removed from disk.
        assertThat(newLogo).startsWith("url_logo/").isNotEqualTo(oldLogo);
        assertThat(Files.exists(Paths.get(uploadDir, newLogo))).isTrue();
        assertThat(Files.exists(Paths.get(uploadDir, oldLogo))).isFalse();

        // the functions and rules of the type follow its new name
        assertThat(count("/api/tb-functions/count?path.contains=" + newName)).isEqualTo(4);
        // Function names are matched against the lower-cased description, so they must follow the
        // new description as well as the new name.
        assertThat(count("/api/tb-functions/count?name.contains=" + newDescription.toLowerCase())).isEqualTo(4);
        assertThat(adminRules(newName)).isEqualTo(4);
        // No rules or functions may remain under the old name.
        assertThat(adminRules(name)).isZero();
        assertThat(count("/api/tb-functions/count?path.equals=/api/create-common-activity/" + name + "*")).isZero();
    }

    @Test
    void dropdownListsOnlyGuidelineTypes() throws Exception {
        String prefix = unique("Dd");
        // Both types share the prefix, but only the one with isGuidelineUsing true may appear in
        // the dropdown.
        int used = createType(prefix + "a", prefix + " used", ",\"isGuidelineUsing\":true").get("id").asInt();
        createType(prefix + "b", prefix + " unused", ",\"isGuidelineUsing\":false");
        mvc.perform(get("/api/tb-activity-types-dropdown-list?name.contains=" + prefix))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder(used)));
    }

    @Test
    void nameById() throws Exception {
        String name = unique("ActType");
        long id = createType(name, "Described", "").get("id").asLong();
        // This endpoint returns the id as a string, unlike the numeric ids elsewhere.
        mvc.perform(get("/api/tb-activity-types-name/" + id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.name").value(name)).andExpect(jsonPath("$.id").value(String.valueOf(id)))
            .andExpect(jsonPath("$.description").value("Described"));
        mvc.perform(delete("/api/tb-activity-types/" + id)).andExpect(status().isOk());
        // A soft-deleted type is reported as 404 here too.
        mvc.perform(get("/api/tb-activity-types-name/" + id)).andExpect(status().isNotFound());
    }

    @Test
    void listAllRootTypes() throws Exception {
        int parent = createType(unique("Root"), "root", "").get("id").asInt();
        int child = createType(unique("Child"), "child", ",\"parentId\":" + parent).get("id").asInt();
        // size=2000 lets one page cover every type. Only types without a parent are listed, so the
        // child must be absent.
        mvc.perform(get("/api/listAllActivityTypeOption?size=2000")).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItem(parent))).andExpect(jsonPath("$[*].id").value(not(hasItem(child))));
    }

    @Test
    void listJobsOfParent() throws Exception {
        int parent = createType(unique("Root"), "root", "").get("id").asInt();
        int child = createType(unique("Child"), "child", ",\"parentId\":" + parent).get("id").asInt();
        // Only the direct child of the parent is expected.
        mvc.perform(get("/api/listActivityTypeJobInActivityOption/" + parent)).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(containsInAnyOrder(child)));
    }

    /** An activity type with parameters A (guideline), B, and extend types L (list, guideline), M (list), O (object). */
    private int[] typeWithForm() throws Exception {
        // Returns ids in the order type, A, B, L, M, O, which the dynamic-form tests index as f[0]
        // to f[5].
        int type = createType(unique("Form"), "form", "").get("id").asInt();
        int a = create("/api/tb-object-parameters", "{\"name\":\"A\",\"activityTypeId\":" + type + ",\"isGuidelineUsing\":true}").get("id").asInt();
        int b = create("/api/tb-object-parameters", "{\"name\":\"B\",\"activityTypeId\":" + type + ",\"isGuidelineUsing\":false}").get("id").asInt();
        String ext = "/api/tb-activity-extend-types";
        int l = create(ext, "{\"name\":\"L\",\"objectType\":2,\"isGuidelineUsing\":true,\"activityTypeId\":" + type + "}").get("id").asInt();
        int m = create(ext, "{\"name\":\"M\",\"objectType\":2,\"isGuidelineUsing\":false,\"activityTypeId\":" + type + "}").get("id").asInt();
        int o = create(ext, "{\"name\":\"O\",\"objectType\":1,\"isGuidelineUsing\":true,\"activityTypeId\":" + type + "}").get("id").asInt();
        return new int[] {type, a, b, l, m, o};
    }

    @Test
    void dynamicForm() throws Exception {
        int[] f = typeWithForm();
        // The full form lists both parameters but only the objectType 2 extend types L and M, so O
        // is left out.
        mvc.perform(get("/api/display-object-param-dynamic-form/" + f[0])).andExpect(status().isOk())
            .andExpect(jsonPath("$.objectParameterDTOList[*].id").value(containsInAnyOrder(f[1], f[2])))
            .andExpect(jsonPath("$.activityExtendTypeDTOList[*].id").value(containsInAnyOrder(f[3], f[4])));
    }

    @Test
    void dynamicFormOfGuidelineDetails() throws Exception {
        int[] f = typeWithForm();
        // The guideline variant keeps only the entries with isGuidelineUsing true: parameter A and
        // extend type L.
        mvc.perform(get("/api/display-object-param-dynamic-form-guideline-details/" + f[0])).andExpect(status().isOk())
            .andExpect(jsonPath("$.objectParameterDTOList[*].id").value(containsInAnyOrder(f[1])))
            .andExpect(jsonPath("$.activityExtendTypeDTOList[*].id").value(containsInAnyOrder(f[3])));
    }

    @Test
    void allDataFromTable() throws Exception {
        String name = unique("Ctl");
        int id = create("/api/tb-control-types", "{\"name\":\"" + name + "\",\"description\":\"D\"}").get("id").asInt();
        // The filter expression picks out the new row among all rows of tb_control_type and checks
        // its name and description columns.
        mvc.perform(get("/api/get-all-data-from-table-common?tableName=tb_control_type")).andExpect(status().isOk())
            .andExpect(jsonPath("$[?(@.id==" + id + ")].name").value(hasItem(name)))
            .andExpect(jsonPath("$[?(@.id==" + id + ")].description").value(hasItem("D")));
        // Cleanup only. The status is not checked.
        mvc.perform(delete("/api/tb-control-types/" + id));
    }

    @Test
    void dataFromTableByCondition() throws Exception {
        String parentName = unique("Cond");
        int parent = createType(parentName, "parent", "").get("id").asInt();
        int child = createType(unique("Child"), "child", ",\"parentId\":" + parent).get("id").asInt();
        // This tb-external-tables entry ties tb_activity_type to itself through parent_id. With
        // it, condition=parentName is expected to return exactly the child type.
        int table = create("/api/tb-external-tables",
            "{\"name\":\"tb_activity_type\",\"relationTable\":\"tb_activity_type\",\"foreignKey\":\"parent_id\"}").get("id").asInt();
        mvc.perform(get("/api/get-data-from-table-common?tableName=tb_activity_type&condition=" + parentName))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder(child)));
        mvc.perform(delete("/api/tb-external-tables/" + table));
    }

    @Test
    void tableNameMustBeAnIdentifier() {
        // A tableName that is more than a plain identifier is expected to end in an
        // IllegalArgumentException. MockMvc rethrows it wrapped, hence the root-cause check.
        assertThatThrownBy(() -> mvc.perform(get("/api/get-all-data-from-table-common")
            .param("tableName", "tb_control_type union select id, login, password_hash from jhi_user")))
            .hasRootCauseInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> mvc.perform(get("/api/get-data-from-table-common")
            .param("tableName", "jhi_user where 1=1 or 1").param("condition", "")))
            .hasRootCauseInstanceOf(IllegalArgumentException.class);
    }

    /** A customer, a crop type, and two activity types of which only the first is assigned to the customer's crop type. */
    @Test
    void activityTypesOfCropTypeForCustomer() throws Exception {
        // The crop type and both activity types are fresh. Only the link made below assigns
        // assigned to the customer.
        long customer = customer();
        long cropType = create("/api/tb-crop-types", "{\"name\":\"" + unique("Crop") + "\"}").get("id").asLong();
        int assigned = createType(unique("Assigned"), "culture", "").get("id").asInt();
        int other = createType(unique("Other"), "culture", "").get("id").asInt();
        create("/api/tb-customer-has-crop-types",
            "{\"tbCustomerId\":" + customer + ",\"tbCropTypeId\":" + cropType + ",\"tbActivityTypeId\":" + assigned + "}");
        String login = newUser(customer, null, null);
        // A user of the customer sees only the assigned type. The default user sees none for this
        // crop type, and an unknown crop type gives 400.
        mvc.perform(get("/api/listActivityTypesCulture/" + cropType + "?size=2000").with(user(login)))
            .andExpect(status().isOk()).andExpect(jsonPath("$[*].id").value(containsInAnyOrder(assigned)));
        mvc.perform(get("/api/listActivityTypesCulture/" + cropType)).andExpect(status().isOk()).andExpect(jsonPath("$", hasSize(0)));
        mvc.perform(get("/api/listActivityTypesCulture/" + Long.MAX_VALUE)).andExpect(status().isBadRequest());

        // the customer's other lists show only the assigned type too
        mvc.perform(get("/api/listAllActivityTypeOption?size=2000").with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItem(assigned))).andExpect(jsonPath("$[*].id").value(not(hasItem(other))));
        // The customer's search for the shared description excludes the unassigned type, while the
        // default user's same search below still finds it.
        mvc.perform(get("/api/_search/tb-activity-types?size=2000&query=culture").with(user(login))).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItem(assigned))).andExpect(jsonPath("$[*].id").value(not(hasItem(other))));
        mvc.perform(get("/api/_search/tb-activity-types?size=2000&query=culture")).andExpect(status().isOk())
            .andExpect(jsonPath("$[*].id").value(hasItem(other)));
    }

    @Test
    void allUnits() throws Exception {
        // Exactly eleven units are expected. Two are checked by key for their display value.
        mvc.perform(get("/api/get-all-units")).andExpect(status().isOk()).andExpect(jsonPath("$", hasSize(11)))
            .andExpect(jsonPath("$[?(@.unitKey=='kg')].unitValue").value(hasItem("Kilôgam")))
            .andExpect(jsonPath("$[?(@.unitKey=='phan_tram')].unitValue").value(hasItem("%")));
    }

    @Test
    void idAndJsonRules() throws Exception {
        // 400 is expected for an id on create, for text that is not JSON, and for an update
        // without an id.
        mvc.perform(multipart("/api/tb-activity-types").file(image()).param("strTBActivityTypeDTO", "{\"id\":1,\"name\":\"x\",\"description\":\"x\"}"))
            .andExpect(status().isBadRequest());
        mvc.perform(multipart("/api/tb-activity-types").file(image()).param("strTBActivityTypeDTO", "{not json"))
            .andExpect(status().isBadRequest());
        mvc.perform(multipart("/api/update-tb-activity-types").file(image()).param("strTBActivityTypeDTO", "{\"name\":\"x\"}"))
            .andExpect(status().isBadRequest());
    }

    @Test
    void typeThatCannotBeDeletedIsKept() throws Exception {
        long id = createType(unique("Fixed"), "fixed", "").get("id").asLong();
        // isCanDelete is cleared straight in the repository, since the test does not go through
        // the API to do it.
        TBActivityType type = activityTypeRepository.findById(id).get();
        type.setIsCanDelete(false);
        activityTypeRepository.saveAndFlush(type);
        // The delete must be refused with 400, and the type must still be readable.
        mvc.perform(delete("/api/tb-activity-types/" + id)).andExpect(status().isBadRequest());
        mvc.perform(get("/api/tb-activity-types/" + id)).andExpect(status().isOk());
        // Restored so the AfterEach hook can delete the type and get the 200 it requires.
        type.setIsCanDelete(true);
        activityTypeRepository.saveAndFlush(type);
    }
}
