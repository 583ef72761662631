/*
 * Helpers for paged native SQL through JPA. They build an ORDER BY clause from a Spring Pageable,
 * create a Tuple-returning query with named parameters, count rows with the same parameters, and
 * fetch one page. The count copies the parameters bound on the query from create, so it comes
 * after that call.
 */
package vn.prireto.tpf.service.util;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.EntityManager;
import javax.persistence.Parameter;
import javax.persistence.Query;
import javax.persistence.Tuple;

import org.springframework.data.domain.Pageable;

public final class NativeQueryUtil {

    private NativeQueryUtil() {}

    public static String getSortQuery(Pageable pageable, Class<?> cls) {
        String fields = pageable.getSort().stream().map(order -> {
            try {
                // getDeclaredField searches only this class, not its superclasses. Sort properties
                // with no matching field or no @Column are dropped silently. For example, sorting
                // by name descending, where name has @Column(name = "ward_name"), gives ORDER BY
                // ward_name DESC followed by a newline.
                Field field = cls.getDeclaredField(order.getProperty());
                if (!field.isAnnotationPresent(Column.class)) {
                    return null;
                }

                return field.getAnnotation(Column.class).name() + ' ' + order.getDirection().toString();
            } catch (Exception e) {
                return null;
            }
        }).filter(order -> order != null).collect(Collectors.joining(", "));

        if (fields.length() == 0) {
            return "";
        }
        return "ORDER BY " + fields + "\n";
    }

    public static Query create(EntityManager em, String sql, Map<String, Object> params) {
        Query query =  em.createNativeQuery(sql, Tuple.class);

        for (Map.Entry<String,Object> entry : params.entrySet()){
            query.setParameter(entry.getKey(), entry.getValue());
        }

        return query;
    }

    public static int getTotalCount(EntityManager em, Query query, String sqlString) {
        // sqlString is appended after the count select list, so it must start at the FROM clause
        // and have no SELECT of its own.
        Query queryTotal = em.createNativeQuery("SELECT count(*) \n" + sqlString);
        for (Parameter<?> param : query.getParameters()) {
            String name = param.getName();
            queryTotal.setParameter(name, query.getParameterValue(name));
        }
        return ((Number) queryTotal.getSingleResult()).intValue();
    }

    @SuppressWarnings("unchecked")
    public static List<Tuple> getPageResultList(Pageable pageable, Query query) {
        // The query passed in is changed in place, and the long offset is narrowed to int.
        query.setFirstResult((int) pageable.getOffset())
        .setMaxResults(pageable.getPageSize());
        return query.getResultList();
    }
}
