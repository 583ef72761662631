/*
 * Provides the EntityMapper that Spring Data Elasticsearch uses to turn entities into documents
 * and back, with all four directions going through one Jackson ObjectMapper. That mapper starts
 * from Spring Boot's Jackson builder and drops the empty @JsonIgnoreProperties marker the entities
 * put on their relations. It writes lazy Hibernate relations that are not loaded as their
 * identifier, and writes dates as ISO text rather than numbers.
 */
package vn.prireto.tpf.config;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.elasticsearch.core.EntityMapper;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.fasterxml.jackson.datatype.hibernate5.Hibernate5Module;

/**
 * Maps entities to and from Elasticsearch documents with Jackson, so that java.time values and
 * lazy Hibernate relations (written as their id) are read back.
 */
@Configuration
public class ElasticsearchConfiguration {

    @Bean
    public EntityMapper entityMapper(Jackson2ObjectMapperBuilder builder) {
        // createXmlMapper(false) keeps the builder producing a JSON mapper. Unknown properties are
        // tolerated on read, so a document carrying a field the entity no longer has still loads.
        ObjectMapper objectMapper = builder.createXmlMapper(false).build()
            .setAnnotationIntrospector(new JacksonAnnotationIntrospector() {
                // @JsonIgnoreProperties("") on the relations ignores nothing, but has Jackson copy the relation's bean
                // deserializer, which a cycle (customer, its creator, the creator's customer) may not have resolved yet
                @Override
                public JsonIgnoreProperties.Value findPropertyIgnorals(Annotated annotated) {
                    JsonIgnoreProperties.Value ignorals = super.findPropertyIgnorals(annotated);
                    // For example, @JsonIgnoreProperties("") yields the ignored set {""}, which is
                    // turned into null, as if no annotation were present; a real list such as
                    // {"customer"} is returned unchanged.
                    return ignorals != null && ignorals.getIgnored().equals(Collections.singleton("")) ? null : ignorals;
                }
            })
            .registerModule(new Hibernate5Module().enable(Hibernate5Module.Feature.SERIALIZE_IDENTIFIER_FOR_LAZY_NOT_LOADED_OBJECTS))
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        // mapToString and mapToObject go through JSON text, while mapObject and readObject convert
        // in memory; all four use the same mapper settings.
        return new EntityMapper() {
            @Override
            public String mapToString(Object object) throws IOException {
                return objectMapper.writeValueAsString(object);
            }

            @Override
            public <T> T mapToObject(String source, Class<T> clazz) throws IOException {
                return objectMapper.readValue(source, clazz);
            }

            @Override
            @SuppressWarnings("unchecked")
            public Map<String, Object> mapObject(Object source) {
                return objectMapper.convertValue(source, Map.class);
            }

            @Override
            public <T> T readObject(Map<String, Object> source, Class<T> targetType) {
                return objectMapper.convertValue(source, targetType);
            }
        };
    }
}
