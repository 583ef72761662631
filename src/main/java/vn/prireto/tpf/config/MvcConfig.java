/*
 * Configures Spring MVC in two ways. URLs under /upload/ are served directly from a fixed
 * directory on the server's filesystem. The JSON message converter writes date and time values as
 * ISO-8601 text instead of epoch numbers.
 */
package vn.prireto.tpf.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.List;

import org.springframework.context.annotation.Configuration;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
@EnableWebMvc
public class MvcConfig implements WebMvcConfigurer {

    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        // The part of the request path after /upload/ is resolved against the location, and the
        // trailing slash keeps it a child path, so /upload/a/b.png maps to a/b.png inside that
        // directory.
        registry.addResourceHandler("/upload/**")
                .addResourceLocations("file:/home/jhipster/upload/");
    }

    /**
     * Spring calls this after the default converters are registered, so the list already holds the
     * Jackson converter. Its ObjectMapper is changed in place, and the break leaves any later
     * Jackson converter untouched.
     */
    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
        for (HttpMessageConverter<?> converter : converters) {
            if (converter instanceof MappingJackson2HttpMessageConverter) {
                MappingJackson2HttpMessageConverter jsonMessageConverter = (MappingJackson2HttpMessageConverter) converter;
                ObjectMapper objectMapper = jsonMessageConverter.getObjectMapper();
                // serialize dates as ISO strings instead of numeric timestamps
                objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
                break;
            }
        }
    }
}
