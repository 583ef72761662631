package vn.prireto.tpf.service.mapper;

import java.util.List;

/**
 * Contract for a generic dto to entity mapper.
 *
 * @param <D> - DTO type parameter.
 * @param <E> - Entity type parameter.
 */
public interface EntityMapper <D, E> {

    E toEntity(D dto);

    D toDto(E entity);

    /**
     * List forms map each element with the single-object method above.
     */
    List<E> toEntity(List<D> dtoList);

    List<D> toDto(List<E> entityList);
}
