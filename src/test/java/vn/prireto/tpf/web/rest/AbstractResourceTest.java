package vn.prireto.tpf.web.rest;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.security.test.context.support.WithUserDetails;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The program as it runs, against the MariaDB and Elasticsearch of services.sh, logged in as the seeded admin.
 */
@SpringBootTest(properties = "logging.level.root=WARN")
@AutoConfigureMockMvc
@WithUserDetails("admin")
public abstract class AbstractResourceTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected ObjectMapper objectMapper;

    /** A name no earlier run has used, since the database outlives the tests. */
    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    protected static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /** POSTs the body and answers the created JSON. */
    protected JsonNode create(String path, String body) throws Exception {
        String response = mvc.perform(json(post(path), body)).andReturn().getResponse().getContentAsString();
        return objectMapper.readTree(response);
    }
}
